/*
 * Exposes the SupportSQLiteOpenHelper that an implementer wraps or holds.
 */
package app.support;

public interface OpenHelperProvider {
    androidx.sqlite.db.SupportSQLiteOpenHelper getOpenHelper();
}
