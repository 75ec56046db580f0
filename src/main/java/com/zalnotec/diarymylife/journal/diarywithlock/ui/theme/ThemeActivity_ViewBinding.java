/*
 * Binds the theme layout's toolbar, pager and color list to ThemeActivity fields and routes the
 * apply button to onApplyClicked. unbind reverses all of this and can succeed only once.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.theme;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ThemeActivity_ViewBinding implements Unbinder {
    public ThemeActivity target;

    public View buttonApplyView;

    public ThemeActivity_ViewBinding(final ThemeActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time if an id is missing or the view has a different type.
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.buttonApply, "method 'onApplyClicked'");
        // Stored so unbind can detach the click listener from the button.
        buttonApplyView = view;
        // Debouncing ignores repeat taps until its reset is posted on the main thread, so a double
        // tap runs onApplyClicked once instead of saving and restarting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApplyClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ThemeActivity target = this.target;
        // Throws on a second call, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewPager = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        buttonApplyView.setOnClickListener(null);
        buttonApplyView = null;
    }
}
