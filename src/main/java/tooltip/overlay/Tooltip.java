/*
 * Builds a tooltip from a Builder's settings. The constructor stacks the content and an arrow in a
 * vertical LinearLayout and creates two windows: a dimming overlay the size of the window and a
 * wrap-content popup. show() positions the popup from the anchor's width and height, so the anchor
 * must already be laid out. When the popup is dismissed by any path, its dismiss listener also
 * closes the overlay.
 */
package tooltip.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A popup that shows a content view above or below its anchor view, with an arrow pointing at the
 * anchor, over an overlay that dims the window and leaves a hole around the anchor
 * (TooltipOverlayView). Touches go through OverlayTouchListener.
 */
public class Tooltip {
    public final View anchorView;
    public final View contentView;
    public final boolean ignoreOutsideTouch;
    public final boolean dismissOnInsideTouch;
    public final boolean above;
    public final PopupWindow popupWindow;
    public final PopupWindow overlayWindow;

    public Tooltip(Builder builder) {
        Context context = builder.context;
        anchorView = builder.anchorView;
        contentView = builder.contentView;
        ignoreOutsideTouch = builder.ignoreOutsideTouch;
        dismissOnInsideTouch = builder.dismissOnInsideTouch;
        // Any gravity other than TOP, the default BOTTOM included, places the tooltip below the
        // anchor.
        above = builder.gravity == Gravity.TOP;

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        ImageView arrow = new ImageView(context);
        arrow.setImageDrawable(new ArrowDrawable(builder.arrowColor, above ? 3 : 1));
        // The arrow is 12dp tall and 24dp wide, so at density 2.0 it is 24 by 48 pixels.
        int arrowSize = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(arrowSize * 2, arrowSize);
        arrowParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(contentView);
        // Above the anchor the arrow goes after the content (index 1), and below it goes first, so
        // either way it sits between the content and the anchor.
        container.addView(arrow, above ? 1 : 0, arrowParams);

        overlayWindow = new PopupWindow(new TooltipOverlayView(context, anchorView, 1,
                builder.overlayOffset, Color.BLACK), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // The listener is given this Tooltip, so it can read the touch flags set above.
        popupWindow.setTouchInterceptor(new OverlayTouchListener(this));
        // Keeps the dimming overlay from staying on screen however the popup closes.
        popupWindow.setOnDismissListener(overlayWindow::dismiss);
    }

    /** Shows the overlay, then the popup next to the anchor. */
    public void show() {
        // The overlay is shown first, so the popup window opens above it.
        overlayWindow.showAtLocation(anchorView.getRootView(), Gravity.NO_GRAVITY, 0, 0);
        View content = popupWindow.getContentView();
        // Measured without constraints because the popup is not laid out yet; its natural size
        // drives both offsets.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Centres the popup on the anchor: with an anchor 200px wide and content 120px wide, x =
        // 40.
        int x = (anchorView.getWidth() - content.getMeasuredWidth()) / 2;
        // showAsDropDown places the popup under the anchor, so a tooltip above is shifted up by
        // both heights: with an anchor of 100px and content of 80px, y = -180.
        int y = above ? -(anchorView.getHeight() + content.getMeasuredHeight()) : 0;
        popupWindow.showAsDropDown(anchorView, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
        overlayWindow.dismiss();
    }

    public static class Builder {
        public final Context context;
        public int arrowColor = Color.WHITE;
        public View anchorView;
        public View contentView;
        public float overlayOffset;
        /**
         * Defaults: a white arrow, a tooltip below the anchor, and a close on a touch inside.
         */
        public boolean dismissOnInsideTouch = true;
        public boolean ignoreOutsideTouch;
        public int gravity = Gravity.BOTTOM;

        public Builder(Context context) {
            this.context = context;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }
    }
}
