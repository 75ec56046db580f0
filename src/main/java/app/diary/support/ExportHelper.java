package app.diary.support;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import achievement.ErrorLoggingConsumer;
import app.data.task.EntryViewTask;
import app.diary.model.Diary;
import errors.UploadError;
import app.scheduler.android.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Runs the PDF export and holds the shared-storage copy used by both PDF and text exports.
 * exportJournal builds the entries' layout on the io scheduler, then hands it on the main thread
 * to ExportLayoutConsumer, which renders a PDF. PdfExportCallback and the text branch of
 * ExportFunction both finish by calling saveToMediaStore. ExportCallback is the caller's single
 * outlet for the resulting Uri or an error.
 */
public class ExportHelper {


    /**
     * Returns the subscription so the caller can dispose it when the screen goes away.
     */
    public static Disposable exportJournal(final Context context,final String fileName,
                                           final List<Diary> data,final ExportCallback callback){
        // The view tree for all entries is built in EntryViewTask, off the main thread.
        EntryViewTask entryViewTask = new EntryViewTask(context,data);

        // Results are observed on the main thread because the consumer works with views and starts
        // the PDF export; errors are only printed, so the callback is not told of them.
        return Single.fromCallable(entryViewTask)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.getMainScheduler())
                .subscribe(new ExportLayoutConsumer(context,callback,fileName), ErrorLoggingConsumer.ERROR_PRINTER_B);
    }

    /**
     * Copies the file into shared storage and returns the new item's Uri. Returns null if anything
     * before or during the insert throws. If the copy fails, the error is printed, the new item is
     * removed and null is returned.
     */
    public static Uri saveToMediaStore(final Context context, final String fileName,
                                       final String mimeType, final File file) {
        try {
            Uri uri = null;
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            // From Android 10 the item goes under Documents/<app name>/. Older releases name its
            // path in that folder, and set title, add time and size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS
                        + "/" + context.getString(R.string.app_name) + "/");
            } else {
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                        context.getString(R.string.app_name));
                // The folder is created before the insert because the DATA column names a path
                // inside it.
                folder.mkdirs();
                values.put(MediaStore.MediaColumns.DATA, new File(folder, fileName).getPath());
                values.put(MediaStore.MediaColumns.TITLE, fileName);
                // DATE_ADDED is in seconds, hence the division: 12,345 ms becomes 12.
                values.put(MediaStore.Files.FileColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                values.put(MediaStore.MediaColumns.SIZE, file.length());
            }
            uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"),
                    values);
            try (OutputStream fos = context.getContentResolver().openOutputStream(uri);
                 InputStream in = new FileInputStream(file)) {
                // Copies in 1 KB chunks; a read that returns 0 or -1 ends the loop.
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                }
            } catch (Exception e ) {
                e.printStackTrace();
                // Removes the half-written item so a broken file is not left in shared storage.
                context.getContentResolver().delete(uri, null, null);
                return null;
            }
            return uri;
        } catch (Exception e ) {
            // This outer catch covers failures before the copy, such as the insert itself; nothing
            // is deleted in that case.
            return null;
        }
    }

    /**
     * onError may receive null when the PDF was made but saving it to shared storage failed.
     */
    public interface ExportCallback {
        void onSuccess(Uri uri);
        void onError(UploadError uploadError);
    }
}
