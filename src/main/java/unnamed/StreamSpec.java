/*
 * Holds immutable stream settings with value equality and a builder copy. equals and hashCode
 * cover all five fields, and implementationOptions is the only one they treat as nullable.
 * ZERO_FRAME_RATE_RANGE is a shared range from 0 to 0.
 */
package unnamed;

import android.util.Range;
import android.util.Size;

/**
 * Stream configuration: resolution, dynamic range, expected frame rate range,
 * implementation options and whether zero-shutter-lag is disabled.
 */
public final class StreamSpec {
    public static final Range ZERO_FRAME_RATE_RANGE;
    public final Size resolution;
    public final DynamicRangeInfo dynamicRange;
    public final Range expectedFrameRateRange;
    public final StreamOptions implementationOptions;
    public final boolean zslDisabled;

    static {
        Integer zero;
        // Both bounds use the same boxed zero.
        ZERO_FRAME_RATE_RANGE = new Range<>(zero = 0, zero);
    }

    public StreamSpec(Size resolution, DynamicRangeInfo dynamicRange, Range expectedFrameRateRange,
                      StreamOptions implementationOptions, boolean zslDisabled) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.expectedFrameRateRange = expectedFrameRateRange;
        this.implementationOptions = implementationOptions;
        this.zslDisabled = zslDisabled;
    }

    /**
     * Copies all five fields into a fresh builder, so changes made through it leave this instance
     * untouched.
     */
    public final StreamSpecBuilder toBuilder() {
        StreamSpecBuilder builder = new StreamSpecBuilder();
        builder.resolution = resolution;
        builder.dynamicRange = dynamicRange;
        builder.expectedFrameRateRange = expectedFrameRateRange;
        builder.implementationOptions = implementationOptions;
        builder.zslDisabled = zslDisabled;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StreamSpec) {
            StreamSpec other = (StreamSpec) o;
            // resolution, dynamicRange and expectedFrameRateRange are dereferenced directly, so
            // they must be non-null. Null options equal only null options.
            if (resolution.equals(other.resolution) && dynamicRange.equals(other.dynamicRange)
                    && expectedFrameRateRange.equals(other.expectedFrameRateRange)) {
                StreamOptions options = other.implementationOptions;
                StreamOptions ownOptions = this.implementationOptions;
                if ((ownOptions == null ? options == null : ownOptions.equals(options)) && zslDisabled == other.zslDisabled) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 is 1000003 in hex, the same multiplier used between fields. Each field hash is
        // XORed in and the running total is multiplied by 1000003 in turn.
        int hash = (((resolution.hashCode() ^ 0xf4243) * 1000003 ^ dynamicRange.hashCode()) * 1000003
                ^ expectedFrameRateRange.hashCode()) * 1000003;
        StreamOptions options = this.implementationOptions;
        int hash1 = (hash ^ (options == null ? 0 : options.hashCode())) * 1000003;
        // 1231 and 1237 are the Boolean.hashCode values for true and false.
        return (zslDisabled ? 1231 : 1237) ^ hash1;
    }

    @Override
    public final String toString() {
        return TextSupport.appendAndClose(new StringBuilder("StreamSpec{resolution=").append(resolution)
                .append(", dynamicRange=").append(dynamicRange)
                .append(", expectedFrameRateRange=").append(expectedFrameRateRange)
                .append(", implementationOptions=").append(implementationOptions)
                .append(", zslDisabled="), zslDisabled, "}");
    }
}
