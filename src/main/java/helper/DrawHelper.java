package helper;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.screen.BindScreen;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import ui.dialog.BaseDialogFragment;

/** The loading dialog: a spinner that blocks the screen while work runs. */
@BindScreen(layout = R.layout.dialog_loading)
public class DrawHelper extends BaseDialogFragment {

    @Override
    public void onInit(Bundle savedInstance) {
        setCancelable(false);
    }

    /** Shows the dialog at once, so that a hide() right after it finds it. */
    public void show(FragmentManager manager) {
        showNow(manager, getClass().getName());
    }

    public void hide() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public void dismissDialog() {
        hide();
    }
}
