/*
 * Describes one styled text block, used both as a content item and as a diary title. It stores
 * color, font name, gravity, text, hint, pixel size and a list of styles, each bound to a JSON
 * key. The two factories fill in theme and resource defaults from a Context, and the title version
 * adds BOLD and uses a larger size resource. getTextStyle never returns null, but when the field
 * is null the list it returns is not stored, so additions to it are lost.
 */
package app.diary.model;

import android.content.Context;
import android.view.Gravity;

import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.google.gson.annotations.SerializedName;

import ads.AppUtils;
import style.TextStyle;

import java.util.ArrayList;
import java.util.List;

public class TextContent implements ContentItem {

    @SerializedName("color")
    private int color;

    @SerializedName("font")
    private String font;

    @SerializedName("gravity")
    private int gravity;

    @SerializedName("hint")
    private String hint;

    @SerializedName("text")
    private String text;

    @SerializedName("textSize")
    private int textSize;

    @SerializedName("textStyle")
    private List<TextStyle> textStyle;

    /**
     * Builds a body text block with the theme text color, start gravity, the _10ssp size, the
     * normal hint and an empty style list; text and font stay null.
     */
    public static TextContent newDefault(Context context) {

        TextContent textContent = new TextContent();
        textContent.setColor(AppUtils.resolveThemeAttr(context, R.attr.textColor));
        textContent.setGravity(Gravity.START);
        textContent.setTextSize(context.getResources().getDimensionPixelOffset(R.dimen._10ssp));
        textContent.setHint(context.getString(R.string.hint_normal));
        textContent.setTextStyle(new ArrayList<>());
        return textContent;
    }

    public static TextContent newDefaultTitle(Context context) {
        TextContent textContent = new TextContent();
        textContent.setColor(AppUtils.resolveThemeAttr(context, R.attr.textColor));
        textContent.setGravity(Gravity.START);
        textContent.setTextStyle(new ArrayList<>());
        // This step depends on the list set just above; with a null field, getTextStyle would
        // return a throwaway list and BOLD would be lost.
        textContent.getTextStyle().add(TextStyle.BOLD);
        // getDimensionPixelOffset truncates the dimension to a whole pixel count.
        textContent.setTextSize(context.getResources().getDimensionPixelOffset(R.dimen._15ssp));
        textContent.setHint(context.getString(R.string.hint_title));
        return textContent;
    }

    public int getColor() {
        return color;
    }

    public String getFont() {
        return font;
    }

    public int getGravity() {
        return gravity;
    }

    public String getHint() {
        return hint;
    }

    public String getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }

    public List<TextStyle> getTextStyle() {
        // A null field falls back to a new empty list that is not stored, so a caller that wants
        // to change styles must set a list first.
        return textStyle == null ? new ArrayList<>() : textStyle;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextStyle(List<TextStyle> textStyle) {
        this.textStyle = textStyle;
    }
}
