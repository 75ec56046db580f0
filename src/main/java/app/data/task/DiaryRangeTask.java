package app.data.task;

import android.util.Size;

import achievement.AchievementCallable;
import ads.AppUtils;
import enums.DateRangeOption;
import types.ListMode;
import app.diary.model.ContentAudioItem;
import app.handlers.ExportViewModel;
import app.ui.listeners.DiaryListLoader;
import util.DateFormatter;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Runs one of three jobs chosen by the constructor: mode 0 lists all diary-tag links, mode 1 reads
 * an image's size from a path, mode 2 loads diaries for the export period.
 */
public final class DiaryRangeTask implements Callable {
   public final int mode;
   public final Object tag;

   public DiaryRangeTask(String path) {
      super();
      this.mode = 1;
      this.tag = path;
   }

   public DiaryRangeTask(ExportViewModel viewModel) {
      super();
      this.mode = 2;
      this.tag = viewModel;
   }

   public DiaryRangeTask(DiaryRepository repository) {
      super();
      this.mode = 0;
      this.tag = repository;
   }

   public final Object call() {
      int mode = this.mode;
      if(mode != 0) {
         if(mode != 1) {
            ExportViewModel viewModel = (ExportViewModel)this.tag;
            ListMode order = viewModel.order.getValueOrDefault(ListMode.NEWEST);
            Calendar start = DateFormatter.getCalendar();
            Calendar end = DateFormatter.getCalendar();
            int days;
            // Builds the time range of the selected period
            switch(viewModel.dateRange.getValueOrDefault(DateRangeOption.LAST_7)) {
            case LAST_7:
               days = -7;
               // Start goes back 7 days, and end moves one day ahead
               // so all of today stays inside the range.
               start.add(Calendar.DATE, days);
               end.add(Calendar.DATE, 1);
               break;
            case LAST_30:
               days = -30;
               start.add(Calendar.DATE, days);
               end.add(Calendar.DATE, 1);
               break;
            case LAST_WEEK:
               // End steps one week back, then moves on to that Sunday-to-Saturday week's
               // Saturday at midnight and start six days back to its Sunday, and end gains a day so
               // Saturday is included.
               end.add(Calendar.WEEK_OF_YEAR, -1);
               end.add(Calendar.DATE, 7 - end.get(Calendar.DAY_OF_WEEK));
               end.set(Calendar.HOUR_OF_DAY, 0);
               end.set(Calendar.MINUTE, 0);
               end.set(Calendar.SECOND, 0);
               end.set(Calendar.MILLISECOND, 0);
               start.setTimeInMillis(end.getTimeInMillis());
               start.add(Calendar.DATE, -6);
               end.add(Calendar.DATE, 1);
               break;
            case LAST_MONTH:
               end.add(Calendar.MONTH, -1);
               // getActualMaximum gives 28 to 31 for that month; e.g. in a 30-day month end lands
               // on the 30th at midnight, start on the 1st, then end moves to the next month's 1st.
               end.set(Calendar.DATE, end.getActualMaximum(Calendar.DATE));
               end.set(Calendar.HOUR_OF_DAY, 0);
               end.set(Calendar.MINUTE, 0);
               end.set(Calendar.SECOND, 0);
               end.set(Calendar.MILLISECOND, 0);
               start.setTimeInMillis(end.getTimeInMillis());
               start.set(Calendar.DATE, 1);
               end.add(Calendar.DATE, 1);
               break;
            case CUSTOM: {
               Calendar customStart = viewModel.startDate.getValueOrDefault(Calendar.getInstance());
               // Start is cut to 00:00:00.000 and end set to 23:59:59.000 so both chosen days are covered.
               customStart.set(Calendar.HOUR_OF_DAY, 0);
               customStart.set(Calendar.MINUTE, 0);
               customStart.set(Calendar.SECOND, 0);
               customStart.set(Calendar.MILLISECOND, 0);
               Calendar customEnd = viewModel.endDate.getValueOrDefault(Calendar.getInstance());
               customEnd.set(Calendar.HOUR_OF_DAY, 23);
               customEnd.set(Calendar.MINUTE, 59);
               customEnd.set(Calendar.SECOND, 59);
               customEnd.set(Calendar.MILLISECOND, 0);
               start.setTimeInMillis(customStart.getTimeInMillis());
               end.setTimeInMillis(customEnd.getTimeInMillis());
               break;
            }
            case ALL_TIME: {
               DiaryRepository repository = viewModel.repository;
               Objects.requireNonNull(repository);
               // All time needs no bounds, so this returns before the range query.
               return (List)io.reactivex.Single.fromCallable(new AchievementCallable(repository, order)).blockingGet();
            }
            default:
               // Any other option keeps start and end as first read.
               break;
            }

            DiaryRepository repository = viewModel.repository;
            long startMillis = start.getTimeInMillis();
            long endMillis = end.getTimeInMillis();
            Objects.requireNonNull(repository);
            return (List)io.reactivex.Single.fromCallable(new DiaryListLoader(repository, order, startMillis, endMillis)).blockingGet();
         }

         String path = (String)this.tag;
         // Mode 1: the width and height of the image at path go into the item.
         Size size = AppUtils.getImageSize(path);
         return new ContentAudioItem(path, size.getWidth(), size.getHeight());
      } else {
         // Mode 0: every diary-tag link row.
         return ((DiaryRepository)this.tag).database.diaryTagDao().getAll();
      }
   }
}
