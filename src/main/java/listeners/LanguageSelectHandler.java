/*
 * Click handler of the language dialog that makes the tapped row the single selection in the
 * dialog's language adapter.
 */
package listeners;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ChangeLanguageDialog;

import adapter.ItemAdapter;

/** A tapped language becomes the only one checked; Save reports it. */
public final class LanguageSelectHandler implements OnItemClickListener {
    public final ChangeLanguageDialog dialog;

    public LanguageSelectHandler(ChangeLanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onItemClick(ItemAdapter adapter, View view, int position) {
        dialog.languageAdapter.selectSingle(position);
        // Returns true, which tells the adapter that the click changed the item's activation.
        return true;
    }
}
