package app.diary.support;

import com.google.gson.reflect.TypeToken;

import app.diary.model.ContentItem;

import java.util.List;

/**
 * Carries the full generic type List<ContentItem> to Gson, which type erasure would otherwise
 * lose.
 */
public class ContentListTypeToken extends TypeToken<List<ContentItem>> {
}
