/*
 * Declares the write side of an HTTP/2 connection: the connection preface, sending and
 * acknowledging settings, per-stream headers and data, ping, stream reset, go-away and window
 * updates, plus flush and close. Each stream-level call takes a stream id. maxDataLength reports
 * the largest data size an implementation accepts per data call.
 */
package http2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.Settings;
import okio.Buffer;

public interface FrameWriter extends Closeable {
    void ackSettings(Settings peerSettings) throws IOException;

    void connectionPreface() throws IOException;

    void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

    void flush() throws IOException;

    void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData);

    void headers(boolean outFinished, boolean flushData, int streamId, int associatedStreamId, List<Header> headerBlock) throws IOException;

    int maxDataLength();

    void ping(boolean ack, int payload1, int payload2) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    void sendSettings(Settings settings) throws IOException;

    void windowUpdate(int streamId, long windowSizeIncrement);
}
