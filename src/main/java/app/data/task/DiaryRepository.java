/*
 * Owns the app's Room database and wraps the query tasks of this package in RxJava types, with
 * each task given this repository so it can read the public database field. Most methods only
 * build a Single or Completable, so the work runs only when it is subscribed or blocked on.
 * loadHomeData instead blocks on four queries one after another.
 */
package app.data.task;

import com.zalnotec.diarymylife.journal.diarywithlock.data.room.AppDatabase;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.achievement.AppStartupHook;
import achievement.AchievementCallable;
import app.application.App2;
import types.ListMode;
import app.diary.model.BackupData;
import app.diary.model.Diary;
import app.diary.model.Tag;

public class DiaryRepository {
   public AppDatabase database;

   public DiaryRepository() {
      androidx.room.RoomDatabase.Builder<AppDatabase> builder = androidx.room.Room.databaseBuilder(App2.appContext, AppDatabase.class, "Diary.db");
      builder.addMigrations(new AppDatabase.Migration1To2(), new AppDatabase.Migration2To3());
      // If there is no migration path to the current version, Room rebuilds the database and the
      // existing rows are lost. The two migrations above cover versions 1 to 3.
      builder.fallbackToDestructiveMigration();
      builder.allowMainThreadQueries();
      this.database = (AppDatabase)builder.build();
   }

   public Completable observeDiary(Diary diary) {
      return Completable.fromAction(new CallbackRunner(this, diary)).doOnComplete(AppStartupHook.VARIANT_1);
   }

   public BackupData loadHomeData() {
      List diaries = (List)Single.fromCallable(new AchievementCallable(this, ListMode.NEWEST)).blockingGet();
      List diaryTags = (List)Single.fromCallable(new DiaryRangeTask(this)).blockingGet();
      List<Tag> tags = (List)this.getTags().blockingGet();
      List items = (List)Single.fromCallable(new TagListTask(this)).blockingGet();
      return new BackupData(diaries, diaryTags, tags, items);
   }

   public Single<List<Diary>> getDiariesBetween(long start, long end) {
      return Single.fromCallable(new RangeQueryCallable(this, start, end));
   }

   public Single<List<Tag>> getTags() {
      return Single.fromCallable(new HeartBeatCallable(this));
   }
}
