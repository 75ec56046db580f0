/*
 * An editable text block of a diary entry. setData loads a TextContent into the EditText, then
 * applyStyle sets color, optional gravity, font, bold and italic style, and underline from it.
 * applyFormat writes a format dialog's result into that same TextContent before restyling. The
 * TextContent is shared state: getData copies the current edited text back into it before
 * returning it. setEnabled switches between editing and read-only display, and the delete button
 * reports to a Listener.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.ui.view;

import app.diary.model.TextContent;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.dialog.FormatTextDialog;

import style.TextStyle;

import ads.TypefaceCache;

public class ContentTextView extends FrameLayout {

    public interface Listener {
        void onDelete();
    }

    @BindView(R.id.edit)
    public AppCompatEditText editText;
    @BindView(R.id.buttonDelete)
    public View buttonDelete;

    @BindDimen(R.dimen._20sdp)
    public int d20x;
    @BindDimen(R.dimen._8sdp)
    public int d8x;

    public Listener listener;
    public TextContent data;
    /**
     * Read only in setEnabled, so a change through setShowDelete shows up at the next setEnabled
     * call.
     */
    public boolean showDelete = true;
    /**
     * Read in applyStyle; when false, the EditText keeps whatever gravity it already has.
     */
    public boolean useGravity = true;

    public ContentTextView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_content_text, this, true);
        ButterKnife.bind(this, this);
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_content_text, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Requires data to be set. Bold and italic together give BOLD_ITALIC. An empty font path
     * styles the EditText's current typeface rather than a font loaded through TypefaceCache.
     */
    public final void applyStyle() {
        editText.setTextColor(data.getColor());
        if (useGravity) {
            editText.setGravity(data.getGravity());
        }
        TextPaint paint = editText.getPaint();
        boolean isBold = data.getTextStyle().contains(TextStyle.BOLD);
        boolean isItalic = data.getTextStyle().contains(TextStyle.ITALIC);
        int typeStyle = Typeface.NORMAL;
        if (isBold && isItalic) {
            typeStyle = Typeface.BOLD_ITALIC;
        } else if (isBold) {
            typeStyle = Typeface.BOLD;
        } else if (isItalic) {
            typeStyle = Typeface.ITALIC;
        }
        String fontPath = data.getFont();
        Typeface font = editText.getTypeface();
        if (!TextUtils.isEmpty(fontPath)) {
            font = TypefaceCache.loadTypeface(getContext(), fontPath);
        }
        font = Typeface.create(font, typeStyle);
        editText.setTypeface(font);
        // Underline is a paint flag, so it is set or cleared each time. Clearing with the inverted
        // mask leaves the other paint flags untouched.
        if (data.getTextStyle().contains(TextStyle.UNDERLINE)) {
            paint.setFlags(paint.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            paint.setFlags(paint.getFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        }
    }

    /**
     * Overwrites gravity, color, font and text styles on the shared data, so the change is still
     * there when getData is read later.
     */
    public void applyFormat(FormatTextDialog.FormatListener.FormatResult result) {
        data.setGravity(result.gravity);
        data.setColor(result.color);
        data.setFont(result.fontPath);
        data.setTextStyle(result.textStyles);
        applyStyle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // While enabled, the right padding grows from d8x to d20x; the other three sides stay d8x.
        editText.setPadding(d8x, d8x, enabled ? d20x : d8x, d8x);
        editText.setEnabled(enabled);
        // The delete button shows only when editing is enabled and showDelete is true.
        buttonDelete.setVisibility(enabled && showDelete ? VISIBLE : GONE);
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setUseGravity(boolean useGravity) {
        this.useGravity = useGravity;
    }

    /**
     * Text size is applied in raw pixels (COMPLEX_UNIT_PX), so data.getTextSize must hold pixels.
     * applyStyle comes last because it reads the data just stored.
     */
    public void setData(TextContent data) {
        this.data = data;
        editText.setBackgroundResource(R.drawable.bg_edit_content);
        editText.setText(data.getText());
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.getTextSize());
        editText.setHint(data.getHint());
        applyStyle();
    }

    /**
     * This is the only place the edited text is written back; reading the data field directly
     * gives the text from the last setData or getData.
     */
    public TextContent getData() {
        data.setText(getText());
        return data;
    }

    public String getText() {
        return editText.getText().toString();
    }

    @OnClick(R.id.buttonDelete)
    public void onDelete() {
        if (listener != null) listener.onDelete();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
