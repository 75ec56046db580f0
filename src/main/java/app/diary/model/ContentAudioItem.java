package app.diary.model;

import com.google.gson.annotations.SerializedName;

import model.ContentMediaItem;

/** A drawing in the entry, shown at a share of the content width. */
public class ContentAudioItem extends ContentMediaItem {

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    /** Share of the content width; 0 shows it at its own size. */
    @SerializedName("percentWidth")
    private float percentWidth;

    public ContentAudioItem(String path, int width, int height) {
        super(path);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getPercentWidth() {
        return percentWidth;
    }

    public void setPercentWidth(float percentWidth) {
        this.percentWidth = percentWidth;
    }
}
