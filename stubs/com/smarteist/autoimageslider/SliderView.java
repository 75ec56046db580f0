/*
 * Stand-in for SliderView of the AutoImageSlider library (com.smarteist.autoimageslider), which is
 * not served: a ViewPager2 that moves to the next page every k milliseconds (run() is one step,
 * posted on the handler c) and tells its page listener which page is shown.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class SliderView extends FrameLayout implements Runnable {
    /** The handler the auto-cycle steps are posted on. */
    public final Handler c = new Handler(Looper.getMainLooper());
    /** Time between two pages, in milliseconds. */
    public int k = 2500;

    private final ViewPager2 pager;
    private c_2 pageListener;

    /** Told the position of the page now shown. */
    public interface c_2 {
        void onSliderPageChanged(int position);
    }

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (pageListener != null) {
                    pageListener.onSliderPageChanged(position);
                }
            }
        });
    }

    public void setSliderAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    public void setCurrentPageListener(c_2 listener) {
        this.pageListener = listener;
    }

    /** One auto-cycle step: the next page, or the first after the last; then the next step. */
    @Override
    public void run() {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count > 1) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
        }
        c.removeCallbacks(this);
        c.postDelayed(this, k);
    }

    @Override
    protected void onDetachedFromWindow() {
        c.removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
