/*
 * Final Base642 subclass that passes the maximum line length, padding flag and line-break flag
 * straight through to its superclass.
 */
package unnamed;

public final class Base64Alphabet extends Base642 {

    public Base64Alphabet(int maxLineLength, boolean paddingWanted, boolean shouldLinebreak) {
        super(maxLineLength, paddingWanted, shouldLinebreak);
    }
}
