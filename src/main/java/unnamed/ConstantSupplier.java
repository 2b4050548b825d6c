/*
 * Function0 whose result depends on kind. Kind 0 wraps a fixed ARGB color and kind 1 wraps
 * ColorUtilsKt.DEFAULT_VALUE, each in a new object per call. Every other kind, including
 * INPUT_MESSAGE's 2, returns the same message string.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
    public static final ConstantSupplier SEED_COLOR = new ConstantSupplier(0);
    public static final ConstantSupplier FALLBACK_COLOR = new ConstantSupplier(1);
    public static final ConstantSupplier INPUT_MESSAGE = new ConstantSupplier(2);
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                long seedColor = AnimationUtil.colorFromArgb(1308617531);
                return new ColorUtilsKt(seedColor);
            case 1:
                long fallbackColor = ColorUtilsKt.DEFAULT_VALUE;
                return new ColorUtilsKt(fallbackColor);
            default:
                return "There is more input to consume";
        }
    }
}
