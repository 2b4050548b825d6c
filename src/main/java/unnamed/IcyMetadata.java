/*
 * Holds ICY stream metadata: an optional title and URL plus the raw metadata bytes. Equality and
 * hashing use only rawMetadata, so two instances with identical bytes but different titles are
 * equal. b copies the title into the builder only when it is non-null, leaving builder.a untouched
 * otherwise.
 */
package unnamed;

import java.util.Arrays;

public final class IcyMetadata implements rf5 {
    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    public IcyMetadata(String title, String url, byte[] rawMetadata) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override
    public final void b(vc5 builder) {
        String str = this.title;
        if (str != null) {
            builder.a = str;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && IcyMetadata.class == obj.getClass()) {
            return Arrays.equals(this.rawMetadata, ((IcyMetadata) obj).rawMetadata);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(this.rawMetadata);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints only the byte count of rawMetadata, not its contents.
        return MessageBuilder.concat(StringConcat.concat("ICY: title=\"", this.title, "\", url=\"", this.url, "\", rawMetadata.length=\""), this.rawMetadata.length, "\"");
    }
}
