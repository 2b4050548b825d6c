/*
 * Pairs a URL string with optional link styles. Two instances are equal when both fields match,
 * and the text form is LinkAnnotation.Url(url=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LinkUrlAnnotation extends x05 {
    public final String url;
    public final vn8 linkStyles;

    public LinkUrlAnnotation(String url, vn8 stylesOverride) {
        this.url = url;
        this.linkStyles = stylesOverride;
    }

    @Override
    public final boolean equals(Object other) {
        vn8 styles = null;
        if (this != other) {
            if (other instanceof LinkUrlAnnotation) {
                LinkUrlAnnotation otherLink = (LinkUrlAnnotation) other;
                styles = otherLink.linkStyles;
                // url is compared with String.equals, so a null url in this object throws, while
                // the styles are compared through x93.v.
                if (this.url.equals(otherLink.url) && Intrinsics.areEqual(this.linkStyles, styles)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        vn8 styles = this.linkStyles;
        // Null styles contribute 0, then the sum is multiplied by 31 again. A url hash of 10 with
        // null styles gives (310 + 0) * 31 = 9610.
        return (this.url.hashCode() * 31 + (styles != null ? styles.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        String prefix = "LinkAnnotation.Url(url=";
        String suffix = ")";
        String urlValue = this.url;
        return DataClassHelpers.format(prefix, urlValue, suffix);
    }
}
