package titles;

import app.diary.model.TextContent;
import app.diary.support.GsonHelper;

/**
 * Room type converter for the diary `title` column: the title block is stored as its JSON.
 */
public class TitleConverter {

    public static String encode(TextContent title) {
        return title == null ? null : GsonHelper.gson.toJson(title);
    }

    public static TextContent decode(String json) {
        return json == null ? null : GsonHelper.fromJson(json, TextContent.class);
    }
}
