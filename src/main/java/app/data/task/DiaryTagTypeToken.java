/*
 * Gson TypeToken subclass that captures the generic type List<FontItem> for deserialization.
 */
package app.data.task;

import com.google.gson.reflect.TypeToken;

import app.diary.model.FontItem;

import java.util.List;

public class DiaryTagTypeToken extends TypeToken<List<FontItem>> {
   public DiaryTagTypeToken(DiaryRepository repository) {
      super();
   }
}
