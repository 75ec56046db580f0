package transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import bitmap.BitmapResources;

import engine.LoadedResource;

import gif.AnimatedGifDrawable;

import intrinsics.Checks;

import options.TranscodeOptions;

import pool.BitmapCache;

import types.Classifier;

import java.util.List;

/**
 * Converts a drawable resource to bytes by picking a delegate transcoder from the drawable's
 * runtime type.
 */
public final class DrawableToBytesTranscoder implements Transcoder<Drawable, byte[]> {
    public final Object bitmapPool;
    public final Object bitmapTranscoder;

    public final Object drawableTranscoder;

    public DrawableToBytesTranscoder(Classifier classifier, List argList,
                                     DrawableToBytesTranscoder upstream) {
        Checks.checkNotNullParameter(argList, "arguments");
        this.bitmapPool = classifier;
        this.bitmapTranscoder = argList;
        this.drawableTranscoder = upstream;
    }

    /**
     * The pool wraps bitmaps for the first transcoder. The first transcoder handles BitmapDrawable
     * and the second handles AnimatedGifDrawable.
     */
    public DrawableToBytesTranscoder(BitmapCache pool, Transcoder bitmapBytesTranscoder,
                                     Transcoder gifBytesTranscoder) {
        this.bitmapPool = pool;
        this.bitmapTranscoder = bitmapBytesTranscoder;
        this.drawableTranscoder = gifBytesTranscoder;
    }


    @Override
    public LoadedResource<byte[]> transcode(LoadedResource<Drawable> resourceIn, TranscodeOptions options) {
        Drawable drawable = resourceIn.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is taken out of the drawable and wrapped with the pool, so the bitmap
            // transcoder gets a bitmap resource, not the drawable.
            return ((Transcoder) this.bitmapTranscoder)
                    .transcode(
                            BitmapResources.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapCache) this.bitmapPool), options);
        } else if (drawable instanceof AnimatedGifDrawable) {
            // GIF drawables pass the original resource through unchanged.
            return ((Transcoder) this.drawableTranscoder).transcode(resourceIn, options);
        }
        // Any other drawable type gives null, so callers must handle a null result.
        return null;
    }
}
