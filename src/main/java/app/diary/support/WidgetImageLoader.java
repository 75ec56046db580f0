/*
 * Loads an image from a URL or path with Glide and puts it into one view of a RemoteViews,
 * blocking the calling thread until the bitmap is ready.
 */
package app.diary.support;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.zalnotec.diarymylife.journal.diarywithlock.App;

public class WidgetImageLoader {

    public static void loadImage(RemoteViews remoteViews, int id, String url) {
        try {
            // blocking bitmap load at the original size
            com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(App.context).asBitmap();
            request = request.load(url);
            // get waits for the decode. Any load error ends in the catch and leaves the view's
            // image unchanged.
            remoteViews.setImageViewBitmap(id, (Bitmap) ((com.bumptech.glide.request.FutureTarget) request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE)).get());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
