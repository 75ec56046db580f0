/*
 * Shows or hides the add button of an AddTagActivity whenever the adapter it watches reports a new
 * item count.
 */
package app.tags;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.tags.AddTagActivity;

import adapter.ItemAdapter;
import listeners.AdapterUpdateListener;

public final class ButtonVisibilityListener implements AdapterUpdateListener {
    public final AddTagActivity INSTANCE;

    public ButtonVisibilityListener(AddTagActivity addTagActivity) {
        this.INSTANCE = addTagActivity;
    }

    @Override
    public final void onUpdate(ItemAdapter adapter, int count) {

        // 8 is View.GONE and 0 is View.VISIBLE. A count of 3 hides the button, and a count of 0
        // shows it again.
        this.INSTANCE.buttonAdd.setVisibility(count > 0 ? 8 : 0);

    }
}
