/*
 * Plays one audio file for the add-diary screen and keeps that screen's player view in step.
 * prepare builds a MediaPlayer for a path, and play starts it along with a once-a-second ticker
 * kept in the timer. stopPlayback disposes the ticker and releases the player; the completion
 * listener also calls it when the file ends. setState reflects each transition on the listener's
 * view. At most one MediaPlayer is held at a time, because prepare releases any earlier one first.
 */
package app.diary.support;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.FrameLayout;

import app.application.ErrorLogger;
import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class AudioPlayer implements DiaryScreen.PlayerSource {

    public interface PlayerListener {
    }

    public DiaryScreen timer;
    public MediaPlayer player;
    public String path;
    public PlayerListener listener;

    public AudioPlayer(PlayerListener playerListener) {
        this.listener = playerListener;
        this.timer = new DiaryScreen(1, TimeUnit.SECONDS, this);
    }

    /**
     * MediaPlayer.create returns null when the file can't be opened, so a bad path ends in the
     * catch and yields 0.
     */
    public static long getDurationMillis(String file) {
        MediaPlayer player;
        try {
            player = MediaPlayer.create(App.context, Uri.fromFile(new File(file)));
            long duration = player.getDuration();
            player.release();
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Hours are dropped. 3,725,000 ms leaves 125,000 after the hour modulo, which gives 2 minutes
     * and 5 seconds, "02:05".
     */
    public static String formatTime(long millis) {
        try {
            int minutes = (int) (millis % (1000 * 60 * 60) / (1000 * 60));
            int seconds = (int) ((millis % (1000 * 60 * 60)) % (1000 * 60) / 1000);
            return String.format("%02d:%02d", minutes, seconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "00:00";
    }

    /**
     * Only PLAYING activates the view. Every state except PAUSE also resets its progress to
     * "00:00".
     */
    public final void setState(AudioPlayer.PlaybackState playbackState) {
        if (this.listener != null) {
            // reflect the state on the activity's player view
            AddDiaryActivity.PlayerCallback callback = (AddDiaryActivity.PlayerCallback) this.listener;
            FrameLayout playerView = callback.this$0.voiceView;
            if (playerView != null) {
                playerView.setActivated(playbackState == AudioPlayer.PlaybackState.PLAYING);
                if (playbackState != AudioPlayer.PlaybackState.PAUSE) {
                    callback.this$0.voiceView.updateProgress(0, "00:00");
                }
            }
        }

    }

    public void prepare(String path, boolean autoPlay) {
        try {
            this.path = path;
            if (this.player != null) {
                this.player.release();
                this.player = null;
            }
            // A failed create returns null, so the next line throws and the catch reports ERROR.
            this.player = MediaPlayer.create(App.context, Uri.fromFile(new File(path)));
            this.player.setOnCompletionListener(new PlaybackCompletionListener(this));
            // With autoPlay, play finds a fresh, non-playing player and takes its start branch, so
            // prepare and play don't call each other in a loop.
            if (autoPlay) {
                this.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.setState(AudioPlayer.PlaybackState.ERROR);
        }
    }

    public void stopPlayback() {
        try {
            Disposable ticker = this.timer.listener;
            if (ticker != null && !ticker.isDisposed()) {
                ticker.dispose();
            }
            if (this.player != null) {
                this.player.stop();
                this.player.release();
                this.player = null;
            }
            this.setState(AudioPlayer.PlaybackState.STOP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void play() {
        // With no player, or one that is already playing, the else branch rebuilds it from the
        // saved path and starts again from the beginning.
        if (this.player != null && !this.player.isPlaying()) {
            // restart the progress ticker
            DiaryScreen tracker = this.timer;
            Disposable disposable = tracker.listener;
            if (disposable != null && !disposable.isDisposed()) {
                tracker.listener.dispose();
            }
            // The first tick fires at once and then every second on the main thread; errors go to
            // ErrorLogger.
            tracker.listener = Observable.interval(0L, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new ActionConsumer2(tracker), ErrorLogger.INSTANCE);
            this.player.start();
            this.setState(AudioPlayer.PlaybackState.PLAYING);
        } else {
            this.prepare(this.path, true);
        }

    }

    public enum PlaybackState {
        PLAYING,
        PAUSE,
        STOP,
        ERROR,
        PREPARED;
    }



}
