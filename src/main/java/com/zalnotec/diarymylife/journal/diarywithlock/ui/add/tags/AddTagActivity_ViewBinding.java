/*
 * Binds AddTagActivity's edit field, toolbar, add button and list from the layout, and sends
 * add-button clicks to onViewClicked. Missing IDs or wrong view types throw while binding. unbind
 * clears the fields and the add listener, and throws on a second call.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.add.tags;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class AddTagActivity_ViewBinding implements Unbinder {
  public AddTagActivity target;

  public View addView;

  public AddTagActivity_ViewBinding(final AddTagActivity target, View view) {
    this.target = target;

    target.edit = Utils.castView(Utils.findRequiredView(view, R.id.edit, "field 'edit'"), R.id.edit, "field 'edit'", EditText.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view1 = Utils.findRequiredView(view, R.id.buttonAdd, "field 'buttonAdd' and method 'onViewClicked'");
    // buttonAdd is stored as a plain View with no cast, so any view type with this ID is accepted.
    target.buttonAdd = view1;
    addView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is not passed along, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddTagActivity target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.toolbar = null;
    target.buttonAdd = null;
    target.recyclerView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
