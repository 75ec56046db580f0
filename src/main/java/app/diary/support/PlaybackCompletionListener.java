/*
 * Stops the owning AudioPlayer when its MediaPlayer reaches the end of the file, which disposes
 * the ticker, releases the player and sets the STOP state.
 */
package app.diary.support;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer audioPlayer;

    public PlaybackCompletionListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        audioPlayer.stopPlayback();
    }
}
