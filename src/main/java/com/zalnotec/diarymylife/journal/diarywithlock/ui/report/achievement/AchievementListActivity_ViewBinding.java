/*
 * Binds the toolbar and recycler view of AchievementListActivity from an inflated view tree and
 * clears them again on unbind. findRequiredView makes construction throw when either id is absent,
 * and castView throws when the view has the wrong type.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.report.achievement;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.Utils;

public class AchievementListActivity_ViewBinding implements Unbinder {
  public AchievementListActivity target;

  public AchievementListActivity_ViewBinding(AchievementListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AchievementListActivity target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
