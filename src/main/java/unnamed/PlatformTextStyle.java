/*
 * Pairs an optional span style with an optional paragraph style as a value compared field by
 * field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformTextStyle {
    public final PlatformParagraphStyle paragraphStyle;
    public final SpanStyle spanStyle;

    public PlatformTextStyle(SpanStyle spanStyle, PlatformParagraphStyle platformParagraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = platformParagraphStyle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformTextStyle)) {
            return false;
        }
        PlatformTextStyle platformTextStyle = (PlatformTextStyle) obj;
        // Both styles must match, and two nulls count as equal.
        return Intrinsics.areEqual(this.paragraphStyle, platformTextStyle.paragraphStyle) && Intrinsics.areEqual(this.spanStyle, platformTextStyle.spanStyle);
    }

    @Override
    public int hashCode() {
        SpanStyle spanStyle = this.spanStyle;
        // Computes the span style hash times 31 plus the paragraph style hash. A null side adds 0,
        // so objects that are equal under equals always get equal hashes.
        int result = (spanStyle != null ? spanStyle.hashCode() : 0) * 31;
        PlatformParagraphStyle platformParagraphStyle = this.paragraphStyle;
        return result + (platformParagraphStyle != null ? platformParagraphStyle.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ')';
    }
}
