/*
 * Reads and writes rows of the SQLite table diary as Diary objects, using Room's query helpers.
 * The constructor builds three write statements once and keeps them in fields: an INSERT OR
 * REPLACE adapter, a delete-by-id adapter and a shared delete-by-created_at statement. Each write
 * method runs one of them inside a transaction that commits only when the statement returns
 * normally. Each read method acquires a pooled RoomSQLiteQuery, binds its arguments and runs it
 * with DBUtil.query. It copies each row into a new Diary through DateConverter, Mood.valueOf,
 * TitleConverter and GsonHelper, then closes the cursor and releases the query in finally. The
 * encoders in bind and the decoders in the readers must stay paired column by column.
 */
package app.data.dao;

import app.diary.model.Diary;
import app.support.InsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import app.support.UpdateAdapter;

import app.diary.support.GsonHelper;
import androidx.room.RoomDatabase;

import dates.DateConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import model.Mood;
import androidx.sqlite.db.SupportSQLiteStatement;
import titles.TitleConverter;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements DiaryDao against one RoomDatabase. Its only state is the four final fields set in the
 * constructor; every method builds or reuses a statement, runs it and keeps nothing from the call.
 */
public final class DiaryDaoImpl extends DiaryDao {
    /**
     * The database every method uses for thread checks, transactions and cursor queries; the three
     * statement objects below are also created against it.
     */
    public final RoomDatabase db;
    /**
     * Writes a whole Diary with the nine-column INSERT OR REPLACE built in the constructor; only
     * insertAndReturnId uses it.
     */
    public final InsertionAdapter<Diary> insertionAdapter;
    /**
     * Although typed as UpdateAdapter, its SQL is a DELETE keyed on id, so only the entity's id
     * affects which row goes; deleteEntry is its one caller.
     */
    public final UpdateAdapter<Diary> deletionAdapter;
    /**
     * A compiled statement that Room's SharedSQLiteStatement lets callers reuse; every acquire()
     * must be paired with release() so the cached instance becomes free again, as deleteById does
     * in its finally block.
     */
    public final SharedSQLiteStatement deleteByCreatedAtStatement;

    /**
     * Only creates the statement objects and their SQL text; nothing touches the database until a
     * DAO method runs, so building an instance has no side effects on stored data.
     */
    public DiaryDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new InsertionAdapter<Diary>(database) {
            @Override // app.support.SharedSQLiteStatement
            public String createQuery() {
                // The column list and the nine ? marks must stay in the same order as the bind
                // indexes below. nullif(?, 0) turns an id of 0 into NULL, so an entry with id 0
                // gets a database-chosen id when id is an integer primary key, while an entry with
                // id 42 replaces any existing row with id 42 because of OR REPLACE.
                return "INSERT OR REPLACE INTO `diary` (`id`,`date`,`created_at`,`last_update`,`mood`,`title`,`content`,`is_stared`,`rawTitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override // app.support.InsertionAdapter
            public void bind(SupportSQLiteStatement statement, Diary value) {
                // The id is bound as-is; turning 0 into NULL happens in the SQL, not here.
                statement.bindLong(1, value.getId());
                // The date is stored as epoch milliseconds taken from getTimeInMillis(), and the
                // readers turn it back with DateConverter.fromTimestamp. getDate() must not return
                // null here, or the bind throws before the statement runs.
                statement.bindLong(2, value.getDate().getTimeInMillis());
                statement.bindLong(3, value.getCreatedAt());
                statement.bindLong(4, value.getLastUpdate());
                // Mood is stored as its enum constant name, and every reader rebuilds it with
                // Mood.valueOf. Renaming a Mood constant therefore makes rows already stored under
                // the old name fail to load.
                String _tmp = value.getMood().name();
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                // The title column holds the output of TitleConverter.encode, and the readers
                // apply TitleConverter.decode. The searchable plain text lives separately in
                // rawTitle (index 9).
                String _tmp_1 = TitleConverter.encode(value.getTitle());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                // The read methods in this class pass column 7 through GsonHelper.contentsFromJson. Any change to how
                // this column is written has to be matched there.
                String _tmp_2 = GsonHelper.contentsToJson(value.getContents());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_2);
                }
                // The flag is written as exactly 1 or 0. getPageByMood, getPageByTag and
                // getByContent filter with is_stared=1, so any other true value would be missed by
                // those queries, even though the readers treat any nonzero value as true.
                statement.bindLong(8, value.isStared() ? 1L : 0L);
                // rawTitle is stored unconverted, which is what lets getByTitle and getByContent
                // match it with SQL LIKE. A null raw title becomes SQL NULL, and NULL never
                // matches a LIKE pattern.
                if (value.getRawTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getRawTitle());
                }
            }
        };
        new AtomicBoolean(false);
        this.deletionAdapter = new UpdateAdapter<Diary>(database) {
            @Override // app.support.SharedSQLiteStatement
            public String createQuery() {
                // Matches on id alone, so two Diary objects with the same id delete the same row
                // whatever their other fields hold.
                return "DELETE FROM `diary` WHERE `id` = ?";
            }

            @Override // app.support.UpdateAdapter
            public void bind(SupportSQLiteStatement statement, Diary entity) {
                // Only the id is read from the entity. An id with no matching row makes the DELETE
                // affect zero rows without an error.
                statement.bindLong(1, entity.getId());
            }
        };
        new AtomicBoolean(false);
        this.deleteByCreatedAtStatement = new SharedSQLiteStatement(database) {
            @Override // app.support.SharedSQLiteStatement
            public String createQuery() {
                // Matches on created_at, not on id, so every row sharing the bound value is
                // removed in one call, and a value matching nothing deletes nothing.
                return "delete from diary where created_at=?";
            }
        };
    }

    /**
     * Writes one entry and returns whatever insertionAdapter.insertAndReturnId produced. The entry
     * object is not updated, so a caller that inserted with id 0 must take the new id from this
     * return value.
     */
    @Override
    public long insertAndReturnId(Diary entry) {
        // These three calls run in this order before the try. setTransactionSuccessful() is reached only when the insert
        // returns without throwing. endTransaction() is in finally, so it runs on every path, including a
        // failed insert.
        this.db.assertNotSuspendingTransaction();
        // Room throws here when called on the main thread, unless the database was built to allow
        // main-thread queries. This check runs before the transaction starts, so a rejected call
        // opens nothing that needs closing.
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // Because the SQL uses OR REPLACE, a conflicting row with the same key is replaced
            // rather than making this call fail.
            long _result = this.insertionAdapter.insertAndReturnId(entry);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Removes the row whose id equals entry.getId(); no other field of the entry is read.
     */
    @Override
    public void deleteEntry(Diary entry) {
        // Same call order as insertAndReturnId: setTransactionSuccessful() runs only when the delete returns normally,
        // and endTransaction() always runs.
        this.db.assertNotSuspendingTransaction();
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            // The number of rows removed is dropped, so callers cannot tell a deleted row from an
            // id that did not exist.
            this.deletionAdapter.executeUpdateDelete(entry);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * The argument is bound to the created_at column. With rows created_at 500, 500 and 700, a
     * call with 500 deletes the first two, and a call with 600 deletes none.
     */
    @Override // app.data.dao.DiaryDao
    public void deleteById(long entry) {
        this.db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the try. From the try onward, the
        // finally block runs endTransaction() and frees the cached instance, whether or not execute throws.
        SupportSQLiteStatement _stmt = this.deleteByCreatedAtStatement.acquire();
        // Binding happens on the acquired instance, so the value stays on it until the next
        // acquire() binds a new one.
        _stmt.bindLong(1, entry);
        this.db.assertNotMainThread();
        this.db.beginTransaction();
        try {
            _stmt.execute();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Unlock the shared statement if this is its cached instance
            this.deleteByCreatedAtStatement.release(_stmt);
        }
    }

    /**
     * Returns every row ordered by date, newest first. The list is empty, never null, when the
     * table has no rows, and rows with equal dates come back in an order the SQL does not fix.
     */
    @Override // app.data.dao.DiaryDao
    public List<Diary> getAllEntries() {
        // The second argument is the number of bind parameters; 0 here because the SQL has no ?
        // marks. The pooled query must not be used after release() in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary order by date desc", 0);
        this.db.assertNotSuspendingTransaction();
        // Runs the query with no cancellation signal, so once started it reads to completion or
        // throws.
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop, and getColumnIndexOrThrow
            // throws if a named column is missing. A renamed column therefore fails even when the
            // table is empty.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            // getCount() only sizes the list up front. The loop below still decides how many items
            // are added.
            List<Diary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Diary _item = new Diary();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                // Turns the stored millisecond value back into the type setDate takes, reversing
                // getTimeInMillis() in bind.
                _item.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                // A NULL mood column passes null to Mood.valueOf, which throws
                // NullPointerException, and a name matching no constant throws
                // IllegalArgumentException. Either way the whole list is lost for that call,
                // though finally still closes the cursor.
                _item.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                // Decodes what TitleConverter.encode wrote; a NULL column is handed to decode as
                // null.
                _item.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                // A NULL content column reaches GsonHelper.contentsFromJson as null; its result is
                // stored with no null check here.
                _item.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                // Any nonzero value reads as true, so the readers are looser than the 1/0 written
                // by bind.
                _item.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _item.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the query means the pooled query is not handed
            // out again while a cursor still reads from it. Both steps run on success and on any
            // exception above.
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public List<Diary> getAllEntriesAscending() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary order by date asc", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            List<Diary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A fresh Diary per row, so no returned item shares state with another or with
                // earlier calls.
                Diary _item = new Diary();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                // Same rule as in getAllEntries: one row whose mood is NULL or unknown makes this
                // method throw instead of returning a partial list.
                _item.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                _item.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                _item.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                _item.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _item.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public int countEntries() {
        int _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(id) from diary", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Only column 0 is read because the query selects a single value.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public int countByMood(String mood, long start) {
        int _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(id) from diary where mood=? and date>=(?)", 2);
        // Room's bind methods need an explicit bindNull for null, so the null case is split off
        // rather than passed to bindString.
        if (mood == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, mood);
        }
        // start is compared with the stored date in the same epoch-millisecond units bind writes.
        _statement.bindLong(2, start);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public long getLatestId() {
        long _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select id from diary order by date asc limit 1", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                // Column 0 is the id because id is the only selected column.
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public Diary getById(long id) {
        Diary _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary where id=?", 1);
        _statement.bindLong(1, id);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            // moveToFirst() is false for an empty result, which is the only path to the null
            // return.
            if (_cursor.moveToFirst()) {
                _result = new Diary();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                _result.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                _result.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                _result.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                _result.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _result.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public Diary getByTimestamp(long start) {
        Diary _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary where created_at=?", 1);
        _statement.bindLong(1, start);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            if (_cursor.moveToFirst()) {
                _result = new Diary();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                _result.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                _result.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                _result.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                _result.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _result.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public List<Diary> getBetween(long start, long end) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary where date>=? and date<=? order by date desc", 2);
        // Index 1 is the lower bound and index 2 the upper bound; swapping the arguments gives an
        // empty list rather than an error.
        _statement.bindLong(1, start);
        _statement.bindLong(2, end);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            List<Diary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Diary _item = new Diary();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                _item.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                _item.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                _item.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                _item.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _item.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public List<Diary> getPage(int limit, int offset) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary order by date desc limit ? offset ?", 2);
        // LIMIT is bound before OFFSET, matching the order of the two ? marks in the SQL.
        _statement.bindLong(1, limit);
        _statement.bindLong(2, offset);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            List<Diary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Diary _item = new Diary();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                _item.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                _item.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                _item.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                _item.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _item.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public List<Diary> getByRangeDesc(long start, long end) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary where date>=? and date<=? order by date desc", 2);
        _statement.bindLong(1, start);
        _statement.bindLong(2, end);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            List<Diary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Diary _item = new Diary();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                _item.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                _item.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                _item.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                _item.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _item.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public List<Diary> getPageDesc(int limit, int offset) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary order by date asc limit ? offset ?", 2);
        _statement.bindLong(1, limit);
        _statement.bindLong(2, offset);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            List<Diary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Diary _item = new Diary();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                _item.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                _item.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                _item.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                _item.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _item.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public List<Diary> getInRangeAscending(long start, long end) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary where date>=? and date<=? order by date asc", 2);
        _statement.bindLong(1, start);
        _statement.bindLong(2, end);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            List<Diary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Diary _item = new Diary();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                _item.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                _item.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                _item.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                _item.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _item.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public long getMaxTimestamp() {
        long _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select id from diary order by date desc limit 1", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // With limit 1 the cursor holds at most one row, so only moveToFirst is needed.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public Diary getFirstAfter(long start) {
        Diary _result;
        // The comparison is strict, so a row dated exactly start is skipped. Several rows sharing
        // the next date have no fixed order among them.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary where date>(?) order by date asc  limit 1", 1);
        _statement.bindLong(1, start);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            if (_cursor.moveToFirst()) {
                _result = new Diary();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                _result.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                _result.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                _result.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                _result.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _result.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public Diary getLastBefore(long start) {
        Diary _result;
        // Paired with getFirstAfter, this lets a caller step backward and forward from one date; a
        // row dated exactly start is excluded in both directions.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary where date<(?) order by date desc limit 1", 1);
        _statement.bindLong(1, start);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            if (_cursor.moveToFirst()) {
                _result = new Diary();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _result.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                _result.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                _result.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                _result.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                _result.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _result.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public List<Diary> getPageByMood(int limit, int offset) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary where is_stared=1 order by date desc limit ? offset ?", 2);
        _statement.bindLong(1, limit);
        _statement.bindLong(2, offset);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            List<Diary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Diary _item = new Diary();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                _item.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                _item.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                _item.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                _item.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _item.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public List<Diary> getPageByTag(int limit, int offset) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary where is_stared=1 order by date asc limit ? offset ?", 2);
        _statement.bindLong(1, limit);
        _statement.bindLong(2, offset);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            List<Diary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Diary _item = new Diary();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                _item.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                _item.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                _item.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                _item.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _item.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public List<Diary> getByTitle(String title) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary where rawTitle like ? order by date desc", 1);
        // A null title is bound as SQL NULL, and LIKE NULL is never true, so the result is an
        // empty list rather than an exception.
        if (title == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, title);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            List<Diary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Diary _item = new Diary();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                _item.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                _item.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                _item.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                _item.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _item.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.dao.DiaryDao
    public List<Diary> getByContent(String content) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from diary where rawTitle like ? and is_stared=1 order by date desc", 1);
        if (content == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, content);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update");
            int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            int _cursorIndexOfIsStared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
            int _cursorIndexOfRawTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "rawTitle");
            List<Diary> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Diary _item = new Diary();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setDate(DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfDate)));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setLastUpdate(_cursor.getLong(_cursorIndexOfLastUpdate));
                _item.setMood(Mood.valueOf(_cursor.isNull(_cursorIndexOfMood) ? null : _cursor.getString(_cursorIndexOfMood)));
                _item.setTitle(TitleConverter.decode(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle)));
                // The stored content is decoded as it is in every other reader, so changing the
                // JSON written in bind affects this search's results as well.
                _item.setContents(GsonHelper.contentsFromJson(_cursor.isNull(_cursorIndexOfContents) ? null : _cursor.getString(_cursorIndexOfContents)));
                _item.setStared(_cursor.getInt(_cursorIndexOfIsStared) != 0);
                _item.setRawTitle(_cursor.isNull(_cursorIndexOfRawTitle) ? null : _cursor.getString(_cursorIndexOfRawTitle));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
