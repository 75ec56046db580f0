/*
 * Keeps tags in the tags_manager table, each with an id, a nullable title, a created_date and a
 * last_updated value. The constructor builds an insert adapter, a delete-by-id adapter, an update
 * adapter and a shared delete-by-created_date statement, all on the same RoomDatabase. insert,
 * delete and deleteByCreatedDate run inside a transaction and off the main thread. The read
 * methods build a Tag from each cursor row. getAll returns a list, and the single-row lookups
 * return the first match or null.
 */
package app.data.dao;

import app.diary.model.Tag;

import app.support.UpdateAdapter;
import app.support.InsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TagsManagerDaoImpl extends TagsManagerDao {
    public final RoomDatabase __db;
    /**
     * Typed as an UpdateAdapter, but its statement is a DELETE keyed on id; delete(Object) runs it
     * through executeUpdateDelete.
     */
    public final UpdateAdapter<Tag> __deletionAdapterOfTag;
    public final InsertionAdapter<Tag> __insertionAdapterOfTag;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByCreatedDate;
    public final UpdateAdapter<Tag> __updateAdapterOfTag;

    public TagsManagerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTag = new InsertionAdapter<Tag>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is stored as NULL through nullif, and OR REPLACE overwrites a
                // clashing row rather than failing.
                return "INSERT OR REPLACE INTO `tags_manager` (`id`,`title`,`created_date`,`last_updated`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Tag tag) {
                statement.bindLong(1, tag.getId());
                // A null title goes through bindNull instead of bindString. getAll and the lookups
                // read it back as null through their isNull checks.
                if (tag.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tag.getTitle());
                }
                statement.bindLong(3, tag.getCreatedDate());
                statement.bindLong(4, tag.getLastUpdated());
            }
        };
        new AtomicBoolean(false);
        this.__deletionAdapterOfTag = new UpdateAdapter<Tag>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound, so any Tag carrying that id deletes the same row
                // regardless of its other fields.
                return "DELETE FROM `tags_manager` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Tag tag) {
                statement.bindLong(1, tag.getId());
            }
        };
        this.__updateAdapterOfTag = new UpdateAdapter<Tag>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `tags_manager` SET `id` = ?,`title` = ?,`created_date` = ?,`last_updated` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Tag tag) {
                statement.bindLong(1, tag.getId());
                if (tag.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tag.getTitle());
                }
                statement.bindLong(3, tag.getCreatedDate());
                statement.bindLong(4, tag.getLastUpdated());
                statement.bindLong(5, tag.getId());
            }
        };
        this.__preparedStmtOfDeleteByCreatedDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every tag row that shares the created_date, not just one.
                return "delete from tags_manager where created_date=?";
            }
        };
    }

    @Override
    public final void deleteByCreatedDate(long createdDate) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteByCreatedDate.acquire();
        statement.bindLong(1, createdDate);
        RoomDatabase database = this.__db;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            SharedSQLiteStatement sharedSQLiteStatement = this.__preparedStmtOfDeleteByCreatedDate;
            sharedSQLiteStatement.release(statement);
        }
    }

    @Override
    public final List<Tag> getAll() {
        // Rows come back with the highest id first, e.g. ids 1, 2, 3 are returned as 3, 2, 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tags_manager order by id desc", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
            ArrayList<Tag> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Tag tag = new Tag();
                tag.setId(cursor.getLong(idIndex));
                // isNull is checked first, so a missing title stays null instead of being read as
                // a string.
                tag.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                tag.setCreatedDate(cursor.getLong(createdDateIndex));
                tag.setLastUpdated(cursor.getLong(lastUpdatedIndex));
                arrayList.add(tag);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Tag getByCreatedDate(long createdDate) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tags_manager where created_date=?", 1);
        query.bindLong(1, createdDate);
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase database = this.__db;
        // result stays null when no row matches, and that null is what the caller receives.
        Tag result = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
            // Only the first row is mapped. If several tags share the created_date, the rest are
            // ignored, and which one comes first is up to the database.
            if (cursor.moveToFirst()) {
                Tag tag = new Tag();
                tag.setId(cursor.getLong(idIndex));
                tag.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                tag.setCreatedDate(cursor.getLong(createdDateIndex));
                tag.setLastUpdated(cursor.getLong(lastUpdatedIndex));
                result = tag;
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Tag getByTitle(String str) {
        // SQLite's LIKE matches ASCII letters without regard to case and treats % and _ as
        // wildcards. So 'work' finds a tag titled 'Work', and 'w%' finds any title starting with
        // w.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tags_manager where title LIKE ?", 1);
        if (str == null) {
            // A null argument binds NULL, and LIKE against NULL never matches, so this path
            // returns null.
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase database = this.__db;
        Tag result = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int createdDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            int lastUpdatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated");
            // Only the first match is returned; with wildcards several rows can match, and the
            // others are dropped.
            if (cursor.moveToFirst()) {
                Tag tag = new Tag();
                tag.setId(cursor.getLong(idIndex));
                tag.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                tag.setCreatedDate(cursor.getLong(createdDateIndex));
                tag.setLastUpdated(cursor.getLong(lastUpdatedIndex));
                result = tag;
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final void delete(Object o) {
        // The cast is unchecked, so a non-Tag argument throws ClassCastException before the
        // transaction begins.
        Tag tag = (Tag) o;
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase database = this.__db;
        database.assertNotMainThread();
        database.beginTransaction();
        // setTransactionSuccessful() runs only after handle succeeds. The finally block always runs endTransaction().
        try {
            this.__deletionAdapterOfTag.executeUpdateDelete(tag);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public final long insert(Object o) {
        Tag tag = (Tag) o;
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase database = this.__db;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The id from insertAndReturnId is returned, and the row is committed only because
            // setTransactionSuccessful runs before endTransaction.
            long id = this.__insertionAdapterOfTag.insertAndReturnId(tag);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }
}
