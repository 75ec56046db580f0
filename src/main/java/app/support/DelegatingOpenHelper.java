/*
 * Base for a SupportSQLiteOpenHelper that forwards the database name and write-ahead-logging calls
 * to a wrapped helper, and exposes that helper through OpenHelperProvider.
 */
package app.support;

import java.util.ArrayList;
import java.util.Objects;

public abstract class DelegatingOpenHelper implements androidx.sqlite.db.SupportSQLiteOpenHelper, OpenHelperProvider {
    public DelegatingDatabase database;
    /**
     * Must be assigned before any forwarding method runs, because getDatabaseName and
     * setWriteAheadLoggingEnabled dereference it directly.
     */
    public androidx.sqlite.db.SupportSQLiteOpenHelper delegate;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper getOpenHelper() {
        return delegate;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase() {
        Objects.requireNonNull(database);
        throw null;
    }

    @Override
    public void close() {
        throw null;
    }

    public static abstract class DelegatingDatabase implements androidx.sqlite.db.SupportSQLiteDatabase {

    }

    public static abstract class SqlWithArgs implements androidx.sqlite.db.SupportSQLiteStatement {
        /**
         * SQL text that StatementBinder.apply compiles. It then binds bindArgs in list order,
         * starting at position 1.
         */
        public String sql;
        public ArrayList<Object> bindArgs;
    }
}
