/*
 * Turns a list of diaries into display rows. For each diary it keeps the first text block, the
 * duration of the first video, and all photo and audio items, and wraps them in a MainUI$Item. The
 * kind field picks the result wrapper: 0 gives MainViewModel.ItemsState, and any other value gives
 * StarredViewModel.PageResult. Both wrappers carry the rows plus a boolean that is true exactly
 * when flag is non-zero. Apart from the wrapper the two branches are identical, so a change to the
 * row mapping has to be made in both.
 */
package app.callbacks2;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.item.MainUI$Item;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.starred.StarredViewModel;

import java.util.ArrayList;
import java.util.List;

import app.diary.model.ContentAudioItem;
import app.diary.model.ContentItem;
import app.diary.model.ContentPhotoItem;
import app.diary.model.ContentVideoItem;
import app.diary.model.Diary;
import app.diary.model.TextContent;
import support.MediaUtils;

public final class ItemListMapper implements io.reactivex.functions.Function {

    /**
     * 0 selects the main-screen wrapper; any other value selects the starred wrapper.
     */
    public final int kind;

    /**
     * Only compared with zero, to produce the wrapper's boolean.
     */
    public final int flag;

    public ItemListMapper(final int flag, final int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object apply(final Object diaries) {
        switch (kind) {
            default: {
                final int flag = this.flag;
                final List<Diary> diaries2 = (List<Diary>) diaries;
                final List items = new ArrayList<>();
                TextContent text = null;
                long duration = 0L;
                ContentVideoItem video = null;
                for (final Diary diary : diaries2) {
                    final List<ContentItem> contentItems = new ArrayList<>();
                    // Reset for each diary so that one diary's text, video or duration never
                    // carries into the next.
                    text = null;
                    video = null;
                    duration = 0L;
                    for (ContentItem item : diary.getContents()) {
                        if (item instanceof TextContent) {
                            // Only the first TextContent is kept; later text items are dropped.
                            if (text == null) {
                                text = (TextContent) item;
                            }
                        } else if (item instanceof ContentVideoItem) {
                            // Only the first video counts, so a diary costs at most one
                            // getDurationMillis call.
                            if (video == null) {
                                video = (ContentVideoItem) item;
                            }
                        } else if (item instanceof ContentPhotoItem || item instanceof ContentAudioItem) {
                            contentItems.add(item);
                        }
                    }
                    if (video != null) {
                        // A diary without a video keeps duration 0.
                        duration = MediaUtils.getDurationMillis(video.getPath());
                    }
                    // The text may be null when the diary has no TextContent.
                    items.add(new MainUI$Item(diary, duration, diary.getTitle(), text, contentItems));
                }
                // Flag 1 gives true and flag 0 gives false.
                return new StarredViewModel.PageResult(items, flag != 0);
            }
            case 0: {
                final int flag = this.flag;
                final List<Diary> diaries2 = (List<Diary>) diaries;
                final List items = new ArrayList<>();
                TextContent text = null;
                long duration = 0L;
                ContentVideoItem video = null;
                for (final Diary diary : diaries2) {
                    final List<ContentItem> contentItems = new ArrayList<>();
                    text = null;
                    video = null;
                    duration = 0L;
                    for (ContentItem item : diary.getContents()) {
                        if (item instanceof TextContent) {
                            if (text == null) {
                                text = (TextContent) item;
                            }
                        } else if (item instanceof ContentVideoItem) {
                            if (video == null) {
                                video = (ContentVideoItem) item;
                            }
                        } else if (item instanceof ContentPhotoItem || item instanceof ContentAudioItem) {
                            contentItems.add(item);
                        }
                    }
                    if (video != null) {
                        duration = MediaUtils.getDurationMillis(video.getPath());
                    }
                    items.add(new MainUI$Item(diary, duration, diary.getTitle(), text, contentItems));
                }
                // Same mapping as above, wrapped for the main screen.
                return new MainViewModel.ItemsState(items, flag != 0);
            }
        }
    }
}
