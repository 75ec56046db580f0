/*
 * Finds the ad row's container frame and template view, stores them on the holder, and clears them
 * on unbind. Both lookups are optional, so a missing id leaves the field null. castView still
 * checks each found view against FrameLayout or TemplateView.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.item;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.ji.adshelper.view.TemplateView;

import butterknife.internal.Utils;

public class QuoteUI$Ads$ViewHolder_ViewBinding implements Unbinder {
  public QuoteUI$Ads.ViewHolder target;

  public QuoteUI$Ads$ViewHolder_ViewBinding(QuoteUI$Ads.ViewHolder target, View source) {
    this.target = target;

    target.adsGroup = Utils.castView(Utils.findOptionalViewAsType(source, R.id.adsGroup, "field 'adsGroup'", View.class), R.id.adsGroup, "field 'adsGroup'", FrameLayout.class);
    // The templateView field is read from the adsTemplate id.
    target.templateView = Utils.castView(Utils.findOptionalViewAsType(source, R.id.adsTemplate, "field 'templateView'", View.class), R.id.adsTemplate, "field 'templateView'", TemplateView.class);
  }

  @Override
  public void unbind() {
    QuoteUI$Ads.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsGroup = null;
    target.templateView = null;
  }
}
