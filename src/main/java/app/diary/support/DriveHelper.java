package app.diary.support;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.zalnotec.diarymylife.journal.diarywithlock.R;

import ads.AppUtils;
import app.application.App2;
import app.data.task.ErrorConsumer;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * Wraps a Drive client for uploads, downloads and name lookups, and keeps one shared instance.
 * initialize builds the client from the last signed-in Google account and stores a new helper in
 * instance. The constructor at once starts a background job that finds or creates the app folder
 * and its "files" subfolder; on completion CallbackAdapter sets syncReady and tells any
 * syncListener. Lookups build Drive query strings from escaped values and return the first match
 * or null.
 */
public class DriveHelper {
    /**
     * Replaced by a new helper on each initialize call.
     */
    public static DriveHelper instance;

    /**
     * Set on the io thread by CallbackAdapter once folder setup completes, and read on the main
     * thread by SyncListenerAdapter.onSuccess.
     */
    public boolean syncReady;
    public DriveSyncListener syncListener;
    public CompositeDisposable disposables = new CompositeDisposable();
    public Drive driveService;

    public DriveHelper(Drive driveService) {
        this.driveService = driveService;
        // makes sure the app folder and its "files" subfolder exist on Drive
        SyncListenerAdapter folderSetup = new SyncListenerAdapter(this);
        // Runs on the io scheduler because Drive calls block; errors are only printed, so a failed
        // setup leaves syncReady false.
        Disposable disposable = Completable.fromAction(folderSetup).subscribeOn(Schedulers.io())
                .subscribe(new CallbackAdapter(this), ErrorConsumer.printError);
        disposables.add(disposable);
    }

    public static void initialize(Context context) {

        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(App2.appContext,
                Collections.singleton("="));

        // Expects a Google account to be signed in already; requests are then sent as that
        // account.
        credential.setSelectedAccount(GoogleSignIn.getLastSignedInAccount(context).getAccount());

        Drive driveService = new Drive.Builder(
                new NetHttpTransport(),
                new GsonFactory(), credential)
                .setApplicationName(context.getString(R.string.app_name))
                // The Drive server's address is a setting (DriveStandInServer sets it for runs here).
                .setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL))
                .build();

        // The new helper's constructor starts folder setup right away.
        instance = new DriveHelper(driveService);
    }


    public File uploadFile(InputStream inputStream, String fileName, String mimeType, String folderId)
            throws IOException {
        // A null or empty folderId places the file in the Drive root.
        File metadata = new File().setMimeType(mimeType)
                .setParents(Collections.singletonList(TextUtils.isEmpty(folderId) ? "root" : folderId))
                .setName(fileName);
        InputStreamContent content = new InputStreamContent(mimeType, inputStream);

        // A blocking network call, so it must not run on the main thread.
        return driveService.files().create(metadata, content).execute();
    }

    public File createFolder(String folderName, String parentFolderId) throws IOException {
        File metadata = new File();
        metadata.setName(folderName);
        metadata.setMimeType("application/vnd.google-apps.folder");
        if (!TextUtils.isEmpty(parentFolderId)) {
            metadata.setParents(Collections.singletonList(parentFolderId));
        }

        // Only the id field is requested, so the returned File carries just the id.
        return driveService.files().create(metadata).setFields("id").execute();
    }

    public File findFile(String fileName, String folderId) throws IOException {
        String query;
        if (TextUtils.isEmpty(folderId)) {
            // Without a folder the search spans every non-trashed file of that name; with one it
            // is limited to that folder's direct children.
            query = String.format("name = '%s' and trashed = false", escapeQueryValue(fileName));
        } else {
            query = String.format("name = '%s' and trashed = false and '%s' in parents",
                    escapeQueryValue(fileName), escapeQueryValue(folderId));
        }
        FileList result = driveService.files().list().setQ(query).execute();
        if (result != null && AppUtils.isListNotEmpty(result.getFiles())) {
            // Several files may share a name; whichever the list returns first is used.
            return result.getFiles().get(0);
        }
        return null;
    }

    public InputStream downloadFile(String filename, String folderId) throws IOException {
        File googleDriveFileFromName = findFile(filename, folderId);
        if (googleDriveFileFromName != null) {
            return driveService.files().get(googleDriveFileFromName.getId()).executeMediaAsInputStream();
        }
        // Null when no file of that name is found, so callers must check before reading.
        return null;
    }

    public File findFolder(String folderName, String parentFolderId) throws IOException {
        String query;
        if (TextUtils.isEmpty(parentFolderId)) {
            query = String.format("mimeType = 'application/vnd.google-apps.folder' and name = '%s' and trashed = false",
                    escapeQueryValue(folderName));
        } else {
            query = String.format("mimeType = 'application/vnd.google-apps.folder' and name = '%s' and trashed = false and '%s' in parents",
                    escapeQueryValue(folderName), escapeQueryValue(parentFolderId));
        }
        FileList result = driveService.files().list().setQ(query).execute();
        if (result != null && AppUtils.isListNotEmpty(result.getFiles())) {
            return result.getFiles().get(0);
        }
        return null;
    }

    // escapes backslashes and single quotes for a quoted value in a Drive query
    private static String escapeQueryValue(String value) {
        // For example O'Brien becomes O\'Brien, so the quote cannot end the quoted value early;
        // null passes through unchanged.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
    }


    /**
     * Has no methods; where it is used, the stored listener is cast to MultiCallback.
     */
    public interface DriveSyncListener {

    }
}
