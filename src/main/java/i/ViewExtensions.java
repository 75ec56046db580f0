package i;

import android.view.View;

/** Showing and hiding views, with an optional fade. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** defaultsMask: bit 0 set means animate takes its default, false. */
    public static void show(View view, boolean animate, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            animate = false;
        }
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        if (animate) {
            view.setAlpha(0f);
            view.animate().alpha(1f);
        } else {
            view.setAlpha(1f);
        }
    }

    /** defaultsMask: bit 0 set means animate takes its default, false. */
    public static void hide(View view, boolean animate, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            animate = false;
        }
        if (animate) {
            view.animate().alpha(0f).withEndAction(() -> view.setVisibility(View.GONE));
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
