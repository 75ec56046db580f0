package app.diary.support;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.zalnotec.diarymylife.journal.diarywithlock.App;

public class WidgetImageLoader {

    public static void loadImage(RemoteViews remoteViews, int id, String url) {
        try {
            // blocking bitmap load at the original size
            com.bumptech.glide.h_2 request = com.bumptech.glide.b_2.d(App.context).a();
            request.L = url;
            request.N = true;
            // Any failure, such as a bad URL or a failed decode, is only printed, and the image
            // view keeps its previous bitmap
            remoteViews.setImageViewBitmap(id, (Bitmap) ((i3.e_2) request.G(Integer.MIN_VALUE, Integer.MIN_VALUE)).get());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
