/*
 * Supplies the concrete Room database behind AppDatabase: it builds the SQLite open helper,
 * creates and validates the four tables, tracks them for change notifications, clears them, and
 * hands out one cached instance of each DAO. Room calls createOpenHelper with a
 * DatabaseConfiguration. The delegate built there creates tables on a fresh file, drops them on a
 * destructive rebuild, runs hooks before and after migrations, and on every open stores the
 * database, starts invalidation tracking and notifies callbacks. The delegate's version 3 and the
 * table definitions in createAllTables and onValidateSchema must agree with each other and with
 * the migrations declared in AppDatabase.
 */
package com.zalnotec.diarymylife.journal.diarywithlock.data.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import app.data.dao.DeletedDiaryDao;
import app.data.dao.DeletedDiaryDaoImpl;
import app.data.dao.DiaryDao;
import app.data.dao.DiaryDaoImpl;
import app.data.dao.DiaryTagDao;
import app.data.dao.DiaryTagDaoImpl;
import app.data.dao.TagsManagerDao;
import app.data.dao.TagsManagerDaoImpl;

import androidx.room.InvalidationTracker;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instances are written once, under the database lock, by the accessors below;
     * volatile lets the unlocked first read in those accessors see a fully built object.
     */
    public volatile DeletedDiaryDao _deletedDiaryDao;

    public volatile DiaryDao _diaryDao;

    public volatile DiaryTagDao _diaryTagDao;

    public volatile TagsManagerDao _tagsManagerDao;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 3 is the schema version Room compares with the one stored in the file to decide
        // between creating tables and running migrations, so it must equal the last target of the
        // migration chain.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The column names, types and NOT NULL flags here must agree with the expected
                // columns built in onValidateSchema below. Otherwise a database created here fails validation on
                // its next open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `diary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER, `created_at` INTEGER NOT NULL, `last_update` INTEGER NOT NULL, `mood` TEXT, `title` TEXT, `content` TEXT, `is_stared` INTEGER NOT NULL, `rawTitle` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `diary_tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag_created` INTEGER NOT NULL, `diary_created` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tags_manager` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `created_date` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `deleted_diary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeCreatedTime` INTEGER NOT NULL, `type` INTEGER)");
                // room_master_table holds a single row keyed 42 that records the identity hash;
                // RoomOpenHelper compares that stored row with the hash passed to it below each
                // time the file is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73cfe7752a16835bfbbfeba2cb381198')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Only the four app tables are dropped; room_master_table stays in place and its
                // row is overwritten by the INSERT OR REPLACE in createAllTables.
                _db.execSQL("DROP TABLE IF EXISTS `diary`");
                _db.execSQL("DROP TABLE IF EXISTS `diary_tag`");
                _db.execSQL("DROP TABLE IF EXISTS `tags_manager`");
                _db.execSQL("DROP TABLE IF EXISTS `deleted_diary`");
                // Each registered callback is only checked for null here; a null entry throws
                // NullPointerException, and no callback method is invoked.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // As in dropAllTables, callbacks are only null-checked on creation; none of their
                // methods is called.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The database is stored and tracking is started before any callback runs, so by
                // the time a callback's onOpen is reached, mDatabase is set and the invalidation
                // tracker is initialised.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Runs before any migration and drops Room's FTS content-sync triggers; the four
                // tables declared here are plain tables.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Each Column gives the name, SQL type, NOT NULL flag, position in the primary key
                // (1 for id, 0 for every other column) and no default; the map is compared with
                // what TableInfo.read finds in the file.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDiary = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
                _columnsDiary.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDiary.put("date", new androidx.room.util.TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                _columnsDiary.put("created_at", new androidx.room.util.TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                _columnsDiary.put("last_update", new androidx.room.util.TableInfo.Column("last_update", "INTEGER", true, 0, null, 1));
                _columnsDiary.put("mood", new androidx.room.util.TableInfo.Column("mood", "TEXT", false, 0, null, 1));
                _columnsDiary.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsDiary.put("content", new androidx.room.util.TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsDiary.put("is_stared", new androidx.room.util.TableInfo.Column("is_stared", "INTEGER", true, 0, null, 1));
                _columnsDiary.put("rawTitle", new androidx.room.util.TableInfo.Column("rawTitle", "TEXT", false, 0, null, 1));
                // No foreign keys or indices are expected, so an index that a migration leaves on
                // the table also counts as a mismatch.
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDiary = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesDiary = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoDiary = new androidx.room.util.TableInfo("diary", _columnsDiary, _foreignKeysDiary, _indicesDiary);
                final androidx.room.util.TableInfo _existingDiary = androidx.room.util.TableInfo.read(_db, "diary");
                // A mismatch returns false with both descriptions, and RoomOpenHelper then fails
                // the open; a migration that left rawTitle missing, for example, is caught here
                // rather than at the first query.
                if (!_infoDiary.equals(_existingDiary)) {
                    return new RoomOpenHelper.ValidationResult(false, "diary(com.zalnotec.diarymylife.journal.diarywithlock.data.entities.Diary).\n"
                            + " Expected:\n" + _infoDiary + "\n"
                            + " Found:\n" + _existingDiary);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDiaryTag = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                _columnsDiaryTag.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDiaryTag.put("tag_created", new androidx.room.util.TableInfo.Column("tag_created", "INTEGER", true, 0, null, 1));
                _columnsDiaryTag.put("diary_created", new androidx.room.util.TableInfo.Column("diary_created", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDiaryTag = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesDiaryTag = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoDiaryTag = new androidx.room.util.TableInfo("diary_tag", _columnsDiaryTag, _foreignKeysDiaryTag, _indicesDiaryTag);
                final androidx.room.util.TableInfo _existingDiaryTag = androidx.room.util.TableInfo.read(_db, "diary_tag");
                if (!_infoDiaryTag.equals(_existingDiaryTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "diary_tag(com.zalnotec.diarymylife.journal.diarywithlock.data.entities.DiaryTag).\n"
                            + " Expected:\n" + _infoDiaryTag + "\n"
                            + " Found:\n" + _existingDiaryTag);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTagsManager = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
                _columnsTagsManager.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTagsManager.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsTagsManager.put("created_date", new androidx.room.util.TableInfo.Column("created_date", "INTEGER", true, 0, null, 1));
                _columnsTagsManager.put("last_updated", new androidx.room.util.TableInfo.Column("last_updated", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTagsManager = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesTagsManager = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoTagsManager = new androidx.room.util.TableInfo("tags_manager", _columnsTagsManager, _foreignKeysTagsManager, _indicesTagsManager);
                final androidx.room.util.TableInfo _existingTagsManager = androidx.room.util.TableInfo.read(_db, "tags_manager");
                if (!_infoTagsManager.equals(_existingTagsManager)) {
                    return new RoomOpenHelper.ValidationResult(false, "tags_manager(com.zalnotec.diarymylife.journal.diarywithlock.data.entities.Tag).\n"
                            + " Expected:\n" + _infoTagsManager + "\n"
                            + " Found:\n" + _existingTagsManager);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDeletedDiary = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                _columnsDeletedDiary.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDeletedDiary.put("typeCreatedTime", new androidx.room.util.TableInfo.Column("typeCreatedTime", "INTEGER", true, 0, null, 1));
                // type is nullable while typeCreatedTime is NOT NULL, mirroring the deleted_diary
                // statement in createAllTables.
                _columnsDeletedDiary.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDeletedDiary = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesDeletedDiary = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoDeletedDiary = new androidx.room.util.TableInfo("deleted_diary", _columnsDeletedDiary, _foreignKeysDeletedDiary, _indicesDeletedDiary);
                final androidx.room.util.TableInfo _existingDeletedDiary = androidx.room.util.TableInfo.read(_db, "deleted_diary");
                if (!_infoDeletedDiary.equals(_existingDeletedDiary)) {
                    return new RoomOpenHelper.ValidationResult(false, "deleted_diary(com.zalnotec.diarymylife.journal.diarywithlock.data.entities.Deleted).\n"
                            + " Expected:\n" + _infoDeletedDiary + "\n"
                            + " Found:\n" + _existingDeletedDiary);
                }
                // Reached only when all four tables match their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "73cfe7752a16835bfbbfeba2cb381198", "9976e3f90895c4f98512ed2bff7d9a21");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Only the context is checked before the SQLite configuration is built; a null name is not
        // rejected here.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        // The factory held in the configuration builds the actual helper, so the SQLite
        // implementation behind it is chosen through DatabaseConfiguration.
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty and only the four
        // named tables are observed; a table created in createAllTables but not listed here would
        // not trigger invalidation.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "diary","diary_tag","tags_manager","deleted_diary");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes run in one transaction; if one throws, endTransaction in finally
            // runs without setTransactionSuccessful, and every delete is rolled back.
            super.beginTransaction();
            // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence, so ids assigned after
            // clearing continue above the old maximum.
            _db.execSQL("DELETE FROM `diary`");
            _db.execSQL("DELETE FROM `diary_tag`");
            _db.execSQL("DELETE FROM `tags_manager`");
            _db.execSQL("DELETE FROM `deleted_diary`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, meaning none of them needs a TypeConverter supplied
        // when the database is built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DiaryDao.class, Collections.emptyList());
        _typeConvertersMap.put(DiaryTagDao.class, Collections.emptyList());
        _typeConvertersMap.put(TagsManagerDao.class, Collections.emptyList());
        _typeConvertersMap.put(DeletedDiaryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public DeletedDiaryDao deletedDiaryDao() {
        // Double-checked locking: the fast path returns the cached DAO without a lock, and the
        // second null check under the lock stops two threads that both saw null from creating two
        // instances.
        if (_deletedDiaryDao != null) {
            return _deletedDiaryDao;
        } else {
            synchronized(this) {
                if(_deletedDiaryDao == null) {
                    _deletedDiaryDao = new DeletedDiaryDaoImpl(this);
                }
                return _deletedDiaryDao;
            }
        }
    }

    @Override
    public DiaryDao diaryDao() {
        if (_diaryDao != null) {
            return _diaryDao;
        } else {
            // All four accessors lock on this database object, so creating one DAO briefly blocks
            // first-time creation of the others.
            synchronized(this) {
                if(_diaryDao == null) {
                    _diaryDao = new DiaryDaoImpl(this);
                }
                return _diaryDao;
            }
        }
    }

    @Override
    public DiaryTagDao diaryTagDao() {
        if (_diaryTagDao != null) {
            return _diaryTagDao;
        } else {
            synchronized(this) {
                if(_diaryTagDao == null) {
                    _diaryTagDao = new DiaryTagDaoImpl(this);
                }
                return _diaryTagDao;
            }
        }
    }

    @Override
    public TagsManagerDao tagsManagerDao() {
        if (_tagsManagerDao != null) {
            return _tagsManagerDao;
        } else {
            synchronized(this) {
                if(_tagsManagerDao == null) {
                    _tagsManagerDao = new TagsManagerDaoImpl(this);
                }
                return _tagsManagerDao;
            }
        }
    }
}
