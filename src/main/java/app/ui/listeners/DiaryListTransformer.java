/*
 * Converts the result of an upstream step, with kind picking one of three conversions. Kinds 0 and
 * 1 take a calendar range's diary list and first cache it under the key in
 * CalendarViewModel.itemsByRange, which DiaryListLoader reads back later. Kind 0 reduces the list
 * to one date-and-mood entry per diary id, and kind 1 builds list items. Kind 2 receives an
 * id-bounds Pair, publishes it through idBounds, and returns a SingleSource for the diary to open,
 * which fits a flatMap step.
 */
package app.ui.listeners;

import android.content.Context;
import android.util.Pair;

import app.callbacks.DiaryViewModel;
import app.data.task.DiaryLoadTask;
import app.data.task.DiaryRepository;
import app.diary.model.ContentAudioItem;
import app.diary.model.ContentItem;
import app.diary.model.ContentPhotoItem;
import app.diary.model.ContentVideoItem;
import app.diary.model.Diary;
import app.diary.model.TextContent;
import app.diary.support.AudioPlayer;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.*;

import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleJust;

import io.reactivex.SingleSource;

import schedule.ScheduleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("unchecked")
public final class DiaryListTransformer implements io.reactivex.functions.Function {
    public final Object owner;
    public final long startTime;
    public final long endTime;
    public final Object argument;
    public final int kind;

    public DiaryListTransformer(CalendarViewModel viewModel, long startTime, long endTime, String key) {
        this.kind = 1;
        this.owner = viewModel;
        this.startTime = startTime;
        this.endTime = endTime;
        this.argument = key;
    }

    public DiaryListTransformer(CalendarViewModel viewModel, String key, long startTime, long endTime) {
        this.kind = 0;
        this.owner = viewModel;
        this.argument = key;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * For kind 2 the fields are reused: startTime holds the diary id, endTime the creation time,
     * and argument the Context.
     */
    public DiaryListTransformer(DiaryViewModel viewModel, long diaryId, Context context, long createdAt) {
        this.kind = 2;
        this.owner = viewModel;
        this.startTime = diaryId;
        this.argument = context;
        this.endTime = createdAt;
    }

    @Override
    public final Object apply(Object obj) {
        Context context;
        switch (this.kind) {
            case 0: {
                CalendarViewModel viewModel = (CalendarViewModel) owner;
                String key = (String) argument;
                long startTime = this.startTime;
                long endTime = this.endTime;
                List diaries = (List) obj;
                viewModel.itemsByRange.put(key, new CalendarViewModel.DayItems(diaries, startTime, endTime));
                // one entry per diary id
                HashMap map = new HashMap();
                Iterator iterator = diaries.iterator();

                while (iterator.hasNext()) {
                    Diary diary = (Diary) iterator.next();
                    if (!map.containsKey(diary.getId())) {
                        map.put(diary.getId(), new CalendarViewModel.DateEntry(diary.getMood(), diary.getDate().getTime()));
                    }
                }

                return map.values();
            }
            case 1: {
                CalendarViewModel viewModel = (CalendarViewModel) owner;
                long startTime = this.startTime;
                long endTime = this.endTime;
                String key = (String) argument;
                List diaries = (List) obj;
                CalendarViewModel.DayItems dayItems = new CalendarViewModel.DayItems(diaries, startTime, endTime);
                viewModel.itemsByRange.put(key, dayItems);
                ArrayList items = new ArrayList();
                Iterator iterator = diaries.iterator();

                while (iterator.hasNext()) {
                    Diary diary = (Diary) iterator.next();
                    TextContent text = null;
                    ContentVideoItem video = null;
                    ArrayList contents = new ArrayList();

                    // Keeps only the first TextContent and the first ContentVideoItem, collects
                    // photos and audio in order, and drops any other type. For contents [text A,
                    // photo P, text B, video V, audio X] this gives text A, video V and contents
                    // [P, X].
                    Iterator contentIterator = diary.getContents().iterator();
                    while (contentIterator.hasNext()) {
                        ContentItem it = (ContentItem) contentIterator.next();
                        if (it instanceof TextContent) {
                            if (text == null) {
                                text = (TextContent) it;
                            }
                        } else if (it instanceof ContentVideoItem) {
                            if (video == null) {
                                video = (ContentVideoItem) it;
                            }
                        } else {
                            if (!(it instanceof ContentPhotoItem) && !(it instanceof ContentAudioItem)) {
                                continue;
                            }
                            contents.add(it);
                        }
                    }

                    // Duration stays 0 when the diary has no video. Otherwise it is read from the
                    // first video's path.
                    long duration = 0;
                    if (video != null) {
                        duration = AudioPlayer.getDurationMillis(video.getPath());
                    }

                    items.add(new MainUI$Item(diary, duration, diary.getTitle(), text, contents));
                }

                return items;
            }
            default: {
                DiaryViewModel viewModel = (DiaryViewModel) owner;
                long diaryId = this.startTime;
                context = (Context) argument;
                long createdAt = this.endTime;
                Pair pair = (Pair) obj;
                viewModel.idBounds.postValue(pair);
                SingleSource source;
                // An id above 0 names a stored diary, which DiaryLoadTask loads lazily once the
                // Single is subscribed. An id of 0 or below gets a fresh default diary stamped
                // with createdAt and an empty list, emitted at once by SingleJust.
                if (diaryId > 0L) {
                    DiaryRepository repository = viewModel.repository;
                    Objects.requireNonNull(repository);
                    DiaryLoadTask task = new DiaryLoadTask(repository, diaryId, 0);
                    source = new SingleFromCallable<>(task);
                } else {
                    ScheduleItem item = new ScheduleItem(Diary.createDefault(context, createdAt), new ArrayList<>());
                    source = new SingleJust<>(item);
                }
                return source;
            }
        }
    }
}
