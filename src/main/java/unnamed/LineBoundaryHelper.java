/*
 * Finds line-shaped text ranges around an offset in getText. A boundary is an offset just after a
 * non-newline character that sits at the end of the text or before a newline. Each search skips
 * newlines to reach the nearest line, then walks to its far edge. It returns null when no such
 * line exists in that direction.
 */
package unnamed;

public final class LineBoundaryHelper extends TextHelper {
    public static LineBoundaryHelper instance;

    /**
     * Example: in "ab\n\ncd" from offset 2, both newlines are skipped to 4, then the end is found
     * at 6, giving the range 4 to 6.
     */
    @Override
    public final int[] nextParagraphRange(int i) {
        int length = getText().length();
        if (length <= 0 || i >= length) {
            return null;
        }
        if (i < 0) {
            i = 0;
        }
        // The whole condition reduces to the character at i being a newline, so this only skips
        // newlines.
        while (i < length && getText().charAt(i) == '\n' && (getText().charAt(i) == '\n' || (i != 0 && getText().charAt(i - 1) != '\n'))) {
            i++;
        }
        if (i >= length) {
            return null;
        }
        int i2 = i + 1;
        while (i2 < length && !isParagraphBoundary(i2)) {
            i2++;
        }
        return createRange(i, i2);
    }

    /**
     * Example: in "ab\n\ncd" from offset 4, the backward skip stops at 2 and the start walks back
     * to 0, giving 0 to 2.
     */
    @Override
    public final int[] previousParagraphRange(int i) {
        int length = getText().length();
        if (length <= 0 || i <= 0) {
            return null;
        }
        if (i > length) {
            i = length;
        }
        while (i > 0 && getText().charAt(i - 1) == '\n' && !isParagraphBoundary(i)) {
            i--;
        }
        if (i <= 0) {
            return null;
        }
        int i2 = i - 1;
        // Stops at offset 0 or at a non-newline character that directly follows a newline.
        while (i2 > 0 && (getText().charAt(i2) == '\n' || (i2 != 0 && getText().charAt(i2 - 1) != '\n'))) {
            i2--;
        }
        return createRange(i2, i);
    }

    public final boolean isParagraphBoundary(int i) {
        return i > 0 && getText().charAt(i - 1) != '\n' && (i == getText().length() || getText().charAt(i) == '\n');
    }
}
