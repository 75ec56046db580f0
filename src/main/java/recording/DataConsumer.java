/*
 * One RxJava consumer serves two callers, and the constructor that ran decides which. kind records
 * that choice, and target holds the screen or view model, cast back to its type in accept. A value
 * of the wrong type for the kind fails at the cast.
 */
package recording;

import android.media.MediaRecorder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.recording.RecordingActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.calendar.CalendarViewModel;

import app.diary.support.AudioRecorder;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Kind 0: the RECORD_AUDIO answer; when granted, a MediaRecorder writing to the recorder's file
 * starts and the recording button turns active. Kind 1: the list items of the selected calendar day.
 */
public final class DataConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DataConsumer(RecordingActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public DataConsumer(CalendarViewModel target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public void accept(Object obj) throws Exception {
        switch (kind) {
            case 0: {
                RecordingActivity activity = (RecordingActivity) target;
                // A denied permission (false) does nothing, so the button stays inactive and no
                // file is written.
                if (!((Boolean) obj)) {
                    return;
                }
                AudioRecorder recorder = activity.recorder;
                MediaRecorder mediaRecorder = new MediaRecorder();
                // The setters run in the order MediaRecorder requires: source, format, encoder and
                // file, then prepare and start.
                try {
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    mediaRecorder.setOutputFile(recorder.filePath);
                    mediaRecorder.prepare();
                    mediaRecorder.start();
                } catch (Exception e) {
                    mediaRecorder.release();
                    throw e;
                }
                // Only a recorder that has started is handed to the AudioRecorder.
                recorder.recorder = mediaRecorder;
                // A new take overwrites the file, so its time starts again.
                recorder.elapsedSeconds = 0;
                recorder.startRecording();
                activity.buttonRecording.setActivated(true);
                activity.viewModel.statusText.setValue(activity.getString(R.string.tap_to_stop_recording));
                return;
            }
            // Reached only for kind 1, since the constructors set no other value.
            default: {
                CalendarViewModel viewModel = (CalendarViewModel) target;
                // Unchecked cast: obj must be the list of rows for the selected day.
                viewModel.diaryItems.setValue((List) obj);
            }
        }
    }
}
