/*
 * Maps each payment state to a PaymentSpec through buildSpec: a key string, an icon from
 * PaymentIcons, the constant 1.5f, an offset packing two floats into one long, a per-state float,
 * an expression object and a list of overlays. Only SUCCESS gets an overlay, a badge icon with a
 * cubic curve and its own packed offset; the other states pass EmptyItems.INSTANCE.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * The seven payment states, each with its visual spec.
 */
public enum PaymentStatus2 {
    PRINTING,
    PREPARING,
    TAP,
    PROCESSING,
    SUCCESS,
    ERROR,
    CANCELLED;

    // The offsets pack two floats' raw bits into one long, the first in the high half.
    public final PaymentSpec buildSpec() {
        // The switch follows declaration order, so reordering or inserting constants changes which
        // spec each state gets; for example, TAP is ordinal 2.
        int ordinal = ordinal();
        EmptyItems empty = EmptyItems.INSTANCE;
        switch (ordinal) {
            case 0: {
                PaymentIcon icon = (PaymentIcon) PaymentIcons.printingIcon.getValue();
                // The cast to long before shifting matters, because shifting an int by 32 shifts
                // it by 0 in Java. Masking with 0xffffffffL keeps a negative low int from
                // sign-extending over the high half. For example, 0.5f has raw bits 0x3F000000, so
                // packing 0.5f with 0.5f gives 0x3F0000003F000000.
                long offset = (long) Float.floatToRawIntBits(0.39f) << 32 | 0xffffffffL & Float.floatToRawIntBits(0.45f);
                CuriousLookConfig expression = new CuriousLookConfig();
                return new PaymentSpec("pay_printing", icon, 1.5f, offset, 0.4f, expression, empty);
            }
            case 1: {
                PaymentIcon icon = (PaymentIcon) PaymentIcons.preparingIcon.getValue();
                long high = Float.floatToRawIntBits(0.39f);
                // high is already a long, so its shift keeps all 32 bits. Because & and << bind
                // tighter than |, this reads as (mask & low) | (high << 32).
                long offset = 0xffffffffL & Float.floatToRawIntBits(0.43f) | high << 32;
                ScaledExpression expression = new ScaledExpression(0.95f, 0.35f);
                return new PaymentSpec("pay_preparing", icon, 1.5f, offset, 0.39f, expression, empty);
            }
            case 2: {
                PaymentIcon icon = (PaymentIcon) PaymentIcons.tapIcon.getValue();
                long offset = (long) Float.floatToRawIntBits(0.321f) << 32
                        | 0xffffffffL & Float.floatToRawIntBits(0.428f);
                ScaledExpression expression = new ScaledExpression(0.95f, 0.3f);
                return new PaymentSpec("pay_tap", icon, 1.5f, offset, 0.38f, expression, empty);
            }
            case 3: {
                PaymentIcon icon = (PaymentIcon) PaymentIcons.processingIcon.getValue();
                // int & long widens the int to long first, giving the same masked low half.
                long offset = (long) Float.floatToRawIntBits(0.323f) << 32
                        | Float.floatToRawIntBits(0.414f) & 0xffffffffL;
                ProcessingExpression expression = ProcessingExpression.INSTANCE;
                return new PaymentSpec("pay_processing", icon, 1.5f, offset, 0.38f, expression, empty);
            }
            case 4: {
                PaymentIcon icon = (PaymentIcon) PaymentIcons.successIcon.getValue();
                long offset = (long) Float.floatToRawIntBits(0.405f) << 32
                        | Float.floatToRawIntBits(0.381f) & 0xffffffffL;
                SuccessExpression expression = new SuccessExpression();
                PaymentIcon badge = (PaymentIcon) PaymentIcons.successBadge.getValue();
                CubicCurve curve = new CubicCurve(0.4948f, 0.1543f, 0.6888f, 0.5381f);
                long high = Float.floatToRawIntBits(0.2f);
                // Same packing for the badge, with 0.2f in the high half and 0.9f in the low half.
                long badgeOffset = 0xffffffffL & Float.floatToRawIntBits(0.9f) | high << 32;
                List overlays = CollectionsKt.listOf(new MultiSecretLinker(badge, curve, badgeOffset));
                return new PaymentSpec("pay_success", icon, 1.5f, offset, 0.36f, expression, overlays);
            }
            case 5: {
                PaymentIcon icon = (PaymentIcon) PaymentIcons.errorIcon.getValue();
                long offset = (long) Float.floatToRawIntBits(0.38f) << 32 | Float.floatToRawIntBits(0.47f) & 0xffffffffL;
                WorriedExpression expression = new WorriedExpression();
                return new PaymentSpec("pay_error", icon, 1.5f, offset, 0.33f, expression, empty);
            }
            case 6: {
                PaymentIcon icon = (PaymentIcon) PaymentIcons.cancelledIcon.getValue();
                long offset = (long) Float.floatToRawIntBits(0.39f) << 32 | 0xffffffffL & Float.floatToRawIntBits(0.42f);
                CancelledExpression expression = new CancelledExpression();
                return new PaymentSpec("pay_cancelled", icon, 1.5f, offset, 0.37f, expression, empty);
            }
            // ordinal is always 0 to 6 for these seven constants, so no state reaches this branch.
            default:
                Exceptions.noWhenBranchMatched();
                return null;
        }
    }
}
