package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import model.Mood;

import prefs.PreferenceHelper;

import com.bumptech.glide.request.FutureTarget;

import util.ImageLoader;

public class MoodView extends AppCompatImageView {
    public static final int DEFAULT_VALUE = 0;

    public MoodView(Context context) {
        super(context);
    }

    public MoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadMood(Mood mood, boolean export) {
        String moodName = PreferenceHelper.get("prefMoodId", "emoji", String.class);
        String assetName = mood.name().toLowerCase() + ".png";
        String path = "file:///android_asset/mood/" + moodName + "/" + assetName;

        if (export) {
            FutureTarget future = null;
            try {
                RequestBuilder requestBuilder = Glide.with(getContext()).asBitmap();
                requestBuilder.load(path);
                // Integer.MIN_VALUE for both sides is Glide's original-size value, so the asset is
                // not scaled.
                future = (FutureTarget) requestBuilder.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                Bitmap bitmap = (Bitmap) future.get();
                // The copy is kept because clearing the future in finally hands the loaded bitmap
                // back to Glide for reuse.
                setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (future != null) {
                    Glide.with(getContext()).clear(future);
                }
            }
        } else {
            ImageLoader.load(this, path, 0, 0);
        }
    }

    public void setData(Mood mood) {
        loadMood(mood, false);
    }
}
