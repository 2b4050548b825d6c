/*
 * Wraps an int mode and compares instances by that value. describe maps 0, 1 and 2 to readable
 * names and builds an Invalid label from any other value, such as 5; toString uses the same
 * mapping.
 */
package unnamed;

public final class EmojiSupportMatch {
    public final int value;

    public EmojiSupportMatch(int value) {
        this.value = value;
    }

    public static String describe(int i) {
        return i == 0 ? "EmojiSupportMatch.Default" : i == 1 ? "EmojiSupportMatch.None" : i == 2 ? "EmojiSupportMatch.All" : ("Invalid(value=" + i + ")");
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof EmojiSupportMatch && value == ((EmojiSupportMatch) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return describe(value);
    }
}
