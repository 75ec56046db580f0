/*
 * A Picasso request handler that claims file URIs whose first path segment is android_asset. It
 * then opens the rest of the path through the app's AssetManager. The stream is returned as an
 * Okio source and marked as loaded from disk.
 */
package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;

/**
 * A {@link RequestHandler} for loading images from {@code file:///android_asset/*}.
 */
public class AssetRequestHandler extends RequestHandler {
  private static final String ANDROID_ASSET = "android_asset";
  private static final int ASSET_PREFIX_LENGTH =
      (ContentResolver.SCHEME_FILE + ":///" + ANDROID_ASSET + '/').length();

  public final Context context;

  public AssetRequestHandler(Context context) {
    this.context = context;
  }

  @Override public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    return (ContentResolver.SCHEME_FILE.equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty() && ANDROID_ASSET.equals(uri.getPathSegments().get(0)));
  }

  public AssetManager assets;
  public final Object assetsLock = new Object();

  @Override public RequestHandler.Result load(Request data, int networkPolicy) throws IOException {
    // The AssetManager is fetched on the first load and kept; the lock keeps concurrent first
    // loads from each fetching it.
    if (assets == null) {
      synchronized (assetsLock) {
        if (assets == null) {
          assets = context.getAssets();
        }
      }
    }

    // The substring assumes the URI string starts with exactly the 22-character prefix that
    // canHandleRequest's checks imply.
    return new RequestHandler.Result(Okio.source(assets.open(data.uri.toString().substring(ASSET_PREFIX_LENGTH))),
        Picasso.LoadedFrom.DISK);
  }
}
