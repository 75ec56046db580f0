/*
 * Has two modes. Mode 0 returns every row from deletedDiaryDao(). Mode 1 turns each Tag of a
 * TagListParcelable into a new DiaryTag that holds the tag and uses its created date as the link
 * key.
 */
package app.data.task;

import app.diary.model.DiaryTag;
import app.diary.model.Tag;
import app.tags.TagListParcelable;
import ads.AppUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TagListTask implements Callable {
   public final int mode;
   public final Object tag;

   public TagListTask(TagListParcelable parcelable) {
      super();
      this.mode = 1;
      this.tag = parcelable;
   }

   public TagListTask(DiaryRepository repository) {
      super();
      this.mode = 0;
      this.tag = repository;
   }

   public final Object call() {
      int mode = this.mode;
      Object result;
      if(mode != 0) {
         TagListParcelable parcelable = (TagListParcelable)this.tag;
         ArrayList list = new ArrayList<>();
         result = list;
         // A null parcelable or an empty item list gives an empty list, not null.
         if(parcelable != null && AppUtils.isListNotEmpty(parcelable.items)) {
            for(Tag item : parcelable.items) {
               DiaryTag diaryTag = new DiaryTag();
               diaryTag.setTagCreated(item.getCreatedDate());
               diaryTag.setTag(item);
               list.add(diaryTag);
            }
         }
      } else {
         result = ((DiaryRepository)this.tag).database.deletedDiaryDao().getAll();
      }

      return result;
   }
}
