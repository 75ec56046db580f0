package app.diary.support;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jibase.utils.RuntimeTypeAdapterFactory;

import app.diary.model.ContentAudioItem;
import app.diary.model.ContentItem;
import app.diary.model.ContentPhotoItem;
import app.diary.model.ContentVideoItem;
import app.diary.model.TextContent;

import java.util.List;

/**
 * Holds two Gson instances: a plain one used by fromJson, and gsonWithTypes, which reads and
 * writes ContentItem lists with a type field naming each item's subclass. The content converters
 * build gsonWithTypes on first use, so callers need not call initGson themselves.
 */
public class GsonHelper {

    public static Gson gsonWithTypes;
    public static Gson gson = new Gson();


    /**
     * Any parse failure, including malformed JSON, is printed and turned into null, so callers
     * cannot tell bad input from a JSON null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static void initGson() {
        final GsonBuilder gsonBuilder = new GsonBuilder()
                .serializeSpecialFloatingPointValues();
        RuntimeTypeAdapterFactory<ContentItem> contentAdapterFactory =
                new RuntimeTypeAdapterFactory<>(ContentItem.class, "type", false, null);
        contentAdapterFactory.registerSubtype(TextContent.class, "ContentText");
        contentAdapterFactory.registerSubtype(ContentPhotoItem.class, "ContentImage");
        contentAdapterFactory.registerSubtype(ContentVideoItem.class, "ContentVoice");
        contentAdapterFactory.registerSubtype(ContentAudioItem.class, "ContentDraw");
        gsonBuilder.registerTypeAdapterFactory(contentAdapterFactory);
        gsonWithTypes = gsonBuilder.create();
    }

    /**
     * Room type converters for the diary `content` column: the content list as typed JSON.
     */
    public static String contentsToJson(List<ContentItem> contents) {
        if (gsonWithTypes == null) {
            initGson();
        }
        // A null list is stored as null, and contentsFromJson turns a null column back into null
        // rather than an empty list.
        return contents == null ? null : gsonWithTypes.toJson(contents, new ContentListTypeToken().getType());
    }

    public static List<ContentItem> contentsFromJson(String json) {
        if (gsonWithTypes == null) {
            initGson();
        }
        return json == null ? null : gsonWithTypes.fromJson(json, new ContentListTypeToken().getType());
    }

}
