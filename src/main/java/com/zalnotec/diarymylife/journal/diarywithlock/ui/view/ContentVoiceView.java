/*
 * A voice clip card in a diary entry. setData shows the clip's total length and resets the seek
 * bar; a tap on the action area starts, pauses or resumes playback, and delete sends the clip path
 * to a FlexContentView.VoiceListener. Playback state lives in the AddDiaryActivity reached through
 * the listener chain: its voiceView field holds the card whose clip is loaded, and its
 * itemCallbacks AudioPlayer plays it. Starting a different clip deactivates and resets the
 * previously loaded card, and the activated state of the loaded card marks whether it is playing.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import app.diary.model.ContentVideoItem;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.AddDiaryActivity;

import app.diary.support.AudioPlayer;

import app.callbacks.MultiListener;

public class ContentVoiceView extends CardView {

    public interface Listener {

    }

    @BindView(R.id.skProgress)
    public SeekBar skProgress;
    @BindView(R.id.tvDuration)
    public TextView tvDuration;
    @BindView(R.id.buttonDelete)
    public View buttonDelete;
    @BindView(R.id.tvTotalDuration)
    public TextView tvTotalDuration;

    public Listener listener;
    public ContentVideoItem data;

    public ContentVoiceView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_content_voice, this, true);
        ButterKnife.bind(this, this);

        // No elevation and a transparent background, so the card adds no shadow or fill of its
        // own.
        setCardElevation(0);
        setCardBackgroundColor(Color.TRANSPARENT);

    }
    /**
     * Sets the seek bar position and elapsed-time text together. Another card's tap calls it with
     * 0 and "00:00" to reset this card.
     */
    public void updateProgress(int currentDuration, String durationText) {
        skProgress.setProgress(currentDuration);
        tvDuration.setText(durationText);
    }

    public ContentVideoItem getData() {
        return data;
    }

    @OnClick({R.id.buttonDelete, R.id.llAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonDelete:
                if (data == null) {
                    return;
                }
                if (listener != null) {
                    ((FlexContentView.VoiceListener) listener).onDelete(data.getPath());
                }
                break;
            case R.id.llAction:
                if (listener != null) {
                    FlexContentView.ContentListener contentListener = ((FlexContentView.VoiceListener) listener).owner.listener;
                    if (contentListener != null) {
                        AddDiaryActivity target = (AddDiaryActivity) ((MultiListener) contentListener).target;
                        // Paths are compared ignoring case to decide whether this card's clip is
                        // the one already loaded.
                        if (target.voiceView != null
                                && target.voiceView.getData().getPath().equalsIgnoreCase(getData().getPath())) {
                            //same
                            if (target.voiceView.isActivated()) {//pause
                                // The loaded card is active, so this tap pauses. It is
                                // deactivated, and the player is paused and marked PAUSE only if
                                // it is actually playing.
                                target.voiceView.setActivated(false);
                                AudioPlayer player = target.itemCallbacks;
                                if (player.player.isPlaying()) {
                                    player.player.pause();
                                    player.setState(AudioPlayer.PlaybackState.PAUSE);
                                }
                            } else {
                                // Resumes the already prepared clip instead of preparing it again.
                                setActivated(true);
                                target.itemCallbacks.play();
                            }
                        } else {
                            //new play
                            if (target.voiceView != null) {
                                // A different clip: the previously loaded card is deactivated and
                                // its progress reset before this card takes over.
                                target.voiceView.setActivated(false);
                                target.voiceView.updateProgress(0, "00:00");
                            }
                            setActivated(true);
                            // This card is recorded as the loaded one before the old playback
                            // stops and the new path is prepared, with true as the second
                            // argument.
                            target.voiceView = this;
                            target.itemCallbacks.stopPlayback();
                            target.itemCallbacks.prepare(getData().getPath(), true);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        buttonDelete.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * The path is measured with AudioPlayer.getDurationMillis and shown as two zero-padded fields.
     * For example, 125000 ms gives 125000 / 60000 = 2 and 125000 % 60000 / 1000 = 5, so the text
     * reads "02:05". If measuring throws, the text stays "00:00". The seek bar always restarts at
     * 0.
     */
    public void setData(ContentVideoItem data) {
        this.data = data;
        String duration = data.getPath();
        String timeDisplay = "00:00";
        try {
            long dur = AudioPlayer.getDurationMillis(duration);
            int hours = (int) (dur % (1000 * 60 * 60) / (1000 * 60));
            int minutes = (int) (dur % (1000 * 60 * 60) % (1000 * 60) / 1000);
            timeDisplay = String.format("%02d:%02d", hours, minutes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTotalDuration.setText(timeDisplay);
        skProgress.setProgress(0);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
