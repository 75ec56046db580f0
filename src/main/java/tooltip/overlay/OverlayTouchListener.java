/*
 * Touch handler for a tooltip that decides which touches it consumes and when a touch dismisses
 * the tooltip.
 */
package tooltip.overlay;

import android.view.MotionEvent;
import android.view.View;

public class OverlayTouchListener implements View.OnTouchListener {
    public final Tooltip overlay;

    public OverlayTouchListener(Tooltip overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Unless outside touches are ignored, a press outside the content view's measured size, or
        // an ACTION_OUTSIDE event, is consumed without dismissing. Example: with content of
        // 200x100, a press at (250, 50) is consumed and one at (50, 50) goes on to the check
        // below.
        if (!overlay.ignoreOutsideTouch) {
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    && (x < 0 || x >= overlay.contentView.getMeasuredWidth()
                    || y < 0
                    || y >= overlay.contentView.getMeasuredHeight())) {
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                return true;
            }
        }
        // Any press that reaches this point dismisses the tooltip only when dismissOnInsideTouch
        // is set; otherwise the event is not consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN && overlay.dismissOnInsideTouch) {
            overlay.dismiss();
            return true;
        }
        return false;
    }
}
