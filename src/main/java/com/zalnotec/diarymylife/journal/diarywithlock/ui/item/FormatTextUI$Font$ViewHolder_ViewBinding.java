/*
 * Binds the text view and the root view of a FormatTextUI$Font.ViewHolder to its row view. unbind
 * clears both fields and throws IllegalStateException on a second call.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.Utils;

public class FormatTextUI$Font$ViewHolder_ViewBinding implements Unbinder {
  public FormatTextUI$Font.ViewHolder target;

  public FormatTextUI$Font$ViewHolder_ViewBinding(FormatTextUI$Font.ViewHolder initTarget, View initView) {
    target = initTarget;

    // The field is named textView but is bound to the id tvText.
    initTarget.textView = Utils.castView(Utils.findRequiredView(initView, R.id.tvText, "field 'textView'"), R.id.tvText, "field 'textView'",
        TextView.class);
    initTarget.rootView = Utils.findRequiredView(initView, R.id.rootView, "field 'rootView'");
  }

  @Override
  public void unbind() {
    FormatTextUI$Font.ViewHolder initTarget = target;
    if (initTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    initTarget.textView = null;
    initTarget.rootView = null;
  }
}
