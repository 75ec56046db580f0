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

import app.support.v_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database for schema version 3. It checks existing tables against the expected shape on
 * open and hands out one cached instance of each DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * These fields are volatile so that a DAO assigned inside a synchronized block is seen fully
     * constructed by threads that read the field without taking the lock.
     */
    public volatile DeletedDiaryDao _deletedDiaryDao;

    public volatile DiaryDao _diaryDao;

    public volatile DiaryTagDao _diaryTagDao;

    public volatile TagsManagerDao _tagsManagerDao;

    @Override
    public m1.c_2 d(DatabaseConfiguration configuration) {
        // 3 matches the end version of Migration2To3, the last migration defined in AppDatabase.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void a(m1.a_2 _db) {
                // The column names, types and NOT NULL flags here must agree with the expected
                // columns built in g below. Otherwise a database created here fails validation on
                // its next open.
                _db.q("CREATE TABLE IF NOT EXISTS `diary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER, `created_at` INTEGER NOT NULL, `last_update` INTEGER NOT NULL, `mood` TEXT, `title` TEXT, `content` TEXT, `is_stared` INTEGER NOT NULL, `rawTitle` TEXT)");
                _db.q("CREATE TABLE IF NOT EXISTS `diary_tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag_created` INTEGER NOT NULL, `diary_created` INTEGER NOT NULL)");
                _db.q("CREATE TABLE IF NOT EXISTS `tags_manager` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `created_date` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL)");
                _db.q("CREATE TABLE IF NOT EXISTS `deleted_diary` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeCreatedTime` INTEGER NOT NULL, `type` INTEGER)");
                _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string as the first hash passed to
                // RoomOpenHelper below, and the two must stay identical. Because of INSERT OR
                // REPLACE with the fixed id 42, this code keeps at most one row in the table.
                _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73cfe7752a16835bfbbfeba2cb381198')");
            }

            @Override
            public void b(m1.a_2 _db) {
                // Only the four app tables are dropped. room_master_table is left in place.
                _db.q("DROP TABLE IF EXISTS `diary`");
                _db.q("DROP TABLE IF EXISTS `diary_tag`");
                _db.q("DROP TABLE IF EXISTS `tags_manager`");
                _db.q("DROP TABLE IF EXISTS `deleted_diary`");
                if (AppDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void c(m1.a_2 _db) {
                if (AppDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void d(m1.a_2 _db) {
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.i(_db);
                if (AppDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void e(m1.a_2 _db) {
            }

            @Override
            public void f(m1.a_2 _db) {
                l1.c_2.a(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult g(m1.a_2 _db) {
                // Each table's expected shape is compared with what is on disk. The first mismatch
                // returns failure with both descriptions, and the tables after it are not checked.
                final HashMap<String, l1.d_2.a_2> _columnsDiary = new HashMap<String, l1.d_2.a_2>(9);
                _columnsDiary.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDiary.put("date", new l1.d_2.a_2("date", "INTEGER", false, 0, null, 1));
                _columnsDiary.put("created_at", new l1.d_2.a_2("created_at", "INTEGER", true, 0, null, 1));
                _columnsDiary.put("last_update", new l1.d_2.a_2("last_update", "INTEGER", true, 0, null, 1));
                _columnsDiary.put("mood", new l1.d_2.a_2("mood", "TEXT", false, 0, null, 1));
                _columnsDiary.put("title", new l1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsDiary.put("content", new l1.d_2.a_2("content", "TEXT", false, 0, null, 1));
                _columnsDiary.put("is_stared", new l1.d_2.a_2("is_stared", "INTEGER", true, 0, null, 1));
                _columnsDiary.put("rawTitle", new l1.d_2.a_2("rawTitle", "TEXT", false, 0, null, 1));
                final HashSet<l1.d_2.b_2> _foreignKeysDiary = new HashSet<l1.d_2.b_2>(0);
                final HashSet<l1.d_2.d_3> _indicesDiary = new HashSet<l1.d_2.d_3>(0);
                final l1.d_2 _infoDiary = new l1.d_2("diary", _columnsDiary, _foreignKeysDiary, _indicesDiary);
                final l1.d_2 _existingDiary = l1.d_2.a(_db, "diary");
                if (!_infoDiary.equals(_existingDiary)) {
                    // The message names both the table and its entity class, so a mismatch can be
                    // traced to the class whose fields changed.
                    return new RoomOpenHelper.ValidationResult(false, "diary(com.zalnotec.diarymylife.journal.diarywithlock.data.entities.Diary).\n"
                            + " Expected:\n" + _infoDiary + "\n"
                            + " Found:\n" + _existingDiary);
                }
                final HashMap<String, l1.d_2.a_2> _columnsDiaryTag = new HashMap<String, l1.d_2.a_2>(3);
                _columnsDiaryTag.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDiaryTag.put("tag_created", new l1.d_2.a_2("tag_created", "INTEGER", true, 0, null, 1));
                _columnsDiaryTag.put("diary_created", new l1.d_2.a_2("diary_created", "INTEGER", true, 0, null, 1));
                final HashSet<l1.d_2.b_2> _foreignKeysDiaryTag = new HashSet<l1.d_2.b_2>(0);
                final HashSet<l1.d_2.d_3> _indicesDiaryTag = new HashSet<l1.d_2.d_3>(0);
                final l1.d_2 _infoDiaryTag = new l1.d_2("diary_tag", _columnsDiaryTag, _foreignKeysDiaryTag, _indicesDiaryTag);
                final l1.d_2 _existingDiaryTag = l1.d_2.a(_db, "diary_tag");
                if (!_infoDiaryTag.equals(_existingDiaryTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "diary_tag(com.zalnotec.diarymylife.journal.diarywithlock.data.entities.DiaryTag).\n"
                            + " Expected:\n" + _infoDiaryTag + "\n"
                            + " Found:\n" + _existingDiaryTag);
                }
                final HashMap<String, l1.d_2.a_2> _columnsTagsManager = new HashMap<String, l1.d_2.a_2>(4);
                _columnsTagsManager.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTagsManager.put("title", new l1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsTagsManager.put("created_date", new l1.d_2.a_2("created_date", "INTEGER", true, 0, null, 1));
                _columnsTagsManager.put("last_updated", new l1.d_2.a_2("last_updated", "INTEGER", true, 0, null, 1));
                final HashSet<l1.d_2.b_2> _foreignKeysTagsManager = new HashSet<l1.d_2.b_2>(0);
                final HashSet<l1.d_2.d_3> _indicesTagsManager = new HashSet<l1.d_2.d_3>(0);
                final l1.d_2 _infoTagsManager = new l1.d_2("tags_manager", _columnsTagsManager, _foreignKeysTagsManager, _indicesTagsManager);
                final l1.d_2 _existingTagsManager = l1.d_2.a(_db, "tags_manager");
                if (!_infoTagsManager.equals(_existingTagsManager)) {
                    return new RoomOpenHelper.ValidationResult(false, "tags_manager(com.zalnotec.diarymylife.journal.diarywithlock.data.entities.Tag).\n"
                            + " Expected:\n" + _infoTagsManager + "\n"
                            + " Found:\n" + _existingTagsManager);
                }
                final HashMap<String, l1.d_2.a_2> _columnsDeletedDiary = new HashMap<String, l1.d_2.a_2>(3);
                _columnsDeletedDiary.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDeletedDiary.put("typeCreatedTime", new l1.d_2.a_2("typeCreatedTime", "INTEGER", true, 0, null, 1));
                _columnsDeletedDiary.put("type", new l1.d_2.a_2("type", "INTEGER", false, 0, null, 1));
                final HashSet<l1.d_2.b_2> _foreignKeysDeletedDiary = new HashSet<l1.d_2.b_2>(0);
                final HashSet<l1.d_2.d_3> _indicesDeletedDiary = new HashSet<l1.d_2.d_3>(0);
                final l1.d_2 _infoDeletedDiary = new l1.d_2("deleted_diary", _columnsDeletedDiary, _foreignKeysDeletedDiary, _indicesDeletedDiary);
                final l1.d_2 _existingDeletedDiary = l1.d_2.a(_db, "deleted_diary");
                if (!_infoDeletedDiary.equals(_existingDeletedDiary)) {
                    return new RoomOpenHelper.ValidationResult(false, "deleted_diary(com.zalnotec.diarymylife.journal.diarywithlock.data.entities.Deleted).\n"
                            + " Expected:\n" + _infoDeletedDiary + "\n"
                            + " Found:\n" + _existingDeletedDiary);
                }
                // This is reached only when all four tables match exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "73cfe7752a16835bfbbfeba2cb381198", "9976e3f90895c4f98512ed2bff7d9a21");
        // A context is required. A null one fails here, before any helper is built.
        final Context _context = configuration.b;
        final String _name = configuration.c;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final m1.c_2.b_2 _sqliteConfig = new m1.c_2.b_2(_context, _name, _openCallback, false);
        final m1.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public v_2 c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // This lists all four tables. No shadow tables or views are declared, so both maps are
        // empty.
        return new v_2(this, _shadowTablesMap, _viewTables, "diary","diary_tag","tags_manager","deleted_diary");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        // Every DAO maps to an empty list, so none of them has type converters registered here.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DiaryDao.class, Collections.emptyList());
        _typeConvertersMap.put(DiaryTagDao.class, Collections.emptyList());
        _typeConvertersMap.put(TagsManagerDao.class, Collections.emptyList());
        _typeConvertersMap.put(DeletedDiaryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public DeletedDiaryDao deletedDiaryDao() {
        // Double-checked lazy creation: once the DAO exists, this fast path skips the lock. The
        // second null check inside the lock stops two threads that both saw null from building two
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
        // This uses the same double-checked creation as deletedDiaryDao, with its own volatile
        // field.
        if (_diaryDao != null) {
            return _diaryDao;
        } else {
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
        // This uses the same double-checked creation as deletedDiaryDao, with its own volatile
        // field.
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
        // This uses the same double-checked creation as deletedDiaryDao, with its own volatile
        // field.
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
