/*
 * Binds TagView's name text by id and clears it again. findRequiredView makes a missing id fail at
 * bind time. A second unbind throws IllegalStateException.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import butterknife.internal.Utils;

public class TagView_ViewBinding implements Unbinder {
    public TagView target;

    public TagView_ViewBinding(TagView target, View source) {
        this.target = target;

        target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        TagView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}
