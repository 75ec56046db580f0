/*
 * Assigns the detail layout's toolbar, list, empty view and two ad containers to TagDetailActivity
 * fields, and clears them in unbind. No click handler is bound in this class.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.tags.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class TagDetailActivity_ViewBinding implements Unbinder {
    public TagDetailActivity target;

    public TagDetailActivity_ViewBinding(TagDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // emptyView is declared as a plain View, so this lookup needs no cast.
        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.adsGroup = Utils.castView(Utils.findRequiredView(source, R.id.adsGroup, "field 'adsGroup'"), R.id.adsGroup, "field 'adsGroup'", FrameLayout.class);
        target.adsContainer = Utils.castView(Utils.findRequiredView(source, R.id.adsContainer, "field 'adsContainer'"), R.id.adsContainer, "field 'adsContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TagDetailActivity target = this.target;
        // Bindings can be cleared once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all five fields leaves the activity with no references to views of the old
        // layout.
        target.toolbar = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.adsGroup = null;
        target.adsContainer = null;
    }
}
