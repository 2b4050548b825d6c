/*
 * The serializers of the sale engine's Java enums (their serial names as LazyDescriptorFactory2's
 * cases 10 and 11 give them; that bag stays out of the build): kind 10 SaleRoute,
 * kind 11 SaleStep (OrderStatus); and Sale's child serializers as SerializerSupplier's cases 22 to 29
 * give them (that bag stays out too). Both sets of cases were moved here whole.
 */
package unnamed;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;

public final class EngineEnumSerializers implements Function0 {
    public final int kind;

    public EngineEnumSerializers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 22:
                return SaleRoute.Companion.serializer();
            case 23:
                return OrderStatus.Companion.serializer();
            case 24:
                return Money.Companion.serializer();
            case 25:
                return ReceiptFact.Companion.serializer();
            case 26:
                return DeviceAvailability.Companion.serializer();
            case 27:
                return WaitReason.Companion.serializer();
            case 28:
                return SaleIssue.Companion.serializer();
            case 29:
                return SaleResolution.Companion.serializer();
            default:
                break;
        }
        if (kind == 10) {
            return EnumsKt.createMarkedEnumSerializer("com.calrorel.kiosk.engine.SaleRoute", SaleRoute.values(), new String[]{"bridge", "own", "pos"}, new Annotation[3][]);
        }
        String[] stepNames = new String[]{"draft", "order_sending", "order_refused", "awaiting_payment", "counter", "waiting_for_till", "receipt_printing", "terminal_starting", "on_terminal", "cancelling", "confirming", "receipt_after_pay", "paid", "abandoned", "needs_resolution", "resolved"};
        return EnumsKt.createMarkedEnumSerializer("com.calrorel.kiosk.engine.SaleStep", OrderStatus.values(), stepNames, new Annotation[16][]);
    }
}
