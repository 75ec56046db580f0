package app.diary.support;

import android.content.Context;

import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;

/**
 * An RxJava Function that does one of four jobs, chosen by the constructor used; receiver and
 * argument are fixed in advance and obj comes from the stream. Mode 0 writes exported text to a
 * temp file and copies it into shared Documents storage under the given name plus ".txt". The
 * other modes forward their stored values and obj to static in-app messaging helpers of matching
 * types. A receiver or argument of the wrong type fails its cast when apply runs.
 */
public final class ExportFunction implements Function {
    public final int mode;
    public final Object receiver;
    public final Object argument;

    public ExportFunction(Context receiver, String argument) {
        this.mode = 0;
        this.receiver = receiver;
        this.argument = argument;
    }

    public ExportFunction(ImpressionStorageClient receiver, HashSet argument) {
        this.mode = 1;
        this.receiver = receiver;
        this.argument = argument;
    }

    public ExportFunction(InAppMessageStreamManager receiver, Maybe argument) {
        this.mode = 2;
        this.receiver = receiver;
        this.argument = argument;
    }

    public ExportFunction(RateLimiterClient receiver, RateLimit argument) {
        this.mode = 3;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        switch (this.mode) {           case 0:
                Context context = (Context) this.receiver;
                String fileName = (String) this.argument;
                String content = (String) obj;
                // The fixed name means each text export overwrites the previous temp file.
                File file = new File(context.getFilesDir(), "temp_export");
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    fileOutputStream.write(content.getBytes());
                } finally {
                    // Closed in finally so the handle is released even if the write throws; that
                    // exception still reaches the stream's error path.
                    fileOutputStream.close();
                }
                // Yields the new Uri, or null if the copy failed; the temp file stays in app
                // storage either way.
                return ExportHelper.saveToMediaStore(context, fileName + ".txt", "text/plain", file);
            case 1:
                // Modes 1 to 3 only hand their stored values and obj to the named static helpers.
                return ImpressionStorageClient.f((ImpressionStorageClient) this.receiver, (HashSet) this.argument, (CampaignImpressionList) obj);
            case 2:
                return InAppMessageStreamManager.n((InAppMessageStreamManager) this.receiver, (Maybe) this.argument, (CampaignImpressionList) obj);
            default:
                return RateLimiterClient.e((RateLimiterClient) this.receiver, (RateLimit) this.argument, (RateLimitProto.RateLimit) obj);
        }
    }
}
