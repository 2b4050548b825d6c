/*
 * Value pair of a decoded image and whether it was sampled, with equality, hash and text all built
 * from both fields.
 */
package unnamed;

public final class DecodeResult {
    public final RenderableLayer image;
    public final boolean sampled;

    public DecodeResult(RenderableLayer renderableLayer, boolean z) {
        this.image = renderableLayer;
        this.sampled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecodeResult)) {
            return false;
        }
        DecodeResult decodeResult = (DecodeResult) obj;
        // Two results are equal only with equal images and the same sampled flag. A null image on
        // this side throws here.
        return this.image.equals(decodeResult.image) && this.sampled == decodeResult.sampled;
    }

    @Override
    public final int hashCode() {
        // Hash is the image hash times 31 plus the flag's hash, matching the fields that equals
        // compares.
        return Boolean.hashCode(this.sampled) + (this.image.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DecodeResult(image=");
        sb.append(this.image);
        sb.append(", isSampled=");
        sb.append(this.sampled);
        // The text label reads isSampled, although the field is named sampled.
        sb.append(")");
        return sb.toString();
    }
}
