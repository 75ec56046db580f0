/*
 * Binds ChangeMoodStyleActivity's recycler view and toolbar from the layout root and clears them
 * in unbind. No click handlers are bound here, so unbind only nulls the two fields, and it throws
 * if the binding was already cleared.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.settings.change_mood;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ChangeMoodStyleActivity_ViewBinding implements Unbinder {
  public ChangeMoodStyleActivity target;

  public ChangeMoodStyleActivity_ViewBinding(ChangeMoodStyleActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a view of the wrong class fails during
    // construction.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChangeMoodStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
