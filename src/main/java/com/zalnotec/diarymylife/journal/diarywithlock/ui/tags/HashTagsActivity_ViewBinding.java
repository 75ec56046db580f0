/*
 * Connects views in the tags screen layout to HashTagsActivity fields and the add button to
 * onViewClicked, and undoes this in unbind. The constructor needs the inflated layout as source
 * because every lookup is required, and unbind can succeed only once.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.tags;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class HashTagsActivity_ViewBinding implements Unbinder {
    public HashTagsActivity target;

    public View buttonAddView;

    public HashTagsActivity_ViewBinding(final HashTagsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredView throws with the field name if the id is absent from source, and
        // castView checks the view type, so a layout change shows up at bind time.
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.adsGroup = Utils.castView(Utils.findRequiredView(source, R.id.adsGroup, "field 'adsGroup'"), R.id.adsGroup, "field 'adsGroup'", FrameLayout.class);
        target.adsContainer = Utils.castView(Utils.findRequiredView(source, R.id.adsContainer, "field 'adsContainer'"), R.id.adsContainer, "field 'adsContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.buttonAdd, "method 'onViewClicked'");
        // The button view is kept only so unbind can remove its listener.
        buttonAddView = view;
        // The debouncing listener ignores clicks that arrive before its reset is posted back on
        // the main thread, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HashTagsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views of the old layout.
        target.toolbar = null;
        target.recyclerView = null;
        target.adsGroup = null;
        target.adsContainer = null;

        buttonAddView.setOnClickListener(null);
        buttonAddView = null;
    }
}
