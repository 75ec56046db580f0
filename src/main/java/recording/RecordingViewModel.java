package recording;

import java.io.File;

import relay.Relay;
import util.CoroutineIoUtils;
import viewmodel.BaseViewModel;

/**
 * The recording screen's state: the file the voice note is written to (a new attachment file per
 * screen), the elapsed time shown while recording and the status line.
 */
public class RecordingViewModel extends BaseViewModel {
    public final File audioFile = CoroutineIoUtils.getAttachmentFile(".m4a");
    public final Relay<String> elapsedTime = Relay.create();
    public final Relay<String> statusText = Relay.create();
}
