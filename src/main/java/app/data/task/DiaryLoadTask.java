/*
 * Runs one of five read queries against the repository's Room DAOs, chosen by mode, and returns
 * the result as a plain Object that the caller casts for that mode. Modes 0 to 2 find a single
 * diary, fill each of its DiaryTag rows with the matching Tag, and wrap both in a ScheduleItem.
 * Mode 3 collects the diaries linked to a tag, and any other mode returns the Tag objects of one
 * diary.
 */
package app.data.task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import ads.AppUtils;
import schedule.ScheduleItem;
import app.diary.model.Diary;
import app.diary.model.DiaryTag;

/**
 * The meaning of createdAt depends on mode: the diary's id for mode 0 (the editor's load), the
 * current diary's date for modes 1 and 2 (previous / next), a diary's created time for the default
 * branch, a tag's created time for mode 3. Every mode other than 0 to 3 lands in the
 * default branch.
 */
public final class DiaryLoadTask implements Callable {
   public final long createdAt;
   public final int mode;
   public final DiaryRepository repository;

   public DiaryLoadTask(DiaryRepository repository, long createdAt, int mode) {
      super();
      this.mode = mode;
      this.repository = repository;
      this.createdAt = createdAt;
   }

   public final Object call() {
      switch(this.mode) {
      case 0: {
         DiaryRepository repository = this.repository;
         long createdAt = this.createdAt;
         // When no row matches, the check below throws NullPointerException with the message "null
         // diary" instead of returning an empty item.
         Diary diary = repository.database.diaryDao().getById(createdAt);
         Objects.requireNonNull(diary, "null diary");
         // Tags are keyed by the found diary's created time, not by createdAt, so in mode 0 the
         // lookup key and the tag key differ.
         List<DiaryTag> diaryTags = repository.database.diaryTagDao().getByDiaryCreated(diary.getCreatedAt());
         // With an empty list the loop is skipped and the list goes into the ScheduleItem
         // unchanged.
         if(AppUtils.isListNotEmpty(diaryTags)) {
            for(DiaryTag diaryTag : diaryTags) {
               // This runs one tag query per DiaryTag, so a diary with three tags costs three
               // lookups on top of the two above.
               diaryTag.setTag(repository.database.tagsManagerDao().getByCreatedDate(diaryTag.getTagCreated()));
            }
         }
         return new ScheduleItem(diary, diaryTags);
      }
      case 1: {
         DiaryRepository repository = this.repository;
         long createdAt = this.createdAt;
         // If getLastBefore finds nothing, for example before the earliest diary, the null check
         // throws rather than returning an empty result. Mode 2 behaves the same way with
         // getFirstAfter.
         Diary diary = repository.database.diaryDao().getLastBefore(createdAt);
         Objects.requireNonNull(diary, "null diary");
         List<DiaryTag> diaryTags = repository.database.diaryTagDao().getByDiaryCreated(diary.getCreatedAt());
         if(AppUtils.isListNotEmpty(diaryTags)) {
            for(DiaryTag diaryTag : diaryTags) {
               diaryTag.setTag(repository.database.tagsManagerDao().getByCreatedDate(diaryTag.getTagCreated()));
            }
         }
         return new ScheduleItem(diary, diaryTags);
      }
      case 2: {
         DiaryRepository repository = this.repository;
         long createdAt = this.createdAt;
         Diary diary = repository.database.diaryDao().getFirstAfter(createdAt);
         Objects.requireNonNull(diary, "null diary");
         List<DiaryTag> diaryTags = repository.database.diaryTagDao().getByDiaryCreated(diary.getCreatedAt());
         if(AppUtils.isListNotEmpty(diaryTags)) {
            for(DiaryTag diaryTag : diaryTags) {
               diaryTag.setTag(repository.database.tagsManagerDao().getByCreatedDate(diaryTag.getTagCreated()));
            }
         }
         return new ScheduleItem(diary, diaryTags);
      }
      case 3: {
         // Diaries that carry the given tag
         DiaryRepository repository = this.repository;
         long createdAt = this.createdAt;
         // Each id is fetched by timestamp, and ids that return null are dropped, so the list can
         // be shorter than diaryIds.
         List<Long> diaryIds = repository.database.diaryTagDao().getDiaryCreatedByTag(createdAt);
         ArrayList diaries = new ArrayList<>();
         if(AppUtils.isListNotEmpty(diaryIds)) {
            for(Long diaryId : diaryIds) {
               Diary diary = repository.database.diaryDao().getByTimestamp(diaryId);
               if(diary != null) {
                  diaries.add(diary);
               }
            }
         }
         // The result is ordered by date (SortComparator.byDate) whatever order the ids came in.
         Collections.sort(diaries, SortComparator.byDate);
         return diaries;
      }
      default: {
         // Tags of the given diary
         DiaryRepository repository = this.repository;
         long createdAt = this.createdAt;
         Objects.requireNonNull(repository);
         ArrayList tags = new ArrayList<>();
         // Here createdAt itself is the diary key. The Tags are added in DiaryTag order, and no
         // ScheduleItem is built.
         List<DiaryTag> diaryTags = repository.database.diaryTagDao().getByDiaryCreated(createdAt);
         if(AppUtils.isListNotEmpty(diaryTags)) {
            for(DiaryTag diaryTag : diaryTags) {
               tags.add(repository.database.tagsManagerDao().getByCreatedDate(diaryTag.getTagCreated()));
            }
         }
         return tags;
      }
      }
   }
}
