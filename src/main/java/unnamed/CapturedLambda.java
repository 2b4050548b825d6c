/*
 * Implements two captured lambdas in one class, chosen by tag, which is set only by the
 * constructor used. Tag 0 sends one slice of an image to a FiscalPrinter through loadGraphics. Tag
 * 1 places a layout child within the free space left by its size, using the node's alignment and
 * the scope's layout direction. The fields are untyped and are cast back in b according to the
 * tag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CapturedLambda implements Function1 {
    public final Object firstRef;
    public final Object secondRef;
    public final Object thirdRef;
    public final int intValue;
    public final int tag;
    public final int secondInt;

    /**
     * Selects tag 0. thirdRef holds the image bytes, and intValue and secondInt hold the line
     * width and line count.
     */
    public CapturedLambda(rb7 rowRef, rb7 baseRowRef, int i, int i2, byte[] imageData) {
        this.tag = 0;
        this.firstRef = rowRef;
        this.secondRef = baseRowRef;
        this.intValue = i;
        this.secondInt = i2;
        this.thirdRef = imageData;
    }

    @Override
    public final Object invoke(Object target) {
        switch (this.tag) {
            case 0: {
                rb7 rowRef = (rb7) this.firstRef;
                rb7 baseRowRef = (rb7) this.secondRef;
                byte[] imageData = (byte[]) this.thirdRef;
                FiscalPrinter printer = (FiscalPrinter) target;
                int row = rowRef.X;
                printer.loadGraphics(row - baseRowRef.X + 1, this.intValue, this.secondInt, op.c0(row * this.intValue, (row + this.secondInt) * this.intValue, imageData));
                return Unit.INSTANCE;
            }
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
    public CapturedLambda(kj9 node, int i, i56 child, int i2, lb5 scope) {
        this.tag = 1;
        this.firstRef = node;
        this.intValue = i;
        this.secondRef = child;
        this.secondInt = i2;
        this.thirdRef = scope;
    }
}
