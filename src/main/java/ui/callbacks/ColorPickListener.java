/*
 * Takes the colour chosen in the colour dialog and sets it on the drawing view's stroke paint, so
 * strokes drawn afterwards use that colour.
 */
package ui.callbacks;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.draw.DrawActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ChooseColorDialog;

public final class ColorPickListener implements ChooseColorDialog.ColorPickedListener {
    public final DrawActivity activity;

    public ColorPickListener(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(int color) {
        activity.drawView.stroke.paint.setColor(color);
    }
}
