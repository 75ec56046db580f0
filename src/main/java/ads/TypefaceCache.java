/*
 * Memoizes typefaces loaded from app assets, keyed by asset path, so each path is created once and
 * later calls return the same Typeface instance.
 */
package ads;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
  public static Map<String, Typeface> typefaceCache = new HashMap<>();

  public static Typeface loadTypeface(Context ctx, String path) {
    if (!typefaceCache.containsKey(path)) {
      Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), path);
      typefaceCache.put(path, typeface);
    }
    return typefaceCache.get(path);
  }

}
