/*
 * Glide transcoder that turns a decoded Drawable into bytes by choosing a path from its runtime
 * type. For a BitmapDrawable, the Bitmap is wrapped in a BitmapResource with the pool and passed
 * to the bitmap transcoder. A GifDrawable resource goes unchanged to the GIF transcoder, and any
 * other drawable gives null. The three fields are typed Object and cast when used, so whatever a
 * constructor stores must suit those casts.
 */
package transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import kotlin.reflect.KClassifier;

import java.util.List;

public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final Object bitmapPool;
    public final Object bitmapTranscoder;

    public final Object drawableTranscoder;

    /**
     * A null argument list fails at once. transcode casts these fields to BitmapPool and
     * ResourceTranscoder, so only objects of those types work there.
     */
    public DrawableToBytesTranscoder(KClassifier classifier, List argList,
                                     DrawableToBytesTranscoder upstream) {
        Intrinsics.checkNotNullParameter(argList, "arguments");
        this.bitmapPool = classifier;
        this.bitmapTranscoder = argList;
        this.drawableTranscoder = upstream;
    }

    /**
     * The pool wraps bitmaps for the first transcoder. The first transcoder handles BitmapDrawable
     * and the second handles GifDrawable.
     */
    public DrawableToBytesTranscoder(BitmapPool pool, ResourceTranscoder bitmapBytesTranscoder,
                                     ResourceTranscoder gifBytesTranscoder) {
        this.bitmapPool = pool;
        this.bitmapTranscoder = bitmapBytesTranscoder;
        this.drawableTranscoder = gifBytesTranscoder;
    }


    @Override
    public Resource<byte[]> transcode(Resource<Drawable> resourceIn, Options options) {
        Drawable drawable = resourceIn.get();
        if (drawable instanceof BitmapDrawable) {
            return ((ResourceTranscoder) this.bitmapTranscoder)
                    .transcode(
                            BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // The original Drawable resource is passed on; it is not wrapped or converted first.
            return ((ResourceTranscoder) this.drawableTranscoder).transcode(resourceIn, options);
        }
        // Reached for drawable types other than bitmap and GIF, for example a ColorDrawable.
        return null;
    }
}
