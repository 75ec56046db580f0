/*
 * Routes an RxJava result to one of six owners: each constructor fixes a type code and stores its
 * owner in target, and accept switches on that code to cast both target and the argument. Codes 0
 * and 1 act on a permission result. Code 0 exports the current diary off the main thread, with
 * loading callbacks around the work. Code 1 draws the achievement image into the shared image
 * store and sends a share intent. Codes 2 to 5 pass the value straight to a view model or helper.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.CompleteAchievementDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import app.diary.model.Diary;
import app.diary.support.ExportCallable;
import app.diary.support.ExportFunction;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The type and target pairing is fixed only in the constructors, so a new owner needs a new
 * constructor and a matching case.
 */
public final class ActionResultHandler implements Consumer {
    public final int type;
    public final Object target;

    public ActionResultHandler(ExportDialogListener exportDialogListener) {
        this.type = 0;
        this.target = exportDialogListener;
    }

    public ActionResultHandler(ReportViewModel reportViewModel) {
        this.type = 3;
        this.target = reportViewModel;
    }

    public ActionResultHandler(MainViewModel mainViewModel) {
        this.type = 2;
        this.target = mainViewModel;
    }

    public ActionResultHandler(CompleteAchievementDialog completeAchievementDialog) {
        this.type = 1;
        this.target = completeAchievementDialog;
    }

    public ActionResultHandler(ImpressionStorageClient impressionStorageClient) {
        this.type = 4;
        this.target = impressionStorageClient;
    }

    public ActionResultHandler(TestDeviceHelper testDeviceHelper) {
        this.type = 5;
        this.target = testDeviceHelper;
    }

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0: {
                ExportDialogListener listener = (ExportDialogListener) target;
                Boolean granted = (Boolean) obj;
                AddDiaryActivity activity = listener.activity;
                // obj must be a Boolean permission result; a grant with no diary loaded does
                // nothing and shows no message.
                if (granted) {
                    DiaryViewModel viewModel = activity.viewModel;
                    Diary diary = viewModel.diary.getValue();
                    if (diary != null) {
                        String rawTitle = diary.getRawTitle();
                        // The export callable takes a list, so the diary is wrapped in a
                        // one-element list, and its raw title goes separately to the mapping step.
                        List list = Arrays.asList(new Diary[]{diary});
                        ExportCallable exportCallable = new ExportCallable(list, activity, 0);
                        SingleFromCallable callableSingle = new SingleFromCallable<>(exportCallable);
                        ExportFunction exportFunction = new ExportFunction(activity, rawTitle);
                        // Both the callable and the mapping run on the io scheduler; observeOn
                        // below moves the result and error callbacks to the main thread.
                        Single single = new SingleMap<>(callableSingle, exportFunction).subscribeOn(Schedulers.io());
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        // Type 1 of ShowLoadingHandler posts loading as true on subscribe, and the
                        // type 1 error handler prints the throwable and posts the generic error
                        // string.
                        ShowLoadingHandler onSubscribe = new ShowLoadingHandler(viewModel, 1);
                        HideLoadingRunnable onEvent = new HideLoadingRunnable(viewModel, 1);
                        StreamConsumer onSuccess = new StreamConsumer(viewModel);
                        ListOrErrorHandler onError = new ListOrErrorHandler(viewModel, 1);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        // The chain is subscribed by hand; non-fatal failures other than NPEs are wrapped in an NPE
                        try {
                            Single eventSingle =
                                    single.observeOn(mainThread);
                            // doFinally runs once after success, failure or disposal, so the hide
                            // step is reached on every outcome.
                            Single subscribeSingle =
                                    eventSingle.doOnSubscribe(onSubscribe).doFinally(onEvent);
                            subscribeSingle.subscribe(observer);
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable e) {
                            Exceptions.throwIfFatal(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                        // The observer joins the view model's disposables, so disposing that
                        // container also cancels the export.
                        viewModel.getDisposables().add(observer);
                    }
                } else {
                    ToastUtils.show(activity, activity.getString(R.string.error_permission));
                }
                return;
            }
            case 1: {
                CompleteAchievementDialog dialog = (CompleteAchievementDialog) target;
                Boolean granted = (Boolean) obj;
                if (granted) {
                    Context context = dialog.getContext();
                    View image = dialog.image;
                    Uri uri = null;
                    try {
                        // The size comes from the layout params, so the view needs positive fixed
                        // dimensions; createBitmap throws for zero or negative sizes such as wrap
                        // or match values, and the catch then leaves uri null.
                        Bitmap bitmap = Bitmap.createBitmap(image.getLayoutParams().width,
                                image.getLayoutParams().height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        image.layout(image.getLeft(), image.getTop(), image.getRight(), image.getBottom());
                        image.draw(canvas);
                        // The current time in milliseconds keeps each saved image title distinct
                        // across repeated shares.
                        uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                                "title_" + System.currentTimeMillis(), null));
                    } catch (Exception e) {
                        // Sharing goes on without the image
                    }
                    Context shareContext = dialog.getContext();
                    String title = dialog.tvTitle.getText().toString();
                    String description = dialog.tvDesc.getText().toString();
                    String storeLink = "http://play.google.com/store/apps/details?id="
                            + dialog.requireContext().getPackageName();
                    // For title First Entry and description Wrote a diary the text is Achievement
                    // Unlock - First Entry, a newline, Wrote a diary, a blank line, then the store
                    // page address built from the package name.
                    String text = "Achievement Unlock - " + title + "\n" + description + "\n\n" + storeLink;
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.putExtra(Intent.EXTRA_TEXT, text);
                        // Android requires NEW_TASK when starting from a context that is not an
                        // activity; a null uri still goes into EXTRA_STREAM.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        shareContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(shareContext, shareContext.getString(R.string.error_share), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToastUtils.show(dialog.requireContext(), dialog.getString(R.string.error_permission));
                }
                return;
            }
            // Codes 2 to 5 only cast obj to what the owner expects and forward it, so a value of
            // another type fails with ClassCastException.
            case 2:
                ((MainViewModel) target).diaryItems.updateValue((MainViewModel.ItemsState) obj);
                return;
            case 3:
                ((ReportViewModel) target).loadingSubject.postValue(Boolean.TRUE);
                return;
            case 4:
                ImpressionStorageClient.b((ImpressionStorageClient) target, (Throwable) obj);
                return;
            // Reached only by type 5, since the constructors set no other code.
            default:
                ((TestDeviceHelper) target).processCampaignFetch((FetchEligibleCampaignsResponse) obj);
                return;
        }
    }
}
