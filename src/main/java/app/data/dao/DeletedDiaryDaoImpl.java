/*
 * Stores and reads DeletedItem rows in the deleted_diary table through a RoomDatabase. The
 * constructor builds one insert adapter and one shared delete statement. insert and deleteAll each
 * wrap their write in a transaction on that database. getAll runs a plain query and maps each row
 * back into a DeletedItem. Each row's type is saved as its enum ordinal and read back by indexing
 * DeletedType.values(), so writing and reading depend on the same constant order.
 */
package app.data.dao;

import app.diary.model.DeletedItem;

import app.support.InsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.diary.model.DeletedType;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeletedDiaryDaoImpl extends DeletedDiaryDao {
    public final RoomDatabase __db;
    public final InsertionAdapter<DeletedItem> __insertionAdapterOfDeletedItem;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DeletedDiaryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeletedItem = new InsertionAdapter<DeletedItem>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an item whose id is still 0 is
                // not written with 0 as its key. OR REPLACE makes a row that clashes on a unique
                // key be replaced instead of failing the insert.
                return "INSERT OR REPLACE INTO `deleted_diary` (`id`,`typeCreatedTime`,`type`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DeletedItem deletedItem) {
                statement.bindLong(1, deletedItem.getId());
                statement.bindLong(2, deletedItem.getTypeCreatedTime());
                // The type is stored as its ordinal, e.g. the second DeletedType constant is saved
                // as 1. getAll indexes values() with that number, so reordering DeletedType
                // changes what already stored rows mean.
                statement.bindLong(3, deletedItem.getType().ordinal());
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from deleted_diary";
            }
        };
    }

    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls and must be released after use, which
        // happens both in the catch block and after the try.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        RoomDatabase database = this.__db;
        database.assertNotMainThread();
        database.beginTransaction();
        // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally. endTransaction() runs on both the success path and the
        // failure path.
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable th) {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
            throw th;
        }
        this.__db.endTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfDeleteAll;
        sharedSQLiteStatement.release(statement);
    }

    @Override
    public final List<DeletedItem> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from deleted_diary", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeCreatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeCreatedTime");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // Presizing to the cursor's row count avoids regrowth; an empty table yields an empty
            // list, never null.
            ArrayList<DeletedItem> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DeletedItem deletedItem = new DeletedItem();
                deletedItem.setId(cursor.getLong(idIndex));
                deletedItem.setTypeCreatedTime(cursor.getLong(typeCreatedTimeIndex));
                // A stored number outside the range of DeletedType.values() throws
                // ArrayIndexOutOfBoundsException here, and the finally block still closes the
                // cursor.
                deletedItem.setType(DeletedType.values()[cursor.getInt(typeIndex)]);
                arrayList.add(deletedItem);
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query frees both whether the mapping finished
            // or threw.
            cursor.close();
            query.release();
        }
    }

    public final long insert(Object o) {
        // The argument is cast without a check, so anything other than a DeletedItem fails with
        // ClassCastException before any database work starts.
        DeletedItem deletedItem = (DeletedItem) o;
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase database = this.__db;
        database.assertNotMainThread();
        database.beginTransaction();
        // setTransactionSuccessful() runs only after the insert succeeds. The finally block always runs endTransaction().
        try {
            long id = this.__insertionAdapterOfDeletedItem.insertAndReturnId(deletedItem);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }
}
