package model;

import com.google.gson.annotations.SerializedName;

import app.diary.model.ContentItem;

/** A content block kept in a file of its own. */
public abstract class ContentMediaItem implements ContentItem {

    @SerializedName("path")
    private String path;

    protected ContentMediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
