/*
 * Implements two captured lambdas in one class, chosen by tag, which is set only by the
 * constructor used. Tag 0 sends one slice of an image to the register through loadGraphics. Tag
 * 1 (Compose's Box placement) stands in ComposeCapturedLambda. The fields are untyped and are cast
 * back in b according to the tag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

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
    public CapturedLambda(Ref.IntRef rowRef, Ref.IntRef baseRowRef, int i, int i2, byte[] imageData) {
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
                Ref.IntRef rowRef = (Ref.IntRef) this.firstRef;
                Ref.IntRef baseRowRef = (Ref.IntRef) this.secondRef;
                byte[] imageData = (byte[]) this.thirdRef;
                PrinterCommands printer = (PrinterCommands) target;
                int row = rowRef.element;
                printer.loadGraphics(row - baseRowRef.element + 1, this.intValue, this.secondInt, java.util.Arrays.copyOfRange(imageData, row * this.intValue, (row + this.secondInt) * this.intValue));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("unknown kind");
        }
    }
}
