/*
 * Immutable pair of a font padding flag and an emoji support match value, compared and hashed by
 * both fields. The no-argument constructor and DEFAULT both give false and 0, so they compare
 * equal.
 */
package unnamed;

public final class PlatformParagraphStyle {
    public static final PlatformParagraphStyle DEFAULT = new PlatformParagraphStyle(0, false);
    public final boolean includeFontPadding;
    public final int emojiSupportMatch;

    public PlatformParagraphStyle() {
        this.includeFontPadding = false;
        this.emojiSupportMatch = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformParagraphStyle)) {
            return false;
        }
        PlatformParagraphStyle other = (PlatformParagraphStyle) obj;
        boolean z = other.includeFontPadding;
        boolean z2 = this.includeFontPadding;
        if (z2 != z) {
            return false;
        }
        // Equal only when both the padding flag and the match value agree.
        return this.emojiSupportMatch == other.emojiSupportMatch;
    }

    @Override
    public final int hashCode() {
        // Hash is the flag's hash times 31 plus the match value, consistent with equals.
        return Integer.hashCode(this.emojiSupportMatch) + (Boolean.hashCode(this.includeFontPadding) * 31);
    }

    @Override
    public final String toString() {
        // The match value is printed through ParagraphStyleUtils rather than as a raw int.
        String a = ParagraphStyleUtils.emojiSupportMatchToString(this.emojiSupportMatch);
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + a + ")";
    }

    /**
     * The argument order is match value first, then the padding flag.
     */
    public PlatformParagraphStyle(int i, boolean z) {
        this.includeFontPadding = z;
        this.emojiSupportMatch = i;
    }
}
