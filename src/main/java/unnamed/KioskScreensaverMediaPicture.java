package unnamed;

import java.util.Objects;
import kotlinx.serialization.KSerializer;

/** KioskScreensaverMediaPicture, as its serializer KioskScreensaverMediaPictureSerializer reads and writes it. */
public final class KioskScreensaverMediaPicture {
    public final String objectKey;
    public final String thumbhash;
    public final Integer width;
    public final Integer height;
    public final String dominantColor;
    public final Boolean hasTransparency;

    public KioskScreensaverMediaPicture(int seen, String objectKey, String thumbhash, Integer width, Integer height, String dominantColor, Boolean hasTransparency) {
        if (31 != (seen & 31)) {
            SerializationErrors.throwMissingFieldException(seen, 31, KioskScreensaverMediaPictureSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.objectKey = objectKey;
        this.thumbhash = thumbhash;
        this.width = width;
        this.height = height;
        this.dominantColor = dominantColor;
        if ((seen & 32) == 0) {
            this.hasTransparency = hasTransparency;
        } else {
            this.hasTransparency = hasTransparency;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KioskScreensaverMediaPicture)) return false;
        KioskScreensaverMediaPicture o = (KioskScreensaverMediaPicture) other;
        return Objects.equals(objectKey, o.objectKey) && Objects.equals(thumbhash, o.thumbhash) && Objects.equals(width, o.width)
                && Objects.equals(height, o.height) && Objects.equals(dominantColor, o.dominantColor) && Objects.equals(hasTransparency, o.hasTransparency);
    }

    @Override
    public int hashCode() {
        return Objects.hash(objectKey, thumbhash, width, height, dominantColor, hasTransparency);
    }

    public static KSerializer serializer() {
        return KioskScreensaverMediaPictureSerializer.INSTANCE;
    }
}
