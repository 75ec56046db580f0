/*
 * Binds the CardView swatch and the check mark ImageView of a FormatTextUI$Color.ViewHolder to its
 * row view. unbind clears both fields and throws IllegalStateException on a second call.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.Utils;

public class FormatTextUI$Color$ViewHolder_ViewBinding implements Unbinder {
  public FormatTextUI$Color.ViewHolder target;

  public FormatTextUI$Color$ViewHolder_ViewBinding(FormatTextUI$Color.ViewHolder initTarget, View initView) {
    target = initTarget;

    initTarget.cardView = Utils.castView(Utils.findRequiredView(initView, R.id.cardView, "field 'cardView'"), R.id.cardView, "field 'cardView'",
        CardView.class);
    initTarget.checked = Utils.castView(Utils.findRequiredView(initView, R.id.checked, "field 'checked'"), R.id.checked, "field 'checked'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    FormatTextUI$Color.ViewHolder initTarget = target;
    if (initTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    initTarget.cardView = null;
    initTarget.checked = null;
  }
}
