/*
 * Dispatches an RxJava result to one of ten owners, picked by the constructor that set the type
 * code and target. Depending on the code, accept closes a screen after an event, turns a granted
 * permission into a camera capture, sets a loading or flag value to true, or forwards the value to
 * a task or rate limiter.
 */
package app.callbacks;

import android.app.Activity;
import adddiary.DiaryScreen;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.draw.DrawActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.AddImageDialog;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;

import app.achievement.ui.AchievementViewModel;
import diary.model.DiaryRef;
import bus.EventBus;
import app.handlers.ExportViewModel;
import io.reactivex.functions.Consumer;
import utils.ToastUtils;
import tagdetail.TagDetailViewModel;
import tags.ui.HashTagsViewModel;

/**
 * The type numbers do not follow constructor order: DrawActivity is 2 and DiaryViewModel is 1.
 * obj is a Long for 0, a Throwable for 1 and 9, a Boolean for 3, any value for 8, and ignored
 * otherwise.
 */
public final class CaptureResultHandler implements Consumer {
    public final int type;
    public final Object target;

    public CaptureResultHandler(DiaryScreen diaryScreen) {
        this.type = 0;
        this.target = diaryScreen;
    }

    public CaptureResultHandler(DrawActivity drawActivity) {
        this.type = 2;
        this.target = drawActivity;
    }

    public CaptureResultHandler(DiaryViewModel addDiaryViewModel) {
        this.type = 1;
        this.target = addDiaryViewModel;
    }

    public CaptureResultHandler(AddImageDialog addImageDialog) {
        this.type = 3;
        this.target = addImageDialog;
    }

    public CaptureResultHandler(ExportViewModel exportViewModel) {
        this.type = 4;
        this.target = exportViewModel;
    }

    public CaptureResultHandler(AchievementViewModel achievementViewModel) {
        this.type = 5;
        this.target = achievementViewModel;
    }

    public CaptureResultHandler(HashTagsViewModel hashTagsViewModel) {
        this.type = 6;
        this.target = hashTagsViewModel;
    }

    public CaptureResultHandler(TagDetailViewModel tagDetailViewModel) {
        this.type = 7;
        this.target = tagDetailViewModel;
    }

    public CaptureResultHandler(TaskCompletionSource taskCompletionSource) {
        this.type = 8;
        this.target = taskCompletionSource;
    }

    public CaptureResultHandler(RateLimiterClient rateLimiterClient) {
        this.type = 9;
        this.target = rateLimiterClient;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0: {
                DiaryScreen screen = (DiaryScreen) target;
                Long id = (Long) obj;
                // The diary id goes out on the event bus before the activity finishes, so the
                // event is sent even though the screen closes right after.
                EventBus.post(new DiaryRef(id));
                screen.activity.finish();
                return;
            }
            case 1: {
                DiaryViewModel viewModel = (DiaryViewModel) target;
                Throwable e = (Throwable) obj;
                // Same handling as DiaryLoadHandler type 0: the load error event fires and the
                // throwable is only printed, not rethrown.
                viewModel.loadError.call();
                e.printStackTrace();
                return;
            }
            case 2: {
                Activity activity = (DrawActivity) target;
                // The argument is ignored; any value shows the generic error toast.
                ToastUtils.show(activity, activity.getString(R.string.error));
                return;
            }
            case 3: {
                AddImageDialog dialog = (AddImageDialog) target;
                Boolean granted = (Boolean) obj;
                // A denied permission does nothing here, with no message to the user.
                if (granted) {
                    try {
                        Context context = dialog.requireContext();
                        ContentValues values = new ContentValues();
                        values.put("title", "New Picture");
                        values.put("description", "From your Camera");
                        // Inserting an empty row reserves a content URI in the shared image store
                        // before the camera runs; it is kept on the dialog so the result for
                        // request 1002 can read the photo, and the camera writes there through the
                        // output extra.
                        dialog.imageUri = context.getContentResolver()
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        intent.putExtra("output", dialog.imageUri);
                        dialog.startActivityForResult(intent, 1002);
                    } catch (Exception e) {
                        Toast.makeText(dialog.getContext(), "No App.", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 4:
                ((ExportViewModel) target).loading.postValue(Boolean.TRUE);
                return;
            case 5:
                ((AchievementViewModel) target).achievementUnlocked.postValue(Boolean.TRUE);
                return;
            case 6:
                ((HashTagsViewModel) target).flagState.postValue(Boolean.TRUE);
                return;
            case 7:
                ((TagDetailViewModel) target).loading.postValue(Boolean.TRUE);
                return;
            case 8:
                ((TaskCompletionSource) target).setResult(obj);
                return;
            default:
                // Reached only by type 9, whose obj is a Throwable handed to the rate limiter
                // client.
                RateLimiterClient.f((RateLimiterClient) target, (Throwable) obj);
                return;
        }
    }
}
