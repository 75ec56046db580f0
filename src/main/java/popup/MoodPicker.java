package popup;

import android.view.View;

import tooltip.overlay.Tooltip;
import model.Mood;

/**
 * The mood popup of the diary editor: the anchor it opens at, the popup once shown, and where the
 * chosen mood goes.
 */
public class MoodPicker {
    public final View anchor;
    public final Callback callback;
    public Tooltip popup;

    public MoodPicker(View anchor, Callback callback) {
        this.anchor = anchor;
        this.callback = callback;
    }

    /** Closes the popup if it is shown. */
    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public abstract static class Callback {
        public void onMoodSelected(Mood mood) {
        }
    }
}
