package app.diary.support;

import android.media.MediaRecorder;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * recorder is not created in this class and must be assigned before stopRecording runs
 */
public class AudioRecorder  {

    public interface RecorderListener {
    }

    public final String filePath;
    public MediaRecorder recorder;
    public RecorderListener listener;
    public long elapsedSeconds;
    public q8.b_2 timerDisposable;

    public AudioRecorder(String filePath) {
        this.filePath = filePath;
    }

    public final void startRecording() {
        // one-second elapsed-time ticker, delivered on the main thread
        o8.m_2 ticks = o8.m_2.e(1L, 1L, TimeUnit.SECONDS, y9.a_2.b);
        o8.p_2 subscribeScheduler = y9.a_2.c;
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        o8.n_2 source = new c9.o_2<>(ticks, subscribeScheduler);
        o8.p_2 mainScheduler = p8.a_2.a();
        int bufferSize = o8.e_2.c;
        v8.b_2.a(bufferSize, "bufferSize");
        ActionConsumer onTick = new ActionConsumer(this);
        ThrowableConsumer onError = ThrowableConsumer.firstLogger;
        t8.a_2 onComplete = v8.a_2.c;
        t8.b_2 onSubscribe = v8.a_2.d;
        x8.h_2 observer = new x8.h_2<>(onTick, onError, onComplete, onSubscribe);
        Objects.requireNonNull(observer, "observer is null");
        // A NullPointerException is rethrown unchanged. Any other Throwable is wrapped in a
        // NullPointerException with its cause, so subscribing only ever throws
        // NullPointerException
        try {
            if (mainScheduler instanceof f9.m_2) {
                source.d(observer);
            } else {
                o8.p_2.c_2 worker = mainScheduler.a();
                source.d(new c9.m_2.a_2<>(observer, worker, false, bufferSize));
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            q.a_2.f(e);
            k9.a_2.c(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
        }
        // Kept so stopRecording can dispose the ticker
        timerDisposable = observer;
    }

    public void stopRecording() {
        try {
            recorder.stop();
            recorder.release();
            // Disposal comes after stop and release, so an exception from either skips it
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
