package graphics.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class DrawableLoader {
    public static volatile boolean compatEnabled = true;

    /**
     * The compat loader is tried first. The framework lookup below is used when compat is disabled
     * or reports a missing resource.
     */
    public static Drawable loadDrawable(Context requestorContext, Context resourceContext, int resId, Resources.Theme theme) {
        try {
            if (compatEnabled) {
                return g.a_2.b(theme != null ? new k.c_2(resourceContext, theme) : resourceContext, resId);
            }
        } catch (NoClassDefFoundError e) {
            // The flag is static, so one missing class turns off the compat path for every later
            // call.
            compatEnabled = false;
        } catch (IllegalStateException e) {
            // The error is rethrown for the caller's own package. Only a foreign resource context
            // falls back.
            if (requestorContext.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            Object ignored = f0.a_2.a;
            return f0.a_2.c_2.b(resourceContext, resId);
        } catch (Resources.NotFoundException e) {
            // Falls through to the framework lookup below.
        }
        // A null theme uses the resource context's own theme.
        Resources.Theme drawableTheme = theme == null ? resourceContext.getTheme() : theme;
        Resources resources = resourceContext.getResources();
        ThreadLocal<TypedValue> threadLocal = g0.e_2.a;
        return resources.getDrawable(resId, drawableTheme);
    }
}
