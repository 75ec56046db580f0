package app.data.task;

import types.ListMode;
import app.diary.model.Diary;
import app.data.dao.DiaryDao;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Pages of diaries: mode 0 (starred) uses getPageByMood or getPageByTag, any other mode getPage or getPageDesc.
 * Start and count go to the DAO unchanged.
 */
public final class EntryListTask implements Callable {
   public final int count;
   public final int mode;
   public final ListMode order;
   public final DiaryRepository repository;
   public final int start;

   public EntryListTask(DiaryRepository repository, ListMode order, int start, int count, int mode) {
      super();
      this.mode = mode;
      this.repository = repository;
      this.order = order;
      this.start = start;
      this.count = count;
   }

   public final Object call() {
      int mode = this.mode;
      List<Diary> result;
      if(mode != 0) {
         DiaryRepository repository = this.repository;
         ListMode order = this.order;
         int start = this.start;
         int count = this.count;
         Objects.requireNonNull(repository);
         // A null order throws here. Only ordinal 1 of ListMode (OLDEST) picks the oldest-first
         // page; every other order uses the newest-first page.
         int ordinal = order.ordinal();
         DiaryDao diaryDao = repository.database.diaryDao();
         if(ordinal != 1) {
            result = diaryDao.getPage(start, count);
         } else {
            result = diaryDao.getPageDesc(start, count);
         }
      } else {
         DiaryRepository repository = this.repository;
         ListMode order = this.order;
         int start = this.start;
         int count = this.count;
         Objects.requireNonNull(repository);
         int ordinal = order.ordinal();
         DiaryDao diaryDao = repository.database.diaryDao();
         if(ordinal != 1) {
            result = diaryDao.getPageByMood(start, count);
         } else {
            result = diaryDao.getPageByTag(start, count);
         }
      }

      return result;
   }
}
