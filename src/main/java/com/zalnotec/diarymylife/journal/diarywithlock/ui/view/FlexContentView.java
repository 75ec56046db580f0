/*
 * Holds the body of a diary entry as an ordered flex row of text, image, draw and voice child
 * views, each wrapping one model item. setData rebuilds the children from a list of items, and
 * getData reads the items back in child order. setEnabled switches between an enabled state, which
 * keeps a text view at the end, and a disabled state, which drops a trailing empty one. Image and
 * draw children are sized by computeSize from the screen width. Their listener classes send delete
 * and resize callbacks back to removeItem and resizeItem, which record deleted paths and replace
 * layout params.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import app.diary.model.ContentAudioItem;
import app.diary.model.ContentItem;
import app.diary.model.ContentPhotoItem;
import app.diary.model.ContentVideoItem;
import app.diary.model.TextContent;
import app.support.StatementBinder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.FormatTextDialog;
import com.google.android.flexbox.FlexboxLayout;

import com.bumptech.glide.request.FutureTarget;

import util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FlexContentView extends FlexboxLayout {
    /**
     * Filled with a pixel size by ButterKnife.bind in each constructor and subtracted from
     * screenWidth in computeSize.
     */
    @BindDimen(R.dimen._16sdp)
    public int paddingContainer;

    public ContentListener listener;

    /**
     * Format of the last text item loaded by setData, or null until one is loaded; addTextView
     * applies it when formatText is true.
     */
    public FormatTextDialog.FormatListener.FormatResult lastTextFormat;
    /**
     * Set by setExport; when true, image and draw children block on Glide for their bitmap instead
     * of going through ImageLoader.
     */
    public boolean exportMode;
    /**
     * Number of media items loaded by the latest setData; the add methods called on their own do
     * not change it.
     */
    public int attrCount = 0;
    /**
     * Display width in pixels, read once at construction; every media width in computeSize is
     * based on it.
     */
    public int screenWidth = 0;

    /**
     * Paths passed to removeItem, in call order; setData does not clear it, and a path removed
     * twice appears twice.
     */
    public List<String> deletedItems = new ArrayList<>();

    public FlexContentView(Context context) {
        super(context);
        // Binding runs here, so paddingContainer is set before computeSize can run.
        ButterKnife.bind(this, this);
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public FlexContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, this);
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Scales an item to percentWidth of the usable width and keeps its aspect ratio, with casts
     * that truncate. For example, 1000x500 at 0.5 with screenWidth 1080 and padding 48 gives w =
     * 0.5 * 1032 = 516 and h = 516 / 2.0 = 258. A percentWidth of 0 means full width, and a height
     * of 0 makes the ratio infinite, so h is 0.
     */
    public final Size computeSize(int width, int height, float percentWidth) {
        float ratio = 1.0f * width / height;
        if (percentWidth == 0) {
            percentWidth = 1.0f;
        }
        int w = (int) (percentWidth * (screenWidth - paddingContainer));
        int h = (int) (w / ratio);
        return new Size(w, h);
    }

    /**
     * Adds a draw child sized by computeSize. If appendTextView is set and a text view is last, an
     * empty one stays last and the draw view goes before it. Otherwise the draw view is appended
     * and a new default text view follows it, so the row still ends in a text view. For example,
     * [text "hi"] becomes [text "hi", draw, empty text].
     */
    public final void addDrawView(ContentAudioItem data, boolean appendTextView) {
        ContentDrawView drawView = new ContentDrawView(getContext());
        boolean export = exportMode;
        drawView.data = data;
        // select the preset whose percentage matches the item's width
        for (int i = 0; i < drawView.widthPercents.length; i++) {
            // This is an exact float comparison; if no preset equals the item's percentage,
            // percentIndex keeps its initial value.
            if (drawView.widthPercents[i] == drawView.data.getPercentWidth()) {
                drawView.percentIndex = i;
                break;
            }
        }
        if (export) {
            // exporting needs the bitmap right away, so it is loaded synchronously
            try {
                DisplayMetrics displayMetrics = drawView.getContext().getResources().getDisplayMetrics();
                RequestBuilder requestBuilder = Glide.with(drawView.getContext()).asBitmap();
                requestBuilder.load(data.getPath());
                // Requests the bitmap at the display's size and waits in get(); on any failure the
                // stack trace is printed and the image view is left without this bitmap.
                Bitmap bitmap = (Bitmap) ((FutureTarget) requestBuilder.submit(displayMetrics.widthPixels,
                        displayMetrics.heightPixels)).get();
                drawView.imageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ImageLoader.load(drawView.imageView, data.getPath(), 0, 0);
        }
        // Copies the container's current state, because setEnabled only reaches children that
        // already exist.
        drawView.setEnabled(isEnabled());
        drawView.setListener(new DrawListener(this, drawView));

        Size size = computeSize(data.getWidth(), data.getHeight(), data.getPercentWidth());
        int w = size.getWidth();
        int h = size.getHeight();

        LayoutParams params = new LayoutParams(w, h);

        if (appendTextView && getChildCount() > 0) {
            View lastView = getChildAt(getChildCount() - 1);
            if (lastView instanceof ContentTextView) {
                CharSequence content = ((ContentTextView) lastView).getText();
                if (TextUtils.isEmpty(content)) {
                    addView(drawView, getChildCount() - 1, params);
                } else {
                    addView(drawView, params);
                    // Passing true gives the new text view lastTextFormat.
                    addTextView(TextContent.newDefault(getContext()), true);
                }
                return;
            }
        }
        addView(drawView, params);
    }

    /**
     * Uses the same placement and sizing rules as addDrawView, but for a photo item with an
     * ImageListener.
     */
    public final void addImageView(ContentPhotoItem data, boolean appendTextView) {
        ContentImageView contentImageView = new ContentImageView(getContext());
        boolean export = exportMode;
        contentImageView.data = data;
        // select the preset whose percentage matches the item's width
        for (int i = 0; i < contentImageView.widthPercents.length; i++) {
            if (contentImageView.widthPercents[i] == contentImageView.data.getPercentWidth()) {
                contentImageView.percentIndex = i;
                break;
            }
        }
        if (export) {
            // exporting needs the bitmap right away, so it is loaded synchronously
            try {
                DisplayMetrics displayMetrics = contentImageView.getContext().getResources().getDisplayMetrics();
                RequestBuilder requestBuilder = Glide.with(contentImageView.getContext()).asBitmap();
                requestBuilder.load(data.getPath());
                Bitmap bitmap = (Bitmap) ((FutureTarget) requestBuilder.submit(displayMetrics.widthPixels,
                        displayMetrics.heightPixels)).get();
                contentImageView.imageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ImageLoader.load(contentImageView.imageView, data.getPath(), 0, 0);
        }
        contentImageView.setEnabled(isEnabled());
        contentImageView.setListener(new ImageListener(this, contentImageView));

        Size size = computeSize(data.getWidth(), data.getHeight(), data.getPercentWidth());
        int w = size.getWidth();
        int h = size.getHeight();

        LayoutParams params = new LayoutParams(w, h);

        if (appendTextView && getChildCount() > 0) {
            View lastView = getChildAt(getChildCount() - 1);
            if (lastView instanceof ContentTextView) {
                CharSequence content = ((ContentTextView) lastView).getText();
                if (TextUtils.isEmpty(content)) {
                    addView(contentImageView, getChildCount() - 1, params);
                } else {
                    addView(contentImageView, params);
                    addTextView(TextContent.newDefault(getContext()), true);
                }
                return;
            }
        }
        addView(contentImageView, params);
    }

    /**
     * Appends a text child that fills the width and wraps its height. When formatText is true and
     * a format is stored, lastTextFormat is applied after the item's data is set.
     */
    public final void addTextView(TextContent data, boolean formatText) {
        ContentTextView textView = new ContentTextView(getContext());
        textView.setData(data);
        textView.setEnabled(isEnabled());
        textView.setListener(new StatementBinder(this, textView));
        if (formatText && lastTextFormat != null) {
            textView.applyFormat(lastTextFormat);
        }
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Uses the same placement rules as addDrawView, but voice children fill the width and wrap
     * their height, so computeSize is not used.
     */
    public final void addVoiceView(ContentVideoItem data, boolean appendTextView) {
        ContentVoiceView contentVoiceView = new ContentVoiceView(getContext());
        contentVoiceView.setData(data);
        contentVoiceView.setEnabled(isEnabled());
        contentVoiceView.setListener(new VoiceListener(this, contentVoiceView));

        if (appendTextView && getChildCount() > 0) {
            View lastView = getChildAt(getChildCount() - 1);
            if (lastView instanceof ContentTextView) {
                CharSequence content = ((ContentTextView) lastView).getText();
                if (TextUtils.isEmpty(content)) {
                    addView(contentVoiceView, getChildCount() - 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                } else {
                    addView(contentVoiceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    addTextView(TextContent.newDefault(getContext()), true);
                }
                return;
            }
        }
        addView(contentVoiceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns attrCount, which only setData updates.
     */
    public int getCountOfAttr() {
        return attrCount;
    }

    /**
     * Collects each child's item in child order and skips text views with empty text, such as the
     * trailing one setEnabled adds. Children of any other type are ignored.
     */
    public List<ContentItem> getData() {
        List<ContentItem> data = new ArrayList<>();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ContentTextView) {
                ContentTextView view = (ContentTextView) child;
                if (TextUtils.isEmpty(view.getText())) {
                    continue;
                }
                data.add(view.getData());
            } else if (child instanceof ContentImageView) {
                ContentImageView view = (ContentImageView) child;
                data.add(view.getData());
            } else if (child instanceof ContentDrawView) {
                ContentDrawView view = (ContentDrawView) child;
                data.add(view.getData());
            } else if (child instanceof ContentVoiceView) {
                ContentVoiceView view = (ContentVoiceView) child;
                data.add(view.getData());
            }
        }
        return data;
    }

    public List<String> getDeletedItems() {
        return deletedItems;
    }

    /**
     * Replaces all children with views for the items in order and recounts media. Media are added
     * with appendTextView false, so no text views are inserted while loading. Items of other types
     * are skipped, and each text item overwrites lastTextFormat, so the last one wins.
     */
    public void setData(List<ContentItem> items) {
        removeAllViews();
        attrCount = 0;
        for (ContentItem item : items) {
            if (item instanceof TextContent) {
                TextContent textItem = (TextContent) item;
                addTextView(textItem, false);
                lastTextFormat = new FormatTextDialog.FormatListener.FormatResult(textItem.getGravity(),
                        textItem.getTextStyle(), textItem.getFont(), textItem.getColor());
            } else if (item instanceof ContentPhotoItem) {
                attrCount++;
                addImageView((ContentPhotoItem) item, false);
            } else if (item instanceof ContentAudioItem) {
                attrCount++;
                addDrawView((ContentAudioItem) item, false);
            } else if (item instanceof ContentVideoItem) {
                attrCount++;
                addVoiceView((ContentVideoItem) item, false);
            }
        }
    }

    /**
     * When enabled, adds a default formatted text view if the row is empty or ends in a non-text
     * child. When disabled, removes a trailing text view only if it is empty. The state is then
     * passed to every child, including one just added.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (isEnabled()) {
            if (getChildCount() == 0 || !(getChildAt(getChildCount() - 1) instanceof ContentTextView)) {
                addTextView(TextContent.newDefault(getContext()), true);
            }
        } else {
            if (getChildCount() > 0) {
                View lastView = getChildAt(getChildCount() - 1);
                if (lastView instanceof ContentTextView) {
                    CharSequence content = ((ContentTextView) lastView).getText();
                    if (TextUtils.isEmpty(content)) {
                        removeViewAt(getChildCount() - 1);
                    }
                }
            }
        }
        boolean enabled1 = isEnabled();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setEnabled(enabled1);
        }
    }

    public void setExport(boolean exportMode) {
        this.exportMode = exportMode;
    }

    public void setListener(ContentListener listener) {
        this.listener = listener;
    }


    public interface ContentListener {

    }

    /**
     * Takes a deleted media child out of the container and records its file for removal on save.
     */
    public void removeItem(View child, String path) {
        // The path is recorded even when the child is not in this container, in which case
        // removeView does nothing.
        deletedItems.add(path);
        removeView(child);
    }

    /**
     * Gives a resized media child the size computeSize gives for its new share of the width.
     */
    public void resizeItem(View child, int width, int height, float percentWidth) {
        Size size = computeSize(width, height, percentWidth);
        // A fresh params object replaces the old one, so any other layout settings on the child go
        // back to their defaults.
        child.setLayoutParams(new LayoutParams(size.getWidth(), size.getHeight()));
    }

    /**
     * Binds one draw child to its container: delete removes the child and records its path, and
     * resize recomputes the size from the item's stored width and height at the new percentage.
     */
    public static class DrawListener implements ContentDrawView.Listener {
        public final FlexContentView owner;
        public final ContentDrawView view;

        public DrawListener(FlexContentView owner, ContentDrawView view) {
            this.owner = owner;
            this.view = view;
        }

        public void onDelete(String path) {
            owner.removeItem(view, path);
        }

        public void onDrawResize(float percentWidth) {
            owner.resizeItem(view, view.data.getWidth(), view.data.getHeight(), percentWidth);
        }
    }

    /**
     * Sends a photo child's callbacks the same way DrawListener does.
     */
    public static class ImageListener implements ContentImageView.Listener {
        public final FlexContentView owner;
        public final ContentImageView view;

        public ImageListener(FlexContentView owner, ContentImageView view) {
            this.owner = owner;
            this.view = view;
        }

        public void onDelete(String path) {
            owner.removeItem(view, path);
        }

        public void onImageResize(float percentWidth) {
            owner.resizeItem(view, view.data.getWidth(), view.data.getHeight(), percentWidth);
        }
    }

    /**
     * Sends only deletion to the container, because voice children are sized by match-parent and
     * wrap-content params rather than computeSize.
     */
    public static class VoiceListener implements ContentVoiceView.Listener {
        public final FlexContentView owner;
        public final ContentVoiceView view;

        public VoiceListener(FlexContentView owner, ContentVoiceView view) {
            this.owner = owner;
            this.view = view;
        }

        public void onDelete(String path) {
            owner.removeItem(view, path);
        }
    }
}
