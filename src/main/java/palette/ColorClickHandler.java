package palette;

import android.view.View;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.FormatTextDialog;

import adapter.ItemAdapter;
import listeners.OnItemClickListener;

/**
 * Colour swatch click in FormatTextDialog: a colour that is not selected yet becomes the single
 * selection and the format is sent again. Clicking the selected colour does nothing.
 */
public final class ColorClickHandler implements OnItemClickListener {
    public final FormatTextDialog dialog;

    public ColorClickHandler(FormatTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onItemClick(ItemAdapter adapter, View view, int position) {
        if (!dialog.colorAdapter.selectedPositions.contains(position)) {
            dialog.colorAdapter.selectPosition(position);
            dialog.applyFormat();
        }
        return false;
    }
}
