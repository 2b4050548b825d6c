/*
 * Immutable snapshot of four zoom values: current ratio, maximum and minimum ratio, and linear
 * zoom. The constructor takes them in the order zoomRatio, max, min, linear, which differs from
 * the field declaration order.
 */
package unnamed;

public final class ImmutableZoomState {
    public final float zoomRatio;
    public final float linearZoom;
    public final float maxZoomRatio;
    public final float minZoomRatio;

    /**
     * Arguments are stored without range checks, so nothing here enforces min ≤ zoomRatio ≤ max.
     */
    public ImmutableZoomState(final float zoomRatio, final float maxZoomRatio, final float minZoomRatio, final float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ImmutableZoomState)) {
            return false;
        }
        final ImmutableZoomState immutableZoomState = (ImmutableZoomState)o;
        // Compares raw float bits rather than using ==, so NaN equals NaN and 0.0f differs from
        // -0.0f; hashCode uses the same bits, keeping the two consistent.
        return Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(immutableZoomState.zoomRatio) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(immutableZoomState.maxZoomRatio) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(immutableZoomState.minZoomRatio) && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(immutableZoomState.linearZoom);
    }

    @Override
    public final int hashCode() {
        // Starts from zoomRatio's bits xor 1000003 (0xF4243); for max, min and linear in turn it
        // multiplies by 1000003 and xors in that field's bits.
        return (((Float.floatToIntBits(this.zoomRatio) ^ 0xF4243) * 1000003 ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.linearZoom);
    }

    @Override
    public final String toString() {
        return "ImmutableZoomState{zoomRatio=" + this.zoomRatio + ", maxZoomRatio=" + this.maxZoomRatio + ", minZoomRatio=" + this.minZoomRatio + ", linearZoom=" + this.linearZoom + "}";
    }
}
