/*
 * Runs a Room insert through the statement that SharedSQLiteStatement hands out. A subclass binds
 * one entity's fields, the statement executes, and it is handed back for reuse.
 */
package app.support;

public abstract class InsertionAdapter<T> extends androidx.room.SharedSQLiteStatement {

    public InsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    /**
     * Must bind every placeholder of the insert SQL from the entity's fields.
     */
    public abstract void bind(androidx.sqlite.db.SupportSQLiteStatement statement, T entity);

    public final void insert(T entity) {
        androidx.sqlite.db.SupportSQLiteStatement statement = this.acquire();

        boolean shouldRelease = false;
        try {
            // If bind or executeInsert throws, the flag stays true, and the finally block releases
            // the statement before the exception propagates.
            shouldRelease = true;
            this.bind(statement, entity);
            statement.executeInsert();
            shouldRelease = false;
        } finally {
            if (shouldRelease) {
                this.release(statement);
            }
        }

        // release clears the in-use flag only when acquire handed out the cached statement.
        release(statement);
    }

    public final long insertAndReturnId(T entity) {
        long result;
        androidx.sqlite.db.SupportSQLiteStatement statement = acquire();

        boolean shouldRelease = false;
        try {
            shouldRelease = true;
            this.bind(statement, entity);
            // executeInsert yields the new row id, or -1 when no row was inserted.
            result = statement.executeInsert();
            shouldRelease = false;
        } finally {
            if (shouldRelease) {
                this.release(statement);
            }
        }

        release(statement);

        return result;
    }
}
