/*
 * Tag 1 of the R8-merged CapturedLambda, moved here whole (see README "R8-merged bags"): Compose's Box
 * placing a child within the free space left by its size, by the node's alignment and the layout
 * direction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCapturedLambda implements Function1 {
    public final Object firstRef;
    public final Object secondRef;
    public final Object thirdRef;
    public final int intValue;
    public final int tag;
    public final int secondInt;

    @Override
    public final Object invoke(Object target) {
        switch (this.tag) {
            default: {
                kj9 node = (kj9) this.firstRef;
                i56 child = (i56) this.secondRef;
                p93 scope = (lb5) this.thirdRef;
                h56 placementScope = (h56) target;
                Function2 alignment = node.m0;
                // free width in the high 32 bits, free height in the low 32 bits
                long freeSpace = (long) (this.intValue - child.X) << 32 | this.secondInt - child.Y & 0xffffffffL;
                // Example: intValue 100, child.X 60, secondInt 50 and child.Y 20 pack 40 and 30.
                // The mask keeps a negative height from spilling into the width bits.
                h56.k(placementScope, child, ((j83) alignment.o(new t83(freeSpace), scope.getLayoutDirection())).a);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Selects tag 1. intValue and secondInt are the available width and height that the child's
     * size is subtracted from.
     */
    public ComposeCapturedLambda(kj9 node, int i, i56 child, int i2, lb5 scope) {
        this.tag = 1;
        this.firstRef = node;
        this.intValue = i;
        this.secondRef = child;
        this.secondInt = i2;
        this.thirdRef = scope;
    }
}
