/*
 * On click, dismisses the given dialog and then finishes the main activity.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.main.MainActivity;

public class DismissAndFinishListener implements View.OnClickListener {

    public final MainActivity activity;

    public final Dialog dialog;

    public DismissAndFinishListener(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // The dialog is dismissed first, while its activity is still alive, and only then is the
        // activity finished.
        dialog.dismiss();
        activity.finish();
    }
}
