package app.support;

public abstract class InsertionAdapter<T> extends SharedStatement {

    public InsertionAdapter(androidx.room.d_2 database) {
        super(database);
    }

    public abstract void bind(sqlite.Statement statement, T entity);

    /**
     * Follows the same acquire, bind and execute sequence as insertAndReturnId, with the insert
     * result dropped.
     */
    public final void insert(T entity) {
        sqlite.Statement statement = this.acquire();

        boolean shouldRelease = false;
        try {
            shouldRelease = true;
            this.bind(statement, entity);
            statement.executeInsert();
            shouldRelease = false;
        } finally {
            // release runs only when bind or executeInsert threw.
            if (shouldRelease) {
                this.release(statement);
            }
        }

        // inUse is cleared only when acquire handed out the cached statement.
        if (statement == cachedStatement) {
            inUse.set(false);
        }
    }

    public final long insertAndReturnId(T entity) {
        long result;
        sqlite.Statement statement = acquire();

        boolean shouldRelease = false;
        try {
            shouldRelease = true;
            this.bind(statement, entity);
            // The value from executeInsert is what the method returns.
            result = statement.executeInsert();
            shouldRelease = false;
        } finally {
            if (shouldRelease) {
                this.release(statement);
            }
        }

        if (statement == cachedStatement) {
            inUse.set(false);
        }

        return result;
    }
}
