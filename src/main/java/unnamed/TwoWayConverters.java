/*
 * A single Function1 class whose behaviour is fixed by the kind number given at construction;
 * invoke switches on kind. The sixteen shared instances cover kinds 0 to 15. Kind 16 and every
 * other value are reachable only through the public constructor, and they all share one low-32-bit
 * extraction. The branches pass values through, split colours or packed sizes into floats, repack
 * floats, or cast the input and return a constant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TwoWayConverters extends ArityFunction implements Function1 {
    public static final TwoWayConverters IDENTITY = new TwoWayConverters(1, 0);
    public static final TwoWayConverters UNIT = new TwoWayConverters(1, 1);
    public static final TwoWayConverters BOOLEAN = new TwoWayConverters(1, 2);
    public static final TwoWayConverters BOOLEAN_ALT = new TwoWayConverters(1, 3);
    public static final TwoWayConverters RECT = new TwoWayConverters(1, 4);
    public static final TwoWayConverters OFFSET = new TwoWayConverters(1, 5);
    public static final TwoWayConverters SIZE = new TwoWayConverters(1, 6);
    public static final TwoWayConverters INT = new TwoWayConverters(1, 7);
    public static final TwoWayConverters INT_ALT = new TwoWayConverters(1, 8);
    public static final TwoWayConverters DP_SIZE = new TwoWayConverters(1, 9);
    public static final TwoWayConverters VELOCITY = new TwoWayConverters(1, 10);
    public static final TwoWayConverters ZERO_VELOCITY = new TwoWayConverters(1, 11);
    public static final TwoWayConverters PADDING = new TwoWayConverters(1, 12);
    public static final TwoWayConverters SCALE = new TwoWayConverters(1, 13);
    public static final TwoWayConverters GESTURE = new TwoWayConverters(1, 14);
    public static final TwoWayConverters INVALID = new TwoWayConverters(1, 15);
    /**
     * Picks the branch in invoke. Every shared instance passes arity 1 and its own kind.
     */
    public final int kind;

    public TwoWayConverters(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        switch (i) {
            // Kinds 0 and 5 return the argument unchanged, without a cast.
            case 0:
            case 5:
                return obj;
            case 1:
                // Kind 1 only casts, so a wrong type throws ClassCastException, and then returns
                // null.
                DiscardedValue discardedValue = (DiscardedValue) obj;
                return null;
            case 2:
            case 3:
                // Unboxing throws NullPointerException on null, so kinds 2 and 3 reject null
                // before returning the same Boolean.
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                return bool;
            case 4:
                // The colour is converted into ColorSpaceSet.conversionSpace first. Its components
                // are then returned in the order alpha, red, green, blue.
                long converted = ColorUtilsKt.convert(((ColorUtilsKt) obj).value, ColorSpaceSet.conversionSpace);
                float red = ColorUtilsKt.red(converted);
                float green = ColorUtilsKt.green(converted);
                float blue = ColorUtilsKt.blue(converted);
                float alpha = ColorUtilsKt.alpha(converted);
                return new FloatVector4(alpha, red, green, blue);
            case 6:
                long j = ((SizeValue) obj).packed;
                // The high 32 bits become the first float and the low 32 bits the second. For
                // example, bits packed as 0.0f and 2.0f give (0.0, 2.0).
                return new FloatVector2(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (4294967295L & j)));
            case 7:
                FloatVector2 vector2 = (FloatVector2) obj;
                // Kind 7 goes the other way from kind 6: the two floats go to SizePacking.sizeOf
                // and the long is wrapped in a SizeValue.
                long packed = SizePacking.sizeOf(vector2.first, vector2.second);
                return new SizeValue(packed);
            case 8:
                TransitionSegment segment = (TransitionSegment) obj;
                // The segment is only cast. Every call builds a spring spec from the same fixed
                // arguments.
                return ComposeUtils.createSpringSpec(0.0f, 0.0f, null, 7);
            case 9:
            case 10:
                ((Number) obj).intValue();
                return 0;
            case 11:
                ((PackedSize) obj).getClass();
                return new LongWrapper(0L);
            case 12:
                long packedValue = ((PackedSize) obj).packed;
                // Kind 12 copies the packed value into a new PackedSize.
                return new PackedSize(packedValue);
            case 13:
                TransitionSegment segment2 = (TransitionSegment) obj;
                // Kind 13 returns the shared SpecPresets.defaultSpec for any segment.
                return SpecPresets.defaultSpec;
            case 14:
                DrawScopeOps drawScopeOps = (DrawScopeOps) obj;
                // Kind 14 only casts and returns Unit without drawing.
                return unit;
            case 15:
                // Kind 15 draws with defaults on the given scope and returns Unit.
                DrawScopeOps.drawWithDefaults((DrawScopeOps) obj, ColorUtilsKt.presetColor, 0L, 126);
                return unit;
            case 16:
                // Keeps the low 32 bits and zeroes the high half. For example, packed
                // 0x0000000500000007 gives 0x0000000000000007.
                return new PackedSize((((long) ((int) (((PackedSize) obj).packed & 4294967295L))) & 4294967295L) | (((long) 0) << 32));
            default:
                // Any kind not listed above, negative values included, behaves exactly like kind
                // 16.
                return new PackedSize((((long) ((int) (((PackedSize) obj).packed & 4294967295L))) & 4294967295L) | (((long) 0) << 32));
        }
    }
}
