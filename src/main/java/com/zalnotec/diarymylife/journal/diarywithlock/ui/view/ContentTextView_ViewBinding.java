/*
 * Connects a ContentTextView to its EditText and delete button found in source, and routes
 * debounced delete clicks to onDelete. It also reads two dimension resources as pixel sizes into
 * the target's fields. unbind releases the views and the click listener once; a second call throws
 * IllegalStateException.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ContentTextView_ViewBinding implements Unbinder {
  public ContentTextView target;

  public View viewButtonDelete;

  public ContentTextView_ViewBinding(final ContentTextView target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editText'", AppCompatEditText.class);
    // Delete clicks call onDelete with no view argument, since that method takes none.
    view = Utils.findRequiredView(source, R.id.buttonDelete, "field 'buttonDelete' and method 'onDelete'");
    target.buttonDelete = view;
    viewButtonDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDelete();
      }
    });
    // The dimensions are read from the source's resources as whole pixel sizes; setEnabled uses
    // them for padding.
    Context context = source.getContext();
    target.d20x = context.getResources().getDimensionPixelSize(R.dimen._20sdp);
    target.d8x = context.getResources().getDimensionPixelSize(R.dimen._8sdp);
  }

  @Override
  public void unbind() {
    ContentTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes a repeated unbind fail at the check above.
    this.target = null;

    target.editText = null;
    target.buttonDelete = null;

    viewButtonDelete.setOnClickListener(null);
    viewButtonDelete = null;
  }
}
