/*
 * Counts elapsed seconds while a recording runs and stops the recorder afterwards. startRecording
 * subscribes a one-second interval whose ticks reach an ActionConsumer on the main thread. That
 * consumer adds to elapsedSeconds and sends the formatted time to the listener's screen.
 * stopRecording stops and releases the MediaRecorder held in recorder, which is set outside these
 * methods, and then disposes the ticker.
 */
package app.diary.support;

import android.media.MediaRecorder;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class AudioRecorder  {

    public interface RecorderListener {
    }

    public final String filePath;
    public MediaRecorder recorder;
    public RecorderListener listener;
    /**
     * startRecording does not reset this, so a second start continues from the previous total.
     */
    public long elapsedSeconds;
    public Disposable timerDisposable;

    public AudioRecorder(String filePath) {
        this.filePath = filePath;
    }

    public final void startRecording() {
        // one-second elapsed-time ticker, delivered on the main thread
        Observable<Long> ticks = Observable.interval(1L, 1L, TimeUnit.SECONDS, Schedulers.computation());
        Scheduler subscribeScheduler = Schedulers.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        // These steps amount to subscribeOn(io()).observeOn(mainThread()).subscribe(onTick,
        // onError), put together by hand.
        ObservableSource<Long> source = new ObservableSubscribeOn<>(ticks, subscribeScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        ActionConsumer onTick = new ActionConsumer(this);
        ThrowableConsumer onError = ThrowableConsumer.firstLogger;
        Action onComplete = Functions.EMPTY_ACTION;
        io.reactivex.functions.Consumer<Disposable> onSubscribe = Functions.emptyConsumer();
        LambdaObserver<Long> observer = new LambdaObserver<Long>(onTick, onError, onComplete, onSubscribe);
        Objects.requireNonNull(observer, "observer is null");
        try {
            // A trampoline scheduler runs work on the current thread anyway, so the observe-on
            // wrapper is skipped for it.
            if (mainScheduler instanceof TrampolineScheduler) {
                source.subscribe(observer);
            } else {
                new ObservableObserveOn<>(source, mainScheduler, false, bufferSize).subscribe(observer);
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
        }
        // The LambdaObserver is itself the Disposable, so disposing it stops further ticks.
        timerDisposable = observer;
    }

    /**
     * Expects recorder to be set. If it is null, release in the finally block throws as well, so
     * the ticker disposal is skipped and only the trace is printed.
     */
    public void stopRecording() {
        try {
            try {
                recorder.stop();
            } finally {
                // Release and disposal run even when stop throws, as it does right after start
                recorder.release();
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
