package app.support;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Open helper whose name and write-ahead logging setting are forwarded to delegate. getOpenHelper
 * also returns delegate.
 */
public final class DelegatingOpenHelper implements sqlite.OpenHelper, OpenHelperProvider {
    public DelegatingDatabase database;
    public sqlite.OpenHelper delegate;

    @Override
    public sqlite.OpenHelper getOpenHelper() {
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
    public sqlite.Database getDatabase() {
        Objects.requireNonNull(database);
        throw null;
    }

    @Override
    public void close() {
        throw null;
    }

    public static final class DelegatingDatabase implements sqlite.Database {

    }

    /**
     * SQL text with arguments that StatementBinder binds in list order, starting at position 1.
     */
    public static class SqlWithArgs implements sqlite.Statement {
        public String sql;
        public ArrayList<Object> bindArgs;
    }
}
