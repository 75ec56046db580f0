/*
 * Runs a Room update or delete through the statement that SharedSQLiteStatement hands out. The
 * subclass binds one entity, the statement executes, and the affected row count is returned.
 */
package app.support;

public abstract class UpdateAdapter<T> extends androidx.room.SharedSQLiteStatement {

    public UpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    public abstract void bind(androidx.sqlite.db.SupportSQLiteStatement statement, T entity);

    public final int executeUpdateDelete(T entity) {
        int count;
        androidx.sqlite.db.SupportSQLiteStatement statement = this.acquire();
        boolean shouldRelease = false;

        int result;
        try {
            // If bind or execution throws, the finally block releases the statement before the
            // exception propagates. Otherwise release happens after the try.
            shouldRelease = true;
            this.bind(statement, entity);
            count = statement.executeUpdateDelete();
            result = count;
            shouldRelease = false;
        } finally {
            if (shouldRelease) {
                this.release(statement);
            }
        }

        // release clears the in-use flag only when acquire handed out the cached statement.
        release(statement);

        return result;
    }
}
