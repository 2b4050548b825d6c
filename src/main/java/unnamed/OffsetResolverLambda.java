/*
 * Resolves sizes as a one-argument function whose branch is picked by variant. Variant 0 takes an
 * x09 segment, finds a start size for segment.b() and an end size for segment.c(), and passes both
 * to the transform held in node.n0. Any other variant maps a key straight to a t83 size. Both
 * branches read sizes from the map node.o0.d. They treat the key matching node.o0.b() specially:
 * node.v0 is used unless t83.a flags it, and then fallbackSize is used.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OffsetResolverLambda extends Lambda implements Function1 {
    public final int variant;
    public final long fallbackSize;
    public final qi node;

    public OffsetResolverLambda(qi node, long fallbackSize, int variant) {
        super(1);
        this.variant = variant;
        this.node = node;
        this.fallbackSize = fallbackSize;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        long size = 0;
        qi node = this.node;
        long baseSize = this.fallbackSize;
        switch (i) {
            case 0:
                x09 segment = (x09) obj;
                // For the current key, baseSize keeps the constructor's fallbackSize when t83.a
                // flags node.v0 against the constant, and takes node.v0 otherwise.
                if (Intrinsics.areEqual(segment.b(), node.o0.b())) {
                    if (!t83.a(node.v0, -9223372034707292160L)) {
                        baseSize = node.v0;
                    }
                } else {
                    // For other keys, the start size comes from the state map, and a missing entry
                    // resets baseSize to 0 rather than keeping fallbackSize.
                    q98 initialState = (q98) node.o0.d.g(segment.b());
                    if (initialState != null) {
                        baseSize = ((t83) initialState.getValue()).a;
                    } else {
                        baseSize = 0;
                    }
                }
                // A missing end entry leaves size at 0.
                q98 targetState = (q98) node.o0.d.g(segment.c());
                if (targetState != null) {
                    size = ((t83) targetState.getValue()).a;
                }
                // If there is no transform, or the transform returns null, the code falls through
                // to the fixed xr.L(0f, 400f, null, 5) result.
                m48 sizeTransform = (m48) node.n0.getValue();
                if (sizeTransform != null) {
                    pd2 spec = (pd2) sizeTransform.a.invoke(new t83(baseSize), new t83(size));
                    if (spec != null) {
                        return spec;
                    }
                }
                return xr.L(0.0f, 400.0f, null, 5);
            default:
                // Same lookup as above, but for the raw key. A missing key yields t83(0), and only
                // the current key can yield fallbackSize.
                if (Intrinsics.areEqual(obj, node.o0.b())) {
                    if (t83.a(node.v0, -9223372034707292160L)) {
                        size = baseSize;
                    } else {
                        size = node.v0;
                    }
                } else {
                    q98 state = (q98) node.o0.d.g(obj);
                    if (state != null) {
                        size = ((t83) state.getValue()).a;
                    }
                }
                return new t83(size);
        }
    }
}
