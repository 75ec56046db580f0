/*
 * One RxJava Consumer that does one of eleven jobs, chosen by the constructor that built it. Each
 * constructor stores its argument as target and fixes kind from 0 to 10. accept casts target, and
 * the incoming value, to the types that kind expects. The jobs are: pushing voice playback
 * progress to a view, setting loading flags, returning a drawing result, opening an image picker
 * after a permission result, filling the format dialog's lists, publishing loaded items, reporting
 * a tag error, and forwarding to Firebase in-app messaging. A value of the wrong type makes accept
 * throw ClassCastException.
 */
package app.diary.support;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.draw.DrawActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.AddImageDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.FormatTextDialog;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainViewModel;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.ContentVoiceView;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import activity.BaseActivity;
import app.callbacks.DiaryViewModel;
import app.callbacks.SavingCallback;
import io.reactivex.functions.Consumer;
import search.ItemsLoader;
import tags.ui.HashTagsViewModel;

import java.util.List;

public final class ActionConsumer2 implements Consumer {
    /**
     * Fixed by the constructor and used only by the switch in accept. Kind 10 is handled by the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public ActionConsumer2(DiaryScreen target) {
        this.kind = 0;
        this.target = target;
    }

    public ActionConsumer2(SavingCallback target) {
        this.kind = 1;
        this.target = target;
    }

    public ActionConsumer2(DiaryViewModel target) {
        this.kind = 2;
        this.target = target;
    }

    public ActionConsumer2(DrawActivity target) {
        this.kind = 3;
        this.target = target;
    }

    public ActionConsumer2(AddImageDialog target) {
        this.kind = 4;
        this.target = target;
    }

    public ActionConsumer2(FormatTextDialog target) {
        this.kind = 5;
        this.target = target;
    }

    public ActionConsumer2(MainViewModel target) {
        this.kind = 6;
        this.target = target;
    }

    public ActionConsumer2(ItemsLoader target) {
        this.kind = 7;
        this.target = target;
    }

    public ActionConsumer2(HashTagsViewModel target) {
        this.kind = 8;
        this.target = target;
    }

    public ActionConsumer2(InAppMessageStreamManager target) {
        this.kind = 9;
        this.target = target;
    }

    public ActionConsumer2(RateLimiterClient target) {
        this.kind = 10;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                // Periodic tick: push the voice player's progress to the diary screen.
                DiaryScreen screen = (DiaryScreen) this.target;
                // The source is cast to AudioPlayer below, so any other PlayerSource
                // implementation throws ClassCastException. A null source makes the tick do
                // nothing.
                DiaryScreen.PlayerSource source = screen.player;
                if (source != null) {
                    AudioPlayer voicePlayer = (AudioPlayer) source;
                    // Any exception while reading the player, such as a MediaPlayer in a bad
                    // state, is printed and treated as 0, which skips the update.
                    long duration;
                    try {
                        MediaPlayer mediaPlayer = voicePlayer.player;
                        if (mediaPlayer != null) {
                            duration = mediaPlayer.getDuration();
                        } else {
                            duration = 0L;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        duration = 0L;
                    }
                    long position;
                    try {
                        MediaPlayer mediaPlayer = voicePlayer.player;
                        if (mediaPlayer != null) {
                            position = mediaPlayer.getCurrentPosition();
                        } else {
                            position = 0L;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        position = 0L;
                    }
                    // A zero on either side means there is no player or playback has not advanced
                    // yet, so the view keeps its last values and the division below never uses a
                    // zero duration.
                    if (duration != 0L && position != 0L) {
                        AudioPlayer.PlayerListener listener = voicePlayer.listener;
                        if (listener != null) {
                            // Example: position 30000 ms of duration 120000 ms gives 30000 /
                            // 120000.0 = 0.25, times 100 = 25 on the progress bar.
                            int progress = (int) (position / (duration * 1.0F) * 100.0F);
                            String positionText = AudioPlayer.formatTime(position);
                            // The listener must be AddDiaryActivity.PlayerCallback; its this$0
                            // field leads to the activity whose voice view gets updated.
                            ContentVoiceView voiceView = ((AddDiaryActivity.PlayerCallback) listener).this$0.voiceView;
                            if (voiceView != null) {
                                voiceView.skProgress.setProgress(progress);
                                voiceView.tvDuration.setText(positionText);
                            }
                        }
                    }
                }
                return;
            }
            // Kinds 1 and 2 ignore the incoming value and only raise the diary view model's
            // loading flag. Kind 1 reaches the model through the callback's activity.
            case 1: {
                SavingCallback callback = (SavingCallback) this.target;
                BaseActivity activity = callback.activity;
                ((DiaryViewModel) activity.viewModel).loading.setValue(Boolean.TRUE);
                return;
            }
            case 2:
                ((DiaryViewModel) target).loading.setValue(Boolean.TRUE);
                return;
            // The value must be a String. It goes back to the caller under "data" with RESULT_OK,
            // and the drawing screen then closes.
            case 3: {
                Activity activity = (DrawActivity) this.target;
                String result = (String) obj;
                Intent intent = new Intent();
                intent.putExtra("data", result);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            case 4: {
                Fragment fragment = (AddImageDialog) this.target;
                // The value is the permission result. A null Boolean would throw on unboxing, and
                // false does nothing.
                Boolean granted = (Boolean) obj;
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    // The picked image comes back to this fragment with request code 1001.
                    fragment.startActivityForResult(intent, 1001);
                }
                return;
            }
            case 5: {
                FormatTextDialog dialog = (FormatTextDialog) this.target;
                // A selected index of -1 means nothing is selected, so that list is only filled
                // and not scrolled. Colors and fonts are handled the same way, each on its own.
                FormatTextDialog.FormatOptions options = (FormatTextDialog.FormatOptions) obj;
                dialog.colorAdapter.updateDataSet(options.colors, false);
                int colorPosition = options.selectedColor;
                if (colorPosition != -1) {
                    dialog.colorAdapter.addSelection(colorPosition);
                    dialog.recyclerViewColors.scrollToPosition(options.selectedColor);
                }
                dialog.fontAdapter.updateDataSet(options.fonts, false);
                int fontPosition = options.selectedFont;
                if (fontPosition != -1) {
                    dialog.fontAdapter.addSelection(fontPosition);
                    dialog.recyclerViewFonts.scrollToPosition(options.selectedFont);
                }
                return;
            }
            // Clears the main screen's loading flag whatever value arrives.
            case 6:
                ((MainViewModel) this.target).isLoading.setValue(Boolean.FALSE);
                return;
            case 7:
                ((ItemsLoader) this.target).items.setValue((List) obj);
                return;
            case 8: {
                HashTagsViewModel viewModel = (HashTagsViewModel) this.target;
                Throwable error = (Throwable) obj;
                // The failure string's resource id is posted into selectedPosition, and then the
                // error's stack trace is printed.
                viewModel.selectedPosition.postValue(R.string.failed);
                error.printStackTrace();
                return;
            }
            case 9:
                InAppMessageStreamManager.l((InAppMessageStreamManager) this.target, (FetchEligibleCampaignsResponse) obj);
                return;
            // Constructors only produce kinds 0 to 10, so this branch is reached only by kind 10.
            default:
                RateLimiterClient.h((RateLimiterClient) this.target, (RateLimitProto.RateLimit) obj);
                return;
        }
    }
}
