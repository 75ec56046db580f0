package tooltip.overlay;

import android.graphics.RectF;
import android.view.View;

/** Screen bounds of a view, for cutting the overlay's hole around the anchor. */
public final class ViewBounds {

    public static RectF rectOf(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1],
                location[0] + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
    }
}
