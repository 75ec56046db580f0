/*
 * Sets FlexContentView's paddingContainer from the _16sdp dimension as a pixel size, read through
 * the source view's resources. No reference is kept, so unbind has nothing to clear.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class FlexContentView_ViewBinding  implements Unbinder {
    @Deprecated
    public FlexContentView_ViewBinding(FlexContentView target, View source) {
        Context context = source.getContext();
        target.paddingContainer = context.getResources().getDimensionPixelSize(R.dimen._16sdp);
    }

    @Override
    public void unbind() {

    }
}
