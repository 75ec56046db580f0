package app.data.task;

import com.zalnotec.diarymylife.journal.diarywithlock.data.room.AppDatabase;

import java.util.List;

import app.achievement.AppStartupHook;
import achievement.AchievementCallable;
import app.application.App2;
import app.data.filter.ListMode;
import app.diary.model.BackupData;
import app.diary.model.Diary;
import app.diary.model.Tag;

public class DiaryRepository {
   public AppDatabase database;

   public DiaryRepository() {
      // Room database file Diary.db, built on the application context.
      androidx.room.d_2.a_2 builder = androidx.room.c_2.a(App2.appContext, AppDatabase.class, "Diary.db");
      // Migrations chain 1 to 2 to 3, so a version-1 file is upgraded in two steps.
      builder.a(new AppDatabase.Migration1To2(), new AppDatabase.Migration2To3());
      builder.j = false;
      builder.k = true;
      builder.h = true;
      this.database = (AppDatabase)builder.b();
   }

   public o8.b_2 observeDiary(Diary diary) {
      return (new y8.c_2(new CallbackRunner(this, diary))).e(AppStartupHook.VARIANT_1);
   }

   /**
    * Reads all diaries newest first, all diary-tag links, tags and backup items, one after
    * another, into one backup object.
    */
   public BackupData loadHomeData() {
      List diaries = (List)(new d9.i_2<>(new AchievementCallable(this, ListMode.NEWEST))).c();
      List diaryTags = (List)(new d9.i_2<>(new DiaryRangeTask(this))).c();
      List<Tag> tags = (List)this.getTags().c();
      List items = (List)(new d9.i_2<>(new TagListTask(this))).c();
      return new BackupData(diaries, diaryTags, tags, items);
   }

   public o8.q_2<List<Diary>> getDiariesBetween(long start, long end) {
      return new d9.i_2<>(new RangeQueryCallable(this, start, end));
   }

   public o8.q_2<List<Tag>> getTags() {
      return new d9.i_2<>(new HeartBeatCallable(this));
   }
}
