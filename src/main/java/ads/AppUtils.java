/*
 * Stateless static Android helpers, each independent of the others. They cover enabling a manifest
 * component, reading image dimensions without decoding pixels, and resolving theme attributes.
 * They also build a link to a Facebook page, open an app's store page with a web fallback, report
 * network connectivity, read an asset as text and tint drawables or image views. Failures are
 * mostly caught and turned into fallback values (0 by 0 size, plain URL, false, empty string)
 * rather than thrown.
 */
package ads;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Size;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class AppUtils {


  public static void enableComponent(Context ctx, Class<?> componentClass) {
    final ComponentName componentName = new ComponentName(ctx, componentClass);
    final PackageManager packageManager = ctx.getPackageManager();
    // DONT_KILL_APP lets the running process survive the state change.
    final int newState = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    final int flags = PackageManager.DONT_KILL_APP;
    packageManager.setComponentEnabledSetting(componentName, newState, flags);
  }


  public static Size getImageSize(String imagePath) {
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Only the header is read, so no bitmap memory is allocated. outWidth and outHeight carry
      // the result; the 0 by 0 fallback applies only when an exception is thrown.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(imagePath, options);
      return new Size(options.outWidth, options.outHeight);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return new Size(0, 0);
  }

  public static int resolveThemeAttr(Context context, int i) {
    TypedValue typedValue = new TypedValue();
    context.getTheme().resolveAttribute(i, typedValue, true);
    // Returns the raw data word after references are followed; for a color attribute this is the
    // color int, and an unresolved attribute leaves 0.
    return typedValue.data;
  }

  /**
   * Picks one of three links: the plain url when the package lookup throws; the facewebmodal form
   * carrying url when the version code is at least 3002850 (e.g. exactly 3002850); otherwise the
   * page form carrying id.
   */
  public static String buildFacebookUrl(Context context, String url, String id) {
    final String FACEBOOK_COMPLETE_URL = "fb://facewebmodal/f?href=" + url;
    final String FACEBOOK_URL = "fb://page/" + id;
    PackageManager packageManager = context.getPackageManager();
    try {
      int versionCode = packageManager.getPackageInfo("=", 0).versionCode;
      if (versionCode >= 3002850) {
        return FACEBOOK_COMPLETE_URL;
      } else {
        return FACEBOOK_URL;
      }
    } catch (PackageManager.NameNotFoundException e) {
      return url; //normal web url
    }
  }

  public static <T> boolean isListEmpty(List<T> list) {
    return list == null || list.isEmpty();
  }

  public static <T> boolean isListNotEmpty(List<T> list) {
    return !isListEmpty(list);
  }


  public static boolean isNetworkAvailable(final Context context) {
    if (context == null) return false;
    final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    if (connectivityManager == null) return false;
    // On Q and later, the active network's transports decide the result: cellular, Wi-Fi or
    // ethernet count as connected. Any other transport, or no active network (null capabilities),
    // gives false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {// 29
      final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
      if (networkCapabilities == null) return false;
      else {
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
          return true;
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
          return true;
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
          return true;
        } else {
          return false;
        }
      }
    } else {
      // Older releases rely on NetworkInfo.isConnected; any exception falls through to false.
      try {
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
          return true;
        }
      } catch (Exception ignored) {
      }
    }
    return false;
  }


  public static void openMarketPage(Context context, String pkg) {
    try {
      // Tries the store app's market scheme first. If no activity handles it, the web store URL is
      // tried, and if that also fails a short toast is shown instead of throwing.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
    } catch (ActivityNotFoundException anfe) {
      try {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg)));
      } catch (Exception ignored) {
        Toast.makeText(context, "unable to find market app", Toast.LENGTH_SHORT).show();
      }
    }
  }

  public static String readAssetText(final Context context, final String file) {
    try {
      final StringBuilder buf = new StringBuilder();
      try (final InputStream readme = context.getAssets().open(file);
           final BufferedReader in = new BufferedReader(new InputStreamReader(readme))) {
        String str;
        // readLine strips line endings and nothing is appended between lines, so a file holding
        // "a\nb" comes back as "ab". Any failure returns an empty string.
        while ((str = in.readLine()) != null) {
          buf.append(str);
        }
        return buf.toString();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
      return "";
    }
  }

  public static void tintDrawableList(int color, List<Drawable> drawables) {
    for (Drawable dr : drawables) {
      // SRC_ATOP keeps each drawable's alpha shape and replaces its colors; a null list or element
      // throws.
      dr.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
  }

  public static void tintDrawables(int color, Drawable... drawables) {
    for (Drawable dr : drawables) {
      dr.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
  }

  public static void tintImageViews(int color, ImageView... imageViews) {
    for (ImageView img : imageViews) {
      // The single-argument setColorFilter applies the color with SRC_ATOP, matching the drawable
      // helpers above.
      img.setColorFilter(color);
    }
  }

}
