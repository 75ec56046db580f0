package app.diary.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the font list in assets/json/fonts.json: a display name and the font file's asset path.
 */
public class FontItem {

    @SerializedName("name")
    private String name;

    @SerializedName("path")
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
