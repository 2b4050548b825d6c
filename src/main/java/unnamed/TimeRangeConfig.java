/*
 * A set of values that does not change: a target, a lower and an upper long, and two float rates.
 * Each instance is copied from a TimeRangeConfigBuilder, and build() turns it back into one. To
 * change a value, copy the instance to a builder, edit it and construct a new instance. equals and
 * hashCode cover all five fields.
 */
package unnamed;

public final class TimeRangeConfig {
    public final long target;
    public final long lower;
    public final long upper;
    public final float lowerRate;
    public final float upperRate;

    static {
        // Class loading builds one instance from a default builder and asks KeyFormat for keys 0
        // to 4; none of the results is stored.
        new TimeRangeConfigBuilder().build();
        KeyFormat.fieldKey(0);
        KeyFormat.fieldKey(1);
        KeyFormat.fieldKey(2);
        KeyFormat.fieldKey(3);
        KeyFormat.fieldKey(4);
    }

    public TimeRangeConfig(TimeRangeConfigBuilder builder) {
        this.target = builder.target;
        this.lower = builder.lower;
        this.upper = builder.upper;
        this.lowerRate = builder.lowerRate;
        this.upperRate = builder.upperRate;
    }

    /**
     * Despite its name, this returns a new builder preloaded with every field. Editing that
     * builder leaves this instance unchanged.
     */
    public final TimeRangeConfigBuilder build() {
        TimeRangeConfigBuilder builder = new TimeRangeConfigBuilder(0);
        builder.target = this.target;
        builder.lower = this.lower;
        builder.upper = this.upper;
        builder.lowerRate = this.lowerRate;
        builder.upperRate = this.upperRate;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeRangeConfig)) {
            return false;
        }
        TimeRangeConfig timeRangeConfig = (TimeRangeConfig) obj;
        // Rates are compared with ==, so 0.0f equals -0.0f and a NaN rate never equals another
        // instance's NaN.
        return this.target == timeRangeConfig.target && this.lower == timeRangeConfig.lower && this.upper == timeRangeConfig.upper && this.lowerRate == timeRangeConfig.lowerRate && this.upperRate == timeRangeConfig.upperRate;
    }

    @Override
    public final int hashCode() {
        long j = this.target;
        // Each long is folded to an int by XOR of its high and low 32 bits, as Long.hashCode does,
        // then combined with the usual multiply-by-31 chain.
        int i = ((int) (j ^ (j >>> 32))) * 31;
        long j2 = this.lower;
        int i2 = (i + ((int) ((j2 >>> 32) ^ j2))) * 31;
        long j3 = this.upper;
        float lowerRate = this.lowerRate;
        // A rate of 0.0f or -0.0f hashes as 0 in both cases, which keeps hashCode consistent with
        // equals treating them as equal.
        int iFloatToIntBits = (((i2 + ((int) ((j3 >>> 32) ^ j3))) * 31) + (lowerRate != 0.0f ? Float.floatToIntBits(lowerRate) : 0)) * 31;
        float f = this.upperRate;
        return iFloatToIntBits + (f != 0.0f ? Float.floatToIntBits(f) : 0);
    }
}
