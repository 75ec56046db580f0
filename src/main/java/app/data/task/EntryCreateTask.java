/*
 * Runs one of four jobs chosen by the constructor that built it. Each constructor stores a mode
 * and two untyped arguments, which call casts back. Mode 0 inserts a new tag and returns the
 * refreshed tag list. Mode 1 turns a report filter into a start time and asks the view model for
 * mood statistics. Modes 2 and 3 pass their two arguments to static library methods and return
 * what those methods return.
 */
package app.data.task;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.inappmessaging.internal.ProtoStorageClient;
import com.google.protobuf.Parser;

import app.data.dao.TagsManagerDaoImpl;
import filter.DiaryFilter;
import app.diary.model.Tag;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.report.ReportViewModel;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class EntryCreateTask implements Callable {
   public final int mode;
   public final Object tag;
   public final Object tag1;

   public EntryCreateTask(DefaultHeartBeatInfo heartBeatInfo, String name) {
      super();
      this.mode = 2;
      this.tag = heartBeatInfo;
      this.tag1 = name;
   }

   public EntryCreateTask(ProtoStorageClient storageClient, Parser parser) {
      super();
      this.mode = 3;
      this.tag = storageClient;
      this.tag1 = parser;
   }

   public EntryCreateTask(ReportViewModel viewModel, DiaryFilter filter) {
      super();
      this.mode = 1;
      this.tag = viewModel;
      this.tag1 = filter;
   }

   public EntryCreateTask(DiaryRepository repository, String title) {
      super();
      this.mode = 0;
      this.tag = repository;
      this.tag1 = title;
   }

   /**
    * The declared IOException can only come from the delegated modes 2 and 3, because the other
    * branches call nothing that declares it.
    */
   public final Object call() throws IOException {
      int mode = this.mode;
      Object result;
      if(mode != 0) {
         if(mode != 1) {
            if(mode != 2) {
               result = ProtoStorageClient.b((ProtoStorageClient)this.tag, (Parser)this.tag1);
            } else {
               result = DefaultHeartBeatInfo.d((DefaultHeartBeatInfo)this.tag, (String)this.tag1);
            }
         } else {
            ReportViewModel viewModel = (ReportViewModel)this.tag;
            DiaryFilter filter = (DiaryFilter)this.tag1;
            Objects.requireNonNull(viewModel);
            Calendar calendar = Calendar.getInstance();
            long since;
            int days;
            // A null filter makes this enum switch throw NullPointerException. Each of the three
            // ranges moves the calendar back that many days from now, so LAST_30 gives the time 30
            // calendar days before the call. Any other filter gives 0.
            switch(filter) {
            case LAST_7:
               days = -7;
               calendar.add(Calendar.DATE, days);
               since = calendar.getTimeInMillis();
               break;
            case LAST_30:
               days = -30;
               calendar.add(Calendar.DATE, days);
               since = calendar.getTimeInMillis();
               break;
            case LAST_90:
               days = -90;
               calendar.add(Calendar.DATE, days);
               since = calendar.getTimeInMillis();
               break;
            default:
               since = 0L;
            }

            result = viewModel.buildMoodStats(since);
         }
      } else {
         DiaryRepository repository = (DiaryRepository)this.tag;
         String title = (String)this.tag1;
         Objects.requireNonNull(repository);
         Tag newTag = new Tag();
         newTag.setTitle(title);
         // createdDate and lastUpdated each read the clock separately, so they can differ by a
         // millisecond.
         newTag.setCreatedDate(System.currentTimeMillis());
         newTag.setLastUpdated(System.currentTimeMillis());
         ((TagsManagerDaoImpl)repository.database.tagsManagerDao()).insert(newTag);
         // Blocks until the whole tag list is read again, so the returned list includes the tag
         // just inserted.
         result = (List)repository.getTags().blockingGet();
      }

      return result;
   }
}
