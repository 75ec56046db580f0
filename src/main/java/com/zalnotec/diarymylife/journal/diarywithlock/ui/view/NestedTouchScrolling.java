/*
 * A NestedScrollView that drops keyboard focus whenever a finger touches it. On the first or any
 * later pointer down, it clears focus from the activity's focused view and hides the soft
 * keyboard. The event then goes on to NestedScrollView, so scrolling still works.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.widget.NestedScrollView;

public class NestedTouchScrolling extends NestedScrollView {
    public NestedTouchScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // The view's context is treated as an Activity, so it can reach the focused view
                // and the window token.
                Activity activity = (Activity) this.getContext();
                if (activity != null) {
                    View view = activity.getCurrentFocus();
                    // The keyboard is hidden only when some view held focus; touches with nothing
                    // focused only reach the scroll handling.
                    if (view != null) {
                        view.clearFocus();
                        if (activity.getWindow() != null) {
                            activity.getWindow().getDecorView();

                            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputManager != null)
                                inputManager.hideSoftInputFromWindow(
                                        activity.getWindow().getDecorView().getWindowToken(), 0);
                        }
                    }
                }
                break;
        }
        // Runs for every action, so this override never consumes an event itself.
        return super.onTouchEvent(ev);
    }
}
