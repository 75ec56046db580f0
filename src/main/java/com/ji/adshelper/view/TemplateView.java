/*
 * A FrameLayout that shows a native ad. It inflates a template layout chosen by a styleable
 * attribute, defaulting to the medium template. Once inflation finishes, it looks up that
 * template's child views. setNativeAd then fills those views and registers them with the
 * NativeAdView. setNativeAd relies on onFinishInflate having run first, which happens when the
 * view is inflated from XML.
 */
package com.ji.adshelper.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import style.NativeAdStyles;
import styleable.TemplateStyleable;

public class TemplateView extends FrameLayout {

  public int templateLayoutId;
  public NativeAdView nativeAdView;
  public TextView headlineView;
  public TextView bodyView;
  public Button ctaButton;
  public ImageView iconView;
  public MediaView mediaView;
  public LinearLayout ctaParent;
  public NativeAdStyles styles;

  public TemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Retrieve any custom attributes.
    TypedArray attributes = context
        .getTheme()
        .obtainStyledAttributes(attrs, TemplateStyleable.templateViewAttrs, 0, 0);
    // Attribute index 0 is the template layout; if it is absent, the medium template is used.
    try {
      // Set the layout from our custom attributes.
      templateLayoutId = attributes.getResourceId(
          0, R.layout.gnt_medium_template_view);
    } finally {
      // The TypedArray is recycled in finally, so it is released even if reading the attribute
      // fails.
      attributes.recycle();
    }

    LayoutInflater inflater = (LayoutInflater) getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The template is attached as this view's children, so the findViewById calls in
    // onFinishInflate search inside it.
    inflater.inflate(templateLayoutId, this);
  }

  public final boolean isNullOrEmpty(String value) {
    return value == null || value.isEmpty();
  }

  public NativeAdView getNativeAdView() {
    return nativeAdView;
  }

  public String getTemplateTypeName() {
    if (templateLayoutId == R.layout.gnt_medium_template_view) {
      return "medium_template";
    } else if (templateLayoutId == R.layout.gnt_small_template_view) {
      return "small_template";
    }
    // Any layout other than the two known templates yields an empty name.
    return "";
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // onFinishInflate runs only when this view is inflated from XML. A TemplateView created with
    // new keeps these fields null, and setNativeAd would then fail on them.
    nativeAdView = findViewById(R.id.native_ad_view);
    headlineView = findViewById(R.id.primary);
    bodyView = findViewById(R.id.secondary);
    ctaButton = findViewById(R.id.cta);
    iconView = findViewById(com.zalnotec.diarymylife.journal.diarywithlock.R.id.icon);
    mediaView = findViewById(R.id.media_view);
    ctaParent = findViewById(R.id.cta_parent);
    LinearLayout background = findViewById(R.id.background);
  }

  public void setNativeAd(NativeAd nativeAd) {
    String store = nativeAd.getStore();
    String advertiser = nativeAd.getAdvertiser();
    String headline = nativeAd.getHeadline();
    String body = nativeAd.getBody();
    String cta = nativeAd.getCallToAction();
    Double starRating = nativeAd.getStarRating();
    NativeAd.Image icon = nativeAd.getIcon();

    // The whole CTA container is registered as the call-to-action view, not just the button, so
    // taps anywhere in it count as CTA clicks.
    nativeAdView.setCallToActionView(ctaParent);
    nativeAdView.setHeadlineView(headlineView);
    nativeAdView.setMediaView(mediaView);

    boolean storeExists = !isNullOrEmpty(nativeAd.getStore());
    boolean advertiserExists = !isNullOrEmpty(nativeAd.getAdvertiser());
    // Ads with only a store keep the layout's line count.
    if (!(storeExists && !advertiserExists)) {
      // Traced by case: advertiser only gives 1 line, both present gives 1 line, and neither
      // present falls to the next branch and gets 3 lines.
      if (advertiserExists && !storeExists) {
        bodyView.setLines(1);
      } else if (isNullOrEmpty(nativeAd.getAdvertiser()) || isNullOrEmpty(nativeAd.getStore())) {
        bodyView.setLines(3);
      } else {
        bodyView.setLines(1);
      }
    }

    headlineView.setText(headline);
    ctaButton.setText(cta);

    if (starRating != null && starRating > 0) {

    } else {


    }

    bodyView.setText(body);
    bodyView.setVisibility(View.VISIBLE);
    nativeAdView.setBodyView(bodyView);

    // A missing icon hides the icon view, so no stale image from a previous ad is left showing.
    if (icon != null) {
      iconView.setVisibility(View.VISIBLE);
      iconView.setImageDrawable(icon.getDrawable());
    } else {
      iconView.setVisibility(View.GONE);
    }

    // The ad is bound last, after all asset views have been registered on the NativeAdView.
    nativeAdView.setNativeAd(nativeAd);
  }

  public void setStyles(NativeAdStyles styles) {
    this.styles = styles;

    // invalidate() redraws the view and requestLayout() remeasures it, so a new styles object
    // takes effect.
    this.invalidate();
    this.requestLayout();
  }
}
