/*
 * Works as a factory of serializers and shared values, one per kind. createSerializer switches on
 * the kind set at construction and builds or fetches the matching object on every call. Most kinds
 * wrap an element serializer in a CollectionAdapter, or a key and value serializer pair in a
 * MapAdapter. Others build enum serializers from fixed serial-name lists or return shared objects
 * rather than serializers. Building branches create a new instance on each call, so a caller that
 * needs one instance must keep it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public final class SerializerProvider10 implements Function0 {
    /**
     * Selects the branch in createSerializer; any value not matched by a case, including every
     * value above 28, builds the list adapter for TillOrderItemSerializer.
     */
    public final int kind;

    public SerializerProvider10(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new CollectionAdapter(PaymentRecordSerializer.INSTANCE, 0);
            case 1:
                return new CollectionAdapter(PaymentEventSerializer.INSTANCE, 0);
            case 2:
                return new FloatValue(0.0f);
            case 3:
                // Passes the serial names alongside PaymentStatus.values() as parallel arrays of
                // seven entries, with one null annotation slot per constant. Adding a constant
                // means extending all three in the same order.
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.TerminalPaymentStatus", PaymentStatus.values(), new String[]{"awaiting", "charging", "confirmed", "abandoned", "confirmed_after_cancel", "needs_review", "refunded"}, new Annotation[][]{null, null, null, null, null, null, null});
            case 4:
                return new CollectionAdapter(TerminalPaymentSerializer.INSTANCE, 0);
            case 5:
                // Same scheme for ReviewReason with nine names and nine null annotation slots,
                // which must stay in step with ReviewReason.values().
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.TerminalReviewReason", ReviewReason.values(), new String[]{"outcome_unknown", "amount_mismatch", "payment_type_missing", "incomplete_evidence", "confirmed_after_abandon", "duplicate_charge", "till_order_deleted", "unsigned_evidence", "invalid_evidence"}, new Annotation[][]{null, null, null, null, null, null, null, null, null});
            case 6:
                ProviderRef ref = ProviderRefs.DEFAULT;
                return null;
            case 7:
                // Kinds 7 and 8 return existing shared objects rather than new serializers.
                return DefaultTextStyleHolder.defaultTextStyle;
            case 8:
                return EmptyState.INSTANCE;
            case 9:
                // Reads primary from the registry's current value on each call, so the result
                // follows whatever is current at call time.
                return ServiceRegistry.INSTANCE.current().primary;
            case 10:
                return new CollectionAdapter(StringSerializer.INSTANCE, 0);
            case 11:
                return new CollectionAdapter(StringSerializer.INSTANCE, 0);
            case 12:
                return new CollectionAdapter(TillBridgeRecentSaleSerializer.INSTANCE, 0);
            case 13:
                return new CollectionAdapter(TillBridgeSaleItemSerializer.INSTANCE, 0);
            case 14:
                return new CollectionAdapter(StringSerializer.INSTANCE, 0);
            case 15:
                return new CollectionAdapter(StringSerializer.INSTANCE, 0);
            case 16:
                return new CollectionAdapter(StringSerializer.INSTANCE, 0);
            case 17:
                return new CollectionAdapter(StringSerializer.INSTANCE, 0);
            case 18:
                return new CollectionAdapter(StringSerializer.INSTANCE, 0);
            case 19:
                return new CollectionAdapter(StringSerializer.INSTANCE, 0);
            case 20:
                // Builds a map adapter with string keys and TillBridgeValueSerializer values,
                // passing 1 as its last argument where the list adapters pass 0.
                return new MapAdapter(StringSerializer.INSTANCE, TillBridgeValueSerializer.INSTANCE, 1);
            case 21:
                // Like kind 9, this queries the current registry value on every call, here through
                // secondary().
                return ServiceRegistry.INSTANCE.current().secondary();
            case 22:
                Set set = KioskTillCommands.SUPPORTED_COMMANDS;
                return Unit.INSTANCE;
            case 23:
                return new CollectionAdapter(StringSerializer.INSTANCE, 0);
            case 24:
                // Wraps a string-keyed map adapter for TillOrderFiscalDeviceSerializer values in a
                // contextual adapter for the Map class. The key and value serializers are also
                // supplied as its type-argument serializers.
                return new ContextualAdapter(Reflection.getOrCreateKotlinClass(Map.class), new MapAdapter(StringSerializer.INSTANCE, TillOrderFiscalDeviceSerializer.INSTANCE, 1), new KSerializer[]{StringSerializer.INSTANCE, TillOrderFiscalDeviceSerializer.INSTANCE});
            case 25:
                return TaxationType.Companion.serializer();
            case 26:
                // Five serial names run in parallel with TaxationType.values() and five null
                // annotation slots, whereas kind 25 returns the serializer from TaxationType's
                // companion.
                return EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.TillOrderFiscalDevice.TaxationType", TaxationType.values(), new String[]{"osn", "usnIncome", "usnIncomeOutcome", "esn", "patent"}, new Annotation[][]{null, null, null, null, null});
            case 27:
                return TillOrderState.Companion.serializer();
            case 28:
                return DeviceRole.Companion.serializer();
            default:
                return new CollectionAdapter(TillOrderItemSerializer.INSTANCE, 0);
        }
    }
}
