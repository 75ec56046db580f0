/*
 * A content block for a ContentPhotoItem, with an image and delete and resize buttons. The
 * constructor inflates its layout, and ButterKnife wires the image and both buttons. Clicks reach
 * onViewClicked, which reports to a listener cast to FlexContentView.ImageListener. A resize click
 * steps percentIndex through widthPercents, writes the fraction to data, and then passes the value
 * read back from data to onImageResize, so data must be set before a resize click. setEnabled
 * shows or hides both buttons together.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import app.diary.model.ContentPhotoItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

public class ContentImageView extends FrameLayout {

    public interface Listener {

    }

    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.buttonDelete)
    public View buttonDelete;
    @BindView(R.id.buttonResize)
    public View buttonResize;

    public Listener listener;
    public ContentPhotoItem data;
    /**
     * Index into widthPercents for the current width. It starts at 0, so the first resize click
     * picks 0.9.
     */
    public int percentIndex;
    // width fractions cycled through by the resize button
    public float[] widthPercents = new float[]{0f, 0.9f, 0.7f, 0.5f, 0.4f, 0.3f};

    public ContentImageView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_content_image, this, true);
        // Binding must follow inflation; until then the bound fields are null.
        ButterKnife.bind(this, this);
    }

    public ContentPhotoItem getData() {
        return data;
    }

    /**
     * Delete is ignored while data is null; otherwise data's path goes to the listener. Resize
     * wraps the index: after 0.3 at index 5, the next click moves to 6, which is past the last
     * index, so it returns to 0 and the width becomes 0f.
     */
    @OnClick({R.id.buttonDelete, R.id.buttonResize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonDelete:
                if (data == null) {
                    return;
                }
                if (listener != null) {
                    ((FlexContentView.ImageListener) listener).onDelete(data.getPath());
                }
                break;
            case R.id.buttonResize:
                percentIndex++;
                if (percentIndex > widthPercents.length - 1) {
                    percentIndex = 0;
                }
                data.setPercentWidth(widthPercents[percentIndex]);
                if (listener != null) {
                    float percentWidth = data.getPercentWidth();
                    ((FlexContentView.ImageListener) listener).onImageResize(percentWidth);
                }
                break;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Both buttons are VISIBLE while enabled and GONE while disabled.
        buttonDelete.setVisibility(enabled ? VISIBLE : GONE);
        buttonResize.setVisibility(!enabled ? GONE : VISIBLE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

}
