package app.support;

public abstract class UpdateAdapter<T> extends SharedStatement {

    public UpdateAdapter(androidx.room.d_2 database) {
        super(database);
    }

    public abstract void bind(sqlite.Statement statement, T entity);

    /**
     * Binds entity to the shared statement and returns the row count reported by executeUpdate.
     */
    public final int executeUpdateDelete(T entity) {
        int count;
        sqlite.Statement statement = this.acquire();
        boolean shouldRelease = false;

        int result;
        try {
            shouldRelease = true;
            this.bind(statement, entity);
            count = statement.executeUpdate();
            result = count;
            shouldRelease = false;
        } finally {
            // release runs only when bind or executeUpdate threw; shouldRelease is cleared after
            // success.
            if (shouldRelease) {
                this.release(statement);
            }
        }

        // inUse is cleared only when acquire handed out the cached statement.
        if (statement == cachedStatement) {
            inUse.set(false);
        }

        return result;
    }
}
