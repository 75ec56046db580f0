/*
 * Holds two fixed arrays of attribute ids that other code reads by position.
 */
package ui.theme;

public final class ThemeAttributes {
    public static final int[] themeAttrs = {2130969139, 2130969547};
    public static final int[] styleableAttrs = {16842931, 2130969150, 2130969151, 2130969152, 2130969201, 2130969214, 2130969215};
}
