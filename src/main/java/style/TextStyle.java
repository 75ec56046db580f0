package style;

/** A text style that can be switched on for a text block. */
public enum TextStyle {
    BOLD,
    ITALIC,
    UNDERLINE
}
