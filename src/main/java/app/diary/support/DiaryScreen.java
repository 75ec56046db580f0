/*
 * Holds the voice player source that ActionConsumer2's progress tick reads. The constructor keeps
 * only the source.
 */
package app.diary.support;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

public class DiaryScreen {

    public PlayerSource player;
    public Disposable listener;

    public DiaryScreen(final int duration, TimeUnit second, PlayerSource source) {
        this.player = source;
    }

    public interface PlayerSource {
    }
}
