/*
 * Holds two untyped slots whose meaning depends on the constructor: SQL text and bind arguments
 * for a SupportSQLiteQuery, a pair of maps chosen by a flag, or a paint and indicator settings. As
 * a query, it returns its SQL from getSql and binds its argument array through bindArgs.
 */
package app.support;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class SimpleSqliteQuery implements androidx.sqlite.db.SupportSQLiteQuery {
    public Object values, secondary;

    public SimpleSqliteQuery(String sql, Object[] args) {
        values = sql;
        secondary = args;
    }

    /**
     * Mode 3 stores an AtomicReference and an ArrayMap. Any other mode stores two empty HashMaps.
     */
    public SimpleSqliteQuery(int mode) {
        if (mode != 3) {
            values = new HashMap<>();
            secondary = new HashMap<>();
        } else {
            values = new AtomicReference<>();
            secondary = new androidx.collection.ArrayMap<>();
        }
    }

    public SimpleSqliteQuery(Paint paint, indicator.IndicatorSettings options) {
        values = paint;
        secondary = options;
    }

    @SuppressWarnings("unchecked")
    public Map<com.bumptech.glide.load.Key, ?> selectMap(boolean selected) {
        // Returns secondary when selected is true and values otherwise. The chosen slot must hold
        // a Map or the cast throws, as with values under mode 3.
        return (Map<com.bumptech.glide.load.Key, ?>) (selected ? secondary : values);
    }

    public static void bindArgs(androidx.sqlite.db.SupportSQLiteProgram statement, Object[] bindArgs) {
        if (bindArgs != null) {
            int argsLength = bindArgs.length;

            int position = 0;
            while (position < argsLength) {
                Object arg = bindArgs[position];
                // Incrementing before binding makes positions 1-based: arguments {null, 5, "a"}
                // bind as bindNull(1), bindLong(2, 5) and bindString(3, "a").
                ++position;

                if (arg == null) {
                    statement.bindNull(position);
                } else if (arg instanceof byte[]) {
                    statement.bindBlob(position, (byte[]) arg);
                } else if (arg instanceof Float) {
                    // Floats are widened to double, and the Integer, Short and Byte branches below
                    // widen to long.
                    statement.bindDouble(position, (Float) arg);
                } else if (arg instanceof Double) {
                    statement.bindDouble(position, (Double) arg);
                } else if (arg instanceof Long) {
                    statement.bindLong(position, (Long) arg);
                } else if (arg instanceof Integer) {
                    statement.bindLong(position, (long) ((Integer) arg));
                } else if (arg instanceof Short) {
                    statement.bindLong(position, (long) ((Short) arg));
                } else if (arg instanceof Byte) {
                    statement.bindLong(position, (long) ((Byte) arg));
                } else if (arg instanceof String) {
                    statement.bindString(position, (String) arg);
                } else {
                    if (!(arg instanceof Boolean)) {
                        // Any other type, such as a Character, stops binding with
                        // IllegalArgumentException, and earlier positions stay bound.
                        throw new IllegalArgumentException("Cannot bind " + arg + " at index " + position + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                    }

                    // Booleans are bound as 1 or 0.
                    statement.bindLong(position, ((Boolean) arg) ? 1L : 0L);
                }
            }
        }
    }

    @Override
    public String getSql() {
        return (String) values;
    }

    @Override
    public int getArgCount() {
        // A null argument array counts as zero arguments, matching bindArgs, which binds nothing
        // for null.
        return secondary == null ? 0 : ((Object[]) secondary).length;
    }

    @Override
    public void bindTo(androidx.sqlite.db.SupportSQLiteProgram statement) {
        bindArgs(statement, (Object[]) secondary);
    }
}
