/*
 * Creates a new StringBuilder that starts with the single given character.
 */
package text.util;

public final class StringBuilders {

    public static StringBuilder fromChar(char character) {
        return new StringBuilder().append(character);
    }
}
