/*
 * Appends four strings in order, so "a", "b", "c" and "d" leave "abcd" at the end of the builder.
 */
package app.support;

public final class StringBuilderUtil {
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
