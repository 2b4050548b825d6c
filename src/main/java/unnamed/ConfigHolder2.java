/*
 * Holds an anchor, an origin converter, a scale, a transform and an arbitrary data object, plus an
 * observable visibility state that starts as true. update$default merges the caller's values with
 * the current ones. It writes them back only when one of them differs, and it sets visibility to
 * true whenever it writes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigHolder2 {
    public final VisibilityState isVisible;
    public ScaleSpec scale;
    public long timestamp;
    public TransformSpec transform;
    public UnitConverter origin;
    public AnchorKind anchor;
    public Object data;

    public ConfigHolder2(AnchorKind anchor, UnitConverter centre, ScaleSpec scale, TransformSpec transform, Object obj) {
        this.anchor = anchor;
        this.origin = centre;
        this.scale = scale;
        this.transform = transform;
        this.data = obj;
        // Visibility starts true, and update$default only ever sets it to true again, so nothing
        // here makes it false.
        this.isVisible = KioskUtilsKt.wrapInState(Boolean.TRUE);
        this.timestamp = 0L;
    }

    /**
     * The bits of i choose which arguments are replaced by the current values: bit 1 the anchor,
     * bit 2 the position, bit 8 the transform. Scale and data are always read from the instance,
     * so callers cannot change them through this method. Example: i = 9 keeps the current anchor
     * and transform and applies only the new position.
     */
    public static void update$default(ConfigHolder2 configHolder2, AnchorKind anchor, UnitConverter position, TransformSpec transform, int i) {
        if ((i & 1) != 0) {
            anchor = configHolder2.anchor;
        }
        if ((i & 2) != 0) {
            position = configHolder2.origin;
        }
        ScaleSpec scale = configHolder2.scale;
        if ((i & 8) != 0) {
            transform = configHolder2.transform;
        }
        Object obj = configHolder2.data;
        AnchorKind currentAnchor = configHolder2.anchor;
        VisibilityState isVisible = configHolder2.isVisible;
        // The anchor is compared by reference and the other three with null-safe equals. When all
        // four match, no placement field is written.
        if (anchor == currentAnchor && Intrinsics.areEqual(position, configHolder2.origin) && Intrinsics.areEqual(scale, configHolder2.scale) && Intrinsics.areEqual(transform, configHolder2.transform)) {
            if (!Intrinsics.areEqual(obj, configHolder2.data)) {
                configHolder2.data = obj;
                isVisible.setValue(Boolean.TRUE);
                return;
            }
            return;
        }
        // Any difference overwrites all four fields together and marks the state visible.
        configHolder2.anchor = anchor;
        configHolder2.origin = position;
        configHolder2.scale = scale;
        configHolder2.transform = transform;
        isVisible.setValue(Boolean.TRUE);
    }
}
