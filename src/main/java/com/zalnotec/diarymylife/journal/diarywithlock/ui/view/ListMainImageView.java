/*
 * Shows a preview row of up to four images for a list of content items, with a "+N" counter for
 * the rest. The layout is inflated into the view and then bound, so tvCount and the four image
 * views exist before setData runs.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import app.diary.model.ContentAudioItem;
import app.diary.model.ContentItem;
import app.diary.model.ContentPhotoItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

import util.ImageLoader;

import java.util.List;

public class ListMainImageView extends LinearLayout {
    @BindView(R.id.tvCount)
    public TextView tvCount;

    @BindViews({R.id.image1, R.id.image2, R.id.image3, R.id.image4})
    public List<ImageView> imageViews;

    public ListMainImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_list_image, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Every slot is cleared first, so slots past the new item count lose images from an earlier
     * call. Photo and audio items load from their path; other item types keep the empty path. For
     * example, 6 items fill all four slots and show "+2", while 3 items fill three slots and hide
     * the counter.
     */
    public void setData(List<ContentItem> data) {
        for (ImageView view : imageViews) {
            view.setImageResource(0);
        }

        int limit = Math.min(data.size(), 4);

        for (int i = 0; i < limit; i++) {
            ContentItem item = data.get(i);
            String path = "";
            if (item instanceof ContentPhotoItem) {
                path = ((ContentPhotoItem) item).getPath();
            } else if (item instanceof ContentAudioItem) {
                path = ((ContentAudioItem) item).getPath();
            }
            ImageView view = imageViews.get(i);
            ImageLoader.load(view, path, 0, 0);
        }

        if (data.size() > 4){
            tvCount.setVisibility(VISIBLE);
            tvCount.setText(new StringBuilder("+").append(data.size() - 4).toString());
        } else {
            tvCount.setVisibility(GONE);
        }
    }
}
