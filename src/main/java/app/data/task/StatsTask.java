/*
 * Reads the latest diary id and the highest diary timestamp through two separate DAO queries and
 * returns them together as an android.util.Pair of Longs, id first.
 */
package app.data.task;

import android.util.Pair;

import java.util.concurrent.Callable;

public final class StatsTask implements Callable {
   public final DiaryRepository repository;

   public StatsTask(DiaryRepository repository) {
      super();
      this.repository = repository;
   }

   public final Object call() {
      DiaryRepository repository = this.repository;
      long latestId = repository.database.diaryDao().getLatestId();
      long maxTimestamp = repository.database.diaryDao().getMaxTimestamp();
      return Pair.create(Long.valueOf(latestId), Long.valueOf(maxTimestamp));
   }
}
