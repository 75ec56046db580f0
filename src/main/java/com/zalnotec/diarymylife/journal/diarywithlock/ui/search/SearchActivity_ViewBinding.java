/*
 * Binds SearchActivity's toolbar, recycler view, count text, progress view and query field from
 * the inflated tree, and routes buttonClear taps to onClearClicked. Every id is looked up with
 * findRequiredView, so a missing view throws during construction. unbind nulls the activity fields
 * and removes the clear button's listener, and may run only once.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  /**
   * buttonClear has no field on the activity, so this reference is what lets unbind reach its
   * listener.
   */
  public View buttonClearView;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSearchCount = Utils.castView(Utils.findRequiredView(source, R.id.tvSearchCount, "field 'tvSearchCount'"), R.id.tvSearchCount, "field 'tvSearchCount'", TextView.class);
    // progress is declared as a plain View, so no castView type check is needed.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.editQuery = Utils.castView(Utils.findRequiredView(source, R.id.editQuery, "field 'editQuery'"), R.id.editQuery, "field 'editQuery'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonClear, "method 'onClearClicked'");
    buttonClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClearClicked takes no arguments, so the clicked view p0 is not passed on.
        target.onClearClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvSearchCount = null;
    target.progress = null;
    target.editQuery = null;

    // The listener captured the activity, so removing it releases that reference from the button.
    buttonClearView.setOnClickListener(null);
    buttonClearView = null;
  }
}
