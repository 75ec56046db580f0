package app.listeners;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.recording.RecordingActivity;

import app.diary.support.AudioRecorder;

/** The recorder's listener: the timer ticks reach the recording screen through activity. */
public final class RecorderListenerAdapter implements AudioRecorder.RecorderListener {
    public final RecordingActivity activity;

    public RecorderListenerAdapter(RecordingActivity activity) {
        this.activity = activity;
    }
}
