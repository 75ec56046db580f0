/*
 * Links diaries to tags through rows of the diary_tag table, each pairing a tag_created value with
 * a diary_created value. The constructor prepares one insert adapter and two shared delete
 * statements, one keyed on each column. The delete methods and insertAll run their writes inside a
 * transaction on the shared RoomDatabase. The read methods bind a key, run a query and map each
 * cursor row into a DiaryTag, a Long or a count. Deleting by diary or by tag removes every link
 * row that carries that value.
 */
package app.data.dao;

import app.diary.model.DiaryTag;

import app.support.InsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DiaryTagDaoImpl extends DiaryTagDao {
    public final RoomDatabase __db;
    /**
     * Insert adapter used only by insertAll, which acquires its statement directly and binds each
     * DiaryTag in turn.
     */
    public final InsertionAdapter<DiaryTag> __insertionAdapterOfDiaryTag;
    /**
     * Compiled once and handed out by acquire; every acquire in the delete methods is paired with
     * a release in their finally blocks.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByDiaryCreated;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByTagCreated;

    public DiaryTagDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDiaryTag = new InsertionAdapter<DiaryTag>(__db) {
            @Override
            public String createQuery() {
                // A DiaryTag with id 0 is inserted with a NULL id through nullif. OR REPLACE
                // overwrites any row that clashes on a unique key instead of aborting the batch.
                return "INSERT OR REPLACE INTO `diary_tag` (`id`,`tag_created`,`diary_created`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DiaryTag diaryTag) {
                statement.bindLong(1, diaryTag.getId());
                statement.bindLong(2, diaryTag.getTagCreated());
                // The bind order must match the column list in createQuery: 1 is id, 2 is
                // tag_created, 3 is diary_created.
                statement.bindLong(3, diaryTag.getDiaryCreated());
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteByDiaryCreated = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every link for one diary, whatever tags those links point to.
                return "delete from diary_tag where diary_created=?";
            }
        };
        this.__preparedStmtOfDeleteByTagCreated = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from diary_tag where tag_created=?";
            }
        };
    }

    @Override
    public final void deleteByDiaryCreated(long createdDate) {
        // The key is bound after acquire and before the write. setTransactionSuccessful() runs only if executeUpdateDelete() succeeds, and
        // finally runs endTransaction() on both paths.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteByDiaryCreated.acquire();
        statement.bindLong(1, createdDate);
        RoomDatabase database = this.__db;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfDeleteByDiaryCreated;
            sharedSQLiteStatement.release(statement);
        }
    }

    @Override
    public final void deleteByTagCreated(long createdDate) {
        // Same order as deleteByDiaryCreated: bind, then write, and setTransactionSuccessful() runs only on success.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteByTagCreated.acquire();
        statement.bindLong(1, createdDate);
        RoomDatabase database = this.__db;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfDeleteByTagCreated;
            sharedSQLiteStatement.release(statement);
        }
    }

    @Override
    public final int countByTagCreated(long tagCreated) {
        // count(id) returns one row even when nothing matches, so a tag with no links yields 0.
        // The moveToFirst check and the starting value of 0 matter only if the cursor comes back
        // empty.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) from diary_tag where tag_created=?", 1);
        query.bindLong(1, tagCreated);
        this.__db.assertNotSuspendingTransaction();
        int i = 0;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                // Column 0 is the count itself, since the query selects nothing else.
                i = cursor.getInt(0);
            }
            return i;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final List<DiaryTag> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from diary_tag", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int tagCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag_created");
            int diaryCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diary_created");
            ArrayList<DiaryTag> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DiaryTag diaryTag = new DiaryTag();
                diaryTag.setId(cursor.getLong(idIndex));
                diaryTag.setTagCreated(cursor.getLong(tagCreatedIndex));
                diaryTag.setDiaryCreated(cursor.getLong(diaryCreatedIndex));
                arrayList.add(diaryTag);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final List<DiaryTag> getByDiaryCreated(long diaryCreated) {
        // Returns the links of one diary in whatever order the database yields them; the query has
        // no ORDER BY, so callers must not rely on a sort.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from diary_tag where diary_created=?", 1);
        query.bindLong(1, diaryCreated);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int tagCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag_created");
            int diaryCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diary_created");
            ArrayList<DiaryTag> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DiaryTag diaryTag = new DiaryTag();
                diaryTag.setId(cursor.getLong(idIndex));
                diaryTag.setTagCreated(cursor.getLong(tagCreatedIndex));
                diaryTag.setDiaryCreated(cursor.getLong(diaryCreatedIndex));
                arrayList.add(diaryTag);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final List<Long> getDiaryCreatedByTag(long tagCreated) {
        // Only diary_created is selected, so each value is read at position 0 instead of by column
        // name.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select diary_created from diary_tag where tag_created=?", 1);
        query.bindLong(1, tagCreated);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            ArrayList<Long> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL diary_created becomes a null element rather than 0, so callers that unbox
                // the list must handle null.
                arrayList.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts the whole list in one transaction and returns the row ids in list order. For
     * example, three tags give a three-element array whose slot 0 belongs to the first tag. An
     * empty list gives an empty array after an empty transaction commits.
     */
    public final long[] insertAll(List<DiaryTag> diaryTags) {
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase database = this.__db;
        database.assertNotMainThread();
        database.beginTransaction();
        long[] ids;
        try {
            InsertionAdapter<DiaryTag> adapter = this.__insertionAdapterOfDiaryTag;
            SupportSQLiteStatement statement = adapter.acquire();
            // The inner finally releases the statement even when a bind or insert throws, and it
            // does so before the outer finally runs endTransaction().
            try {
                ids = new long[diaryTags.size()];
                int i = 0;
                Iterator<DiaryTag> it = diaryTags.iterator();
                while (it.hasNext()) {
                    // The same statement is rebound for each element, overwriting the previous
                    // values before executeInsert runs.
                    adapter.bind(statement, it.next());
                    ids[i] = statement.executeInsert();
                    i++;
                }
            } finally {
                adapter.release(statement);
            }
            // setTransactionSuccessful() runs only after every insert succeeds. A single failure skips it for the whole
            // batch.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        // ids is always assigned when this line is reached, because any exception from the loop
        // leaves the method before the return.
        return ids;
    }
}
