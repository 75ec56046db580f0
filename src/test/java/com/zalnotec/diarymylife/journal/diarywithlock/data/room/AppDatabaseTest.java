/*
 * Exercises the Room database end to end under Robolectric: open builds it with both migrations
 * and a destructive fallback, each test writes through the DAO implementations and reads back
 * through the DAO interfaces, and close releases the database after every test. One test saves,
 * pages, filters by date range and deletes tagged entries; the other writes a version-1 SQLite
 * file by hand and checks that opening it migrates to version 3 and keeps only content that
 * converts.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.data.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.data.dao.DeletedDiaryDaoImpl;
import app.data.dao.DiaryDaoImpl;
import app.data.dao.DiaryTagDaoImpl;
import app.data.dao.TagsManagerDaoImpl;
import app.diary.model.ContentItem;
import app.diary.model.ContentPhotoItem;
import app.diary.model.ContentVideoItem;
import app.diary.model.DeletedItem;
import app.diary.model.DeletedType;
import app.diary.model.Diary;
import app.diary.model.DiaryTag;
import app.diary.model.Tag;
import app.diary.model.TextContent;
import model.Mood;

/**
 * Diary.db through AppDatabase_Impl and the DAO Impls, built as app/data/task/DiaryRepository builds it
 * (on the test's context, so a plain Application is enough).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {
    /**
     * Robolectric gives each test a fresh application with its own data directory, so Diary.db
     * starts empty in every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept so close can release whichever database the test opened; null when a test never called
     * open.
     */
    private AppDatabase database;

    private AppDatabase open() {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "Diary.db");
        // With these migrations registered, a version-1 or version-2 file is upgraded in place;
        // the destructive fallback only applies to versions with no migration path.
        builder.addMigrations(new AppDatabase.Migration1To2(), new AppDatabase.Migration2To3());
        builder.fallbackToDestructiveMigration();
        // The test runs on the main looper thread, where Room otherwise refuses queries.
        builder.allowMainThreadQueries();
        database = builder.build();
        return database;
    }

    @After
    public void close() {
        if (database != null) {
            database.close();
        }
    }

    @Test
    public void savesReadsAndDeletesDiariesWithTags() {
        AppDatabase db = open();
        Tag work = new Tag();
        work.setTitle("work");
        work.setCreatedDate(500L);
        ((TagsManagerDaoImpl) db.tagsManagerDao()).insert(work);

        // diary() sets the created time to date + 1, so these entries get 1001 and 5001; the tag
        // links key on these values.
        Diary first = save(db, diary(1000L, "first", Mood.HAPPY), work);
        Diary second = save(db, diary(5000L, "second", Mood.SAD), work);

        // Paged list, newest first.
        List<Diary> page = db.diaryDao().getPage(20, 0);
        // getPage(20, 0) takes up to 20 rows from offset 0; the entry dated 5000 comes first
        // because the list is newest first.
        assertEquals(2, page.size());
        assertEquals("second", page.get(0).getTitle().getText());
        assertEquals(Mood.SAD, page.get(0).getMood());
        assertEquals(5000L, page.get(0).getDate().getTimeInMillis());
        // Contents survive the round trip as a typed list; the first block is the TextContent
        // built in diary().
        assertEquals("text of first", ((TextContent) page.get(1).getContents().get(0)).getText());
        // A limit of 1 at offset 1 yields just the older entry.
        assertEquals(1, db.diaryDao().getPage(1, 1).size());

        // Date range holds only the first; its tag link leads back to the tag.
        List<Diary> range = db.diaryDao().getBetween(0L, 2000L);
        // Only the entry dated 1000 falls inside 0 to 2000; the one dated 5000 lies outside.
        assertEquals(1, range.size());
        assertEquals(first.getId(), range.get(0).getId());
        // Links are looked up by the entry's created time, 1001, not by its row id.
        List<DiaryTag> links = db.diaryTagDao().getByDiaryCreated(first.getCreatedAt());
        assertEquals(1, links.size());
        // The link's tag created time, 500, finds the tag by its created date.
        assertEquals("work", db.tagsManagerDao().getByCreatedDate(links.get(0).getTagCreated()).getTitle());

        // Delete as CallbackRunner does: the entry, its tag links, and a deletion record.
        ((DiaryDaoImpl) db.diaryDao()).deleteEntry(first);
        // deleteEntry removes only the diary row, so its tag links are deleted separately by
        // created time.
        db.diaryTagDao().deleteByDiaryCreated(first.getCreatedAt());
        ((DeletedDiaryDaoImpl) db.deletedDiaryDao()).insert(new DeletedItem(first.getCreatedAt(), DeletedType.DIARY));
        page = db.diaryDao().getPage(20, 0);
        assertEquals(1, page.size());
        assertEquals(second.getId(), page.get(0).getId());
        // Of the two saved links, only the second entry's remains.
        assertEquals(1, db.diaryTagDao().getAll().size());
        assertEquals(DeletedType.DIARY, db.deletedDiaryDao().getAll().get(0).getType());
    }

    @Test
    public void migratesVersion1File() {
        // Room opens this path under the name Diary.db; its directory may not exist yet in a fresh
        // data folder.
        File file = context.getDatabasePath("Diary.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The version-1 schema is written out by hand, so Room finds an old file instead of
        // creating its own tables.
        v1.execSQL("CREATE TABLE `diary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER, `created_at` INTEGER NOT NULL, `last_update` INTEGER NOT NULL, `mood` TEXT, `title` TEXT, `content` TEXT, `is_stared` INTEGER NOT NULL, `rawTitle` TEXT)");
        v1.execSQL("CREATE TABLE `diary_tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag_created` INTEGER NOT NULL, `diary_created` INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE `tags_manager` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `created_date` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL)");
        v1.execSQL("CREATE TABLE `deleted_diary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeCreatedTime` INTEGER NOT NULL, `type` INTEGER)");
        // Four JSON blocks: a text block, a path with a height, a bare path, and an object with
        // neither shape; the assertions below expect three items to survive, in that order.
        String content = "[{\"color\":1,\"text\":\"hello\",\"type\":\"old\"},{\"path\":\"a.png\",\"height\":9},{\"path\":\"v.m4a\"},{\"x\":1}]";
        v1.execSQL("INSERT INTO diary (id, date, created_at, last_update, mood, content, is_stared) VALUES (1, 10, 10, 10, 'NORMAL', ?, 0)", new Object[]{content});
        // Row 2 holds content that is not JSON; the assertions below expect this whole entry to be
        // gone after opening.
        v1.execSQL("INSERT INTO diary (id, date, created_at, last_update, mood, content, is_stared) VALUES (2, 20, 20, 20, 'NORMAL', 'not json', 0)");
        // setVersion stamps the file's user_version as 1, which Room reads to run Migration1To2
        // and then Migration2To3.
        v1.setVersion(1);
        // Closed so Room opens the file on its own connection.
        v1.close();

        // open() only builds the database; this first query is what opens the file and runs the
        // migrations.
        List<Diary> diaries = open().diaryDao().getAllEntries();
        assertEquals(1, diaries.size());
        List<ContentItem> contents = diaries.get(0).getContents();
        assertEquals(3, contents.size());
        assertEquals("hello", ((TextContent) contents.get(0)).getText());
        assertEquals("a.png", ((ContentPhotoItem) contents.get(1)).getPath());
        assertTrue(contents.get(2) instanceof ContentVideoItem);
        // The file ends at version 3; together with the surviving entry this shows the migrations
        // ran rather than a destructive rebuild, which would have left no rows.
        assertEquals(3, database.getOpenHelper().getReadableDatabase().getVersion());
    }

    /**
     * Builds an unsaved entry whose created and last-update times are date + 1, so date 1000 gives
     * created time 1001; the title and the one body block both come from the title.
     */
    private static Diary diary(long date, String title, Mood mood) {
        Diary diary = new Diary();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        diary.setDate(calendar);
        diary.setCreatedAt(date + 1);
        diary.setLastUpdate(date + 1);
        diary.setMood(mood);
        TextContent titleText = new TextContent();
        titleText.setText(title);
        diary.setTitle(titleText);
        diary.setRawTitle(title);
        TextContent text = new TextContent();
        text.setText("text of " + title);
        diary.setContents(new ArrayList<>(Collections.singletonList(text)));
        return diary;
    }

    /** Saves as SaveDiaryCallable does: the entry, then its tag links keyed by its created time. */
    private static Diary save(AppDatabase db, Diary entry, Tag tag) {
        // The generated row id is stored back so later assertions can compare ids.
        entry.setId(((DiaryDaoImpl) db.diaryDao()).insertAndReturnId(entry));
        DiaryTag link = new DiaryTag();
        link.setTagCreated(tag.getCreatedDate());
        link.setDiaryCreated(entry.getCreatedAt());
        // Clearing existing links before inserting makes a repeated save replace the entry's tags
        // instead of adding duplicates.
        db.diaryTagDao().deleteByDiaryCreated(entry.getCreatedAt());
        ((DiaryTagDaoImpl) db.diaryTagDao()).insertAll(Collections.singletonList(link));
        return entry;
    }
}
