package support;

import android.media.MediaMetadataRetriever;

/** Facts about media files. */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** Length of an audio or video file in milliseconds; 0 when it cannot be read. */
    public static long getDurationMillis(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? Long.parseLong(duration) : 0L;
        } catch (RuntimeException e) {
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
