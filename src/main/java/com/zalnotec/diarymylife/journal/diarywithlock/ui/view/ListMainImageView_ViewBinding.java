/*
 * Binds ListMainImageView's count text and its four image views by id, and clears them again. Each
 * lookup uses findRequiredView, so a missing id fails at bind time rather than later. Unbinding
 * may happen only once.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.Utils;

public class ListMainImageView_ViewBinding implements Unbinder {
    public ListMainImageView target;

    public ListMainImageView_ViewBinding(ListMainImageView target, View source) {
        this.target = target;

        target.tvCount = Utils.castView(Utils.findRequiredView(source, R.id.tvCount, "field 'tvCount'"), R.id.tvCount, "field 'tvCount'", TextView.class);
        // The four views are gathered in id order, so imageViews.get(i) is the slot for item i in
        // ListMainImageView.setData.
        ImageView[] views = {Utils.castView(Utils.findRequiredView(source, R.id.image1, "field 'imageViews'"), R.id.image1, "field 'imageViews'", ImageView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.image2, "field 'imageViews'"), R.id.image2, "field 'imageViews'", ImageView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.image3, "field 'imageViews'"), R.id.image3, "field 'imageViews'", ImageView.class),
                Utils.castView(Utils.findRequiredView(source, R.id.image4, "field 'imageViews'"), R.id.image4, "field 'imageViews'", ImageView.class)};
        target.imageViews = Utils.listFilteringNull(views);
    }

    @Override
    public void unbind() {
        ListMainImageView target = this.target;
        // A second unbind throws instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.imageViews = null;
    }
}
