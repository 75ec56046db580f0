/*
 * Takes the width picked in the brush-size dialog and writes it straight into the drawing view's
 * stroke paint, so every stroke drawn after that uses the new width.
 */
package ui.callbacks;

import com.zalnotec.diarymylife.journal.diarywithlock.ui.add.draw.DrawActivity;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.ChangeSizeBrushDialog;

public final class BrushSizeListener implements ChangeSizeBrushDialog.BrushSizeListener {
    public final DrawActivity activity;

    public BrushSizeListener(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBrushSizeChanged(float size) {
        activity.drawView.stroke.paint.setStrokeWidth(size);
    }
}
