/*
 * Groups four camera options into an immutable value: mode, required maximum bit depth, preview
 * stabilization and Ultra HDR. Equality, hash and text each cover all four fields.
 */
package unnamed;

public final class FeatureSettings {
    public final int cameraMode;
    public final int requiredMaxBitDepth;
    public final boolean previewStabilizationOn;
    public final boolean ultraHdrOn;

    public FeatureSettings(int cameraMode, int requiredMaxBitDepth, boolean previewStabilizationOn, boolean ultraHdrOn) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.previewStabilizationOn = previewStabilizationOn;
        this.ultraHdrOn = ultraHdrOn;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof FeatureSettings) {
            FeatureSettings featureSettings = (FeatureSettings) other;
            // All four fields must match; the identity check above is only a shortcut for the same
            // instance.
            if (this.cameraMode == featureSettings.cameraMode
                    && this.requiredMaxBitDepth == featureSettings.requiredMaxBitDepth
                    && this.previewStabilizationOn == featureSettings.previewStabilizationOn
                    && this.ultraHdrOn == featureSettings.ultraHdrOn) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in declaration order using XOR and the multiplier 1000003. Booleans map
        // to 1231 for true and 1237 for false, as Boolean.hashCode does. Only these four fields
        // feed the hash, so instances that are equal under equals always hash the same.
        return (((this.cameraMode ^ 0xf4243) * 1000003 ^ this.requiredMaxBitDepth) * 1000003
                ^ (this.previewStabilizationOn ? 1231 : 1237)) * 1000003 ^ (this.ultraHdrOn ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The last boolean and the closing brace go through TextBuilder.appendLast instead of
        // being appended inline.
        return TextBuilder.appendLast(new StringBuilder("FeatureSettings{cameraMode=").append(this.cameraMode)
                .append(", requiredMaxBitDepth=").append(this.requiredMaxBitDepth)
                .append(", previewStabilizationOn=").append(this.previewStabilizationOn)
                .append(", ultraHdrOn="), this.ultraHdrOn, "}");
    }
}
