package app.diary.support;

import android.content.Context;

import androidx.core.content.FileProvider;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;

import ads.AppUtils;
import app.data.task.DiaryLoadTask;
import app.data.task.DiaryRepository;
import app.diary.model.ContentItem;
import app.diary.model.Diary;
import app.diary.model.Tag;
import app.diary.model.TextContent;
import io.reactivex.Single;
import util.DateFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the background work of an export, chosen by mode: the text export joins the diary entries
 * into one string, while the other mode builds FileProvider content URIs for a list of file paths.
 * It should run off the main thread, since the text export blocks on a tag query for each entry.
 */
public final class ExportCallable implements Callable {
    public final int mode;
    public final List items;
    public final Context context;

    public ExportCallable(List items, Context context, int mode) {
        this.mode = mode;
        this.items = items;
        this.context = context;
    }

    // mode 0 builds the plain text of the diaries, any other mode maps file paths to content URIs
    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return exportToTxt(this.items, this.context);
            default:
                return toContentUris(this.items, this.context);
        }
    }

    private static String exportToTxt(final List<Diary> data, final Context context) {
        StringBuilder text = new StringBuilder();

        for (int i = 0; i < data.size(); i++) {
            Diary diary = data.get(i);
            StringBuilder entryText = new StringBuilder();
            // Each entry opens with its date in the pattern weekday, day, month, year and 12-hour
            // time with AM/PM, then a blank line, the title and another blank line.
            entryText.append(DateFormatter.formatDate(diary.getDate(), "EEE dd MMM yyyy  hh:mm aaa"))
                    .append("\n\n")
                    .append(diary.getRawTitle())
                    .append("\n\n");

            if (AppUtils.isListNotEmpty(diary.getContents())) {
                for (ContentItem contentItem : diary.getContents()) {
                    // Only text items are exported; photos, audio and other content types are
                    // skipped.
                    if (contentItem instanceof TextContent) {
                        entryText.append(((TextContent) contentItem).getText())
                                .append("\n");
                    }
                }
            }

            text.append(entryText.toString());

            DiaryRepository repository = App.diaryRepository;
            long createdAt = data.get(i).getCreatedAt();
            // The task is looked up by the entry's createdAt with mode 4, and its result is cast
            // to a tag list below.
            DiaryLoadTask loadTask = new DiaryLoadTask(repository, createdAt, 4);
            // blockingGet waits on the calling thread for each entry, so export time grows with
            // the number of entries.
            List<Tag> tagList = (List<Tag>) Single.fromCallable(loadTask).blockingGet();
            if (AppUtils.isListNotEmpty(tagList)) {
                text.append("\n\n");
                for (Tag tag : tagList) {
                    text.append(context.getString(R.string.format_tag,
                            tag.getTitle())).append(" ");
                }
            }
            // A separator goes only between entries, never after the last; three entries get two
            // separators.
            if (i < data.size() - 1) {
                text.append("------------------------------------------\n");
            }

        }

        return text.toString();
    }

    private static List toContentUris(final List<String> paths, final Context context) {
        ArrayList list = new ArrayList<>();
        for (String path : paths) {
            // The authority must match a FileProvider declared as the package name plus
            // ".provider", otherwise getUriForFile throws.
            String authority = context.getPackageName() + ".provider";
            File file = new File(path);
            list.add(FileProvider.getUriForFile(context, authority, file));
        }
        return list;
    }

}
