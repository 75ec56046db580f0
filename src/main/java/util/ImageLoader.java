package util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/** Loads a picture (file path, asset or web address, as text or Uri) into an image view with Glide. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** width and height above 0 resize the picture to them; otherwise it takes the view's size. */
    public static void load(ImageView view, Object path, int width, int height) {
        RequestBuilder<Drawable> request = Glide.with(view).load(path);
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(view);
    }

    public static void loadImage(ImageView view, Object path, int width, int height) {
        load(view, path, width, height);
    }
}
