/*
 * Maps a gp1 state to a size or an offset. variant picks one of three mappings over the shared up1
 * node and the stored long. Variant 0 returns an mm2 size, changed by the mapper at node.k0.a.c
 * for ordinal 0 or at node.l0.a.c for ordinal 2. Variant 1 returns a cm2 offset from the mappers
 * at node.k0.a.b and node.l0.a.b. The default variant returns a cm2 offset that is non-zero only
 * while node.q0 and node.V0() differ. In every variant an ordinal above 2 calls os0.a() and
 * returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClipOffsetLambda extends d14 implements Function1 {
    public final int variant;
    public final up1 $cache;
    /**
     * Used as the starting size: each variant wraps it in mm2 before handing it to a mapper.
     */
    public final long $resolvedStartOffset;

    public ClipOffsetLambda(up1 cache, long j, int i) {
        super(1);
        this.variant = i;
        this.$cache = cache;
        this.$resolvedStartOffset = j;
    }

    @Override
    public final Object invoke(Object obj) {
        long size = this.$resolvedStartOffset;
        long offset = 0L;
        Object result = null;
        up1 node = this.$cache;
        switch (this.variant) {
            case 0: {
                int ordinal = ((gp1) obj).ordinal();
                // Ordinal 1 falls through both checks, so the result is the stored value
                // unchanged. For example, with a stored 100 and ordinal 1, the result is mm2(100).
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            os0.a();
                            return result;
                        }
                        zk0 exitSize = node.l0.a.c;
                        if (exitSize != null) {
                            Function1 sizeMapper = exitSize.b;
                            if (sizeMapper != null) {
                                // Each mapper step is skipped when its holder or its function is
                                // null, which leaves the stored value as the result.
                                size = ((mm2) sizeMapper.b(new mm2(size))).a;
                            }
                        }
                    }
                } else {
                    zk0 enterSize = node.k0.a.c;
                    if (enterSize != null) {
                        Function1 sizeMapper = enterSize.b;
                        if (sizeMapper != null) {
                            size = ((mm2) sizeMapper.b(new mm2(size))).a;
                        }
                    }
                }
                result = new mm2(size);
                return result;
            }
            case 1: {
                gp1 state = (gp1) obj;
                // When the state is PostExit and node.l0.a.b is null, node.m0.i is used directly
                // and neither mapper is called.
                if (state == gp1.PostExit && node.l0.a.b == null) {
                    offset = node.m0.i;
                } else {
                    xj6 enterSlide = node.k0.a.b;
                    Function1 enterMapper;
                    long enterOffset;
                    // Both the enter and exit offsets are computed before the ordinal is checked,
                    // so both mappers run on every call outside the PostExit case. A missing
                    // holder or function counts as 0.
                    if (enterSlide != null && (enterMapper = enterSlide.a) != null) {
                        enterOffset = ((cm2) enterMapper.b(new mm2(size))).a;
                    } else {
                        enterOffset = 0L;
                    }
                    xj6 exitSlide = node.l0.a.b;
                    Function1 exitMapper;
                    long exitOffset;
                    if (exitSlide != null && (exitMapper = exitSlide.a) != null) {
                        exitOffset = ((cm2) exitMapper.b(new mm2(size))).a;
                    } else {
                        exitOffset = 0L;
                    }
                    int ordinal = state.ordinal();
                    // Ordinal 0 takes the enter offset, ordinal 2 takes the exit offset, and
                    // ordinal 1 keeps 0.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                os0.a();
                                return result;
                            }
                            offset = exitOffset;
                        }
                    } else {
                        offset = enterOffset;
                    }
                }
                result = new cm2(offset);
                return result;
            }
            default: {
                gp1 state = (gp1) obj;
                // An offset is computed only when q0 and V0() are both non-null and not equal.
                // Otherwise the result is cm2(0).
                if (node.q0 != null && node.V0() != null && !Intrinsics.areEqual(node.q0, node.V0())) {
                    int ordinal = state.ordinal();
                    // Ordinals 0 and 1 give a zero offset here. Only ordinal 2 with a non-null
                    // node.l0.a.c computes one.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            os0.a();
                            return result;
                        }
                        zk0 exitSize = node.l0.a.c;
                        if (exitSize != null) {
                            long fullSize = this.$resolvedStartOffset;
                            long targetSize = ((mm2) exitSize.b.b(new mm2(fullSize))).a;
                            s5 currentAlignment = node.V0();
                            currentAlignment.getClass();
                            p14 direction = p14.Ltr;
                            // The result is cm2.b applied to the offset from V0() and the offset
                            // from q0. Both offsets are computed for the same full and target
                            // sizes with p14.Ltr.
                            long currentOffset = currentAlignment.a(fullSize, targetSize, direction);
                            s5 initialAlignment = node.q0;
                            initialAlignment.getClass();
                            offset = cm2.b(currentOffset, initialAlignment.a(fullSize, targetSize, direction));
                        }
                    }
                }
                result = new cm2(offset);
                return result;
            }
        }
    }
}
