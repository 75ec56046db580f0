/*
 * Has four modes, set by its constructors. Mode 0 inserts a tag and returns its new row id as a
 * Long. Mode 1 builds an Android view tree showing a list of diaries for export, and for each
 * diary it blocks on a DiaryLoadTask query to fetch that diary's tags. Modes 2 and 3 pass their
 * arguments to static library methods. The result is returned as Object, and callers cast it
 * according to the mode.
 */
package app.data.task;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.zalnotec.diarymylife.journal.diarywithlock.App;
import com.zalnotec.diarymylife.journal.diarywithlock.R;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.ContentTextView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.ContentTitleDateView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.FlexContentView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.MoodView;
import com.zalnotec.diarymylife.journal.diarywithlock.ui.view.TagGroupView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.database.core.SyncTree;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.inappmessaging.internal.ProtoStorageClient;
import com.google.protobuf.AbstractMessageLite;

import app.data.dao.TagsManagerDaoImpl;
import app.diary.model.Diary;
import app.diary.model.Tag;
import ads.AppUtils;
import io.reactivex.Single;
import util.DateFormatter;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class EntryViewTask implements Callable {
   public final int mode;
   public final Object tag;
   public final Object tag1;

   public EntryViewTask(SyncTree syncTree, QuerySpec querySpec) {
      super();
      this.mode = 2;
      this.tag = syncTree;
      this.tag1 = querySpec;
   }

   public EntryViewTask(ProtoStorageClient storageClient, AbstractMessageLite message) {
      super();
      this.mode = 3;
      this.tag = storageClient;
      this.tag1 = message;
   }

   public EntryViewTask(DiaryRepository repository, Tag tag) {
      super();
      this.mode = 0;
      this.tag = repository;
      this.tag1 = tag;
   }

   public EntryViewTask(Context context, List diaries) {
      super();
      this.mode = 1;
      this.tag = context;
      this.tag1 = diaries;
   }

   public final Object call() throws IOException {
      int mode = this.mode;
      Object result;
      if(mode != 0) {
         if(mode != 1) {
            if(mode != 2) {
               return ProtoStorageClient.a((ProtoStorageClient)this.tag, (AbstractMessageLite)this.tag1);
            } else {
               return SyncTree.a((SyncTree)this.tag, (QuerySpec)this.tag1);
            }
         } else {
            Context context = (Context)this.tag;
            List diaries = (List)this.tag1;
            LinearLayout root = new LinearLayout(context);
            // Orientation 1 is LinearLayout.VERTICAL, so entries, tag rows and dividers stack top
            // to bottom. With an empty list, the empty root is returned.
            root.setOrientation(1);

            // Lays out every diary with its header, text, content and tags for export
            for(int i = 0; i < diaries.size(); ++i) {
               Diary diary = (Diary)diaries.get(i);
               FlexContentView contentView = new FlexContentView(context);
               // Flex wrap 1 is FlexWrap.WRAP, so content items flow onto new lines. The
               // background -1 is opaque white (0xFFFFFFFF).
               contentView.setFlexWrap(1);
               contentView.setExport(true);
               contentView.setData(diary.getContents());
               contentView.setBackgroundColor(-1);
               contentView.setEnabled(false);
               LinearLayout entryLayout = new LinearLayout(context);
               entryLayout.setOrientation(1);
               entryLayout.setPadding(30, 20, 0, 20);
               ContentTitleDateView titleView = new ContentTitleDateView(context);
               // The header text shows the diary date as weekday, two-digit day, short month, year
               // and 12-hour time with an AM/PM marker, then takes its style from the title.
               titleView.setText(DateFormatter.format(diary.getDate(), "EEE dd MMM yyyy  hh:mm aaa"));
               titleView.applyStyle(diary.getTitle());
               LinearLayout headerLayout = new LinearLayout(context);
               // Width -1 (MATCH_PARENT) with weight 1 lets the title fill the header space left
               // after the 50 by 50 star and mood icons.
               headerLayout.addView(titleView, new LayoutParams(-1, -2, 1.0F));
               // The star icon is added only for starred diaries. The mood icon below is added for
               // every diary.
               if(diary.isStared()) {
                  ImageView starView = new ImageView(context);
                  starView.setImageResource(R.drawable.ic_star_checked);
                  LayoutParams starParams = new LayoutParams(50, 50);
                  starParams.setMargins(10, 0, 10, 0);
                  headerLayout.addView(starView, starParams);
               }

               MoodView moodView = new MoodView(context);
               moodView.loadMood(diary.getMood(), true);
               LayoutParams moodParams = new LayoutParams(50, 50);
               moodParams.setMargins(10, 0, 20, 0);
               headerLayout.addView(moodView, moodParams);
               entryLayout.addView(headerLayout);
               ContentTextView titleTextView = new ContentTextView(context);
               titleTextView.setData(diary.getTitle());
               titleTextView.setEnabled(false);
               LayoutParams titleParams = new LayoutParams(-1, -2);
               // The title text sits 50 pixels below the header and 50 pixels above the content.
               titleParams.setMargins(0, 50, 0, 50);
               entryLayout.addView(titleTextView, titleParams);
               // The content view is as wide as the whole display in pixels, and its height -2 is
               // WRAP_CONTENT.
               entryLayout.addView(contentView, new FlexboxLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, -2));
               root.addView(entryLayout);
               // This is the same element as diary. Its tags go into their own vertical layout,
               // added to root after the entry layout.
               Diary tagDiary = (Diary)diaries.get(i);
               LinearLayout tagLayout = new LinearLayout(context);
               tagLayout.setOrientation(1);
               TagGroupView tagGroupView = new TagGroupView(context);
               tagGroupView.setFlexWrap(1);
               DiaryRepository repository = App.diaryRepository;
               long createdAt = tagDiary.getCreatedAt();
               Objects.requireNonNull(repository);
               // Mode 4 of DiaryLoadTask falls to its default branch, which returns the diary's
               // tags; this costs one query per diary, through App.diaryRepository.
               List tags = (List) Single.fromCallable(new DiaryLoadTask(repository, createdAt, 4)).blockingGet();
               // The padding is applied only when tags exist, but the tag group view is added
               // either way. A diary without tags therefore still adds an empty, unpadded row.
               if(AppUtils.isListNotEmpty(tags)) {
                  tagLayout.setPadding(30, 20, 0, 20);
                  tagGroupView.setData(tags);
               }

               tagLayout.addView(tagGroupView);
               root.addView(tagLayout);
               // Dividers go only between entries, so three diaries give two black lines
               // (-16777216 is 0xFF000000). Each line is 2 pixels high with 50-pixel margins above
               // and below.
               if(i < diaries.size() - 1) {
                  View divider = new View(context);
                  divider.setBackgroundColor(-16777216);
                  LayoutParams dividerParams = new LayoutParams(-1, 2);
                  dividerParams.setMargins(0, 50, 0, 50);
                  root.addView(divider, dividerParams);
               }
            }

            result = root;
         }
      } else {
         // The DAO's insert returns the new row id, which is boxed here so call can return it as
         // Object.
         long id = ((TagsManagerDaoImpl)((DiaryRepository)this.tag).database.tagsManagerDao()).insert((Tag)this.tag1);
         result = Long.valueOf(id);
      }

      return result;
   }
}
