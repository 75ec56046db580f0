/*
 * Loads a drawable resource, preferring the AppCompat loader with an optional theme and falling
 * back to the framework Resources lookup. A NoClassDefFoundError clears the shared volatile flag,
 * which turns the AppCompat path off for every later call in the process.
 */
package graphics.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

public final class DrawableLoader {
    public static volatile boolean compatEnabled = true;

    public static Drawable loadDrawable(Context requestorContext, Context resourceContext, int resId, Resources.Theme theme) {
        try {
            if (compatEnabled) {
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(resourceContext, theme) : resourceContext, resId);
            }
        } catch (NoClassDefFoundError e) {
            compatEnabled = false;
        } catch (IllegalStateException e) {
            // When the resource belongs to the caller's own package, the error is rethrown. For
            // another package, the drawable is loaded without a theme through ContextCompat.
            if (requestorContext.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(resourceContext, resId);
        } catch (Resources.NotFoundException e) {
            // Falls through to the framework lookup below.
        }
        // Reached when the flag is off or the AppCompat lookup threw NoClassDefFoundError or
        // NotFoundException. When no theme is given, the resource context's own theme is used.
        Resources.Theme drawableTheme = theme == null ? resourceContext.getTheme() : theme;
        Resources resources = resourceContext.getResources();
        return resources.getDrawable(resId, drawableTheme);
    }
}
