/*
 * Runs the DAO's getBetween query for a timestamp range fixed at construction. The bounds pass
 * through as given, unchecked and unordered.
 */
package app.data.task;

import java.util.concurrent.Callable;

public final class RangeQueryCallable implements Callable
{
    public final DiaryRepository repository;
    public final long start;
    public final long end;

    public RangeQueryCallable(DiaryRepository repository, long startTime, long endTime) {
        this.repository = repository;
        this.start = startTime;
        this.end = endTime;
    }

    @Override
    public final Object call()
    {
        return this.repository.database.diaryDao().getBetween(this.start, this.end);
    }
}
