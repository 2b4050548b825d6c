/*
 * A lazy provider whose invoke() switches on the index fixed at construction and returns the
 * object for that slot. Most slots give serializers for models, SerializedItem wrappers around a
 * serializer, or enum serializers with their wire names. Each call builds a new result, except
 * where it returns an existing singleton or a state value. Indexes with no case, such as 10 and
 * 17, fall through to the default.
 */
package unnamed;

import kotlinx.serialization.internal.LongSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;
import android.os.StatFs;

import java.io.File;
import java.lang.annotation.Annotation;
import java.time.format.DateTimeFormatterBuilder;
import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class ProviderFactory implements Function0 {

    /**
     * Set once by the caller, this picks the branch that every invoke() call takes.
     */
    public final int index;

    public ProviderFactory(int i) {
        index = i;
    }

    @Override
    public final Object invoke() {
        // There is no bounds check, so any int is accepted and unmatched values reach the default.
        switch (index) {
            case 0: {
                return SerializableModel.Companion.serializer();
            }
            case 1: {
                // Wraps the shared li3.a with a second argument of 0, as every SerializedItem case
                // here does.
                return new SerializedItem(li3.a, 0);
            }
            case 2: {
                return new SerializedItem(gy3.a, 0);
            }
            case 3: {
                return new SerializedItem(xp3.a, 0);
            }
            case 4: {
                // A new FloatValue starting at zero is made on each call.
                return new FloatValue(0.0f);
            }
            case 5: {
                // The seven wire names pair by position with TerminalPaymentStatus.values(), so
                // they must stay in declaration order. The all-null annotation array holds one
                // slot per constant.
                return EnumsKt.createMarkedEnumSerializer(
                        "com.calrorel.client.api.models.TerminalPaymentStatus",
                        TerminalPaymentStatus.values(),
                        new String[]{"awaiting", "charging", "confirmed", "abandoned", "confirmed_after_cancel", "needs_review", "refunded"},
                        new Annotation[][]{null, null, null, null, null, null, null});
            }
            case 6: {
                return new SerializedItem(TerminalReceiptLineSerializer.INSTANCE, 0);
            }
            case 7: {
                // Same scheme: seven names are matched by position to ChargebackReason.values()
                // under this serial name.
                return EnumsKt.createMarkedEnumSerializer(
                        "com.calrorel.client.api.models.TerminalReviewReason",
                        ChargebackReason.values(),
                        new String[]{"outcome_unknown", "amount_mismatch", "payment_type_missing", "incomplete_evidence", "confirmed_after_abandon", "duplicate_charge", "till_order_deleted"},
                        new Annotation[][]{null, null, null, null, null, null, null});
            }
            case 8: {
                SharedConfigRecord config = SharedConfig.RECORD;
                return null;
            }
            case 9: {
                return nc7.a;
            }
            case 11: {
                // Reads the clock's current state value each time invoke() runs.
                return ClockProvider.INSTANCE.getState().value;
            }
            case 12: {
                return new SerializedItem(StringSerializer.INSTANCE, 0);
            }
            case 13: {
                return new SerializedItem(j57.a, 0);
            }
            case 14: {
                return new SerializedItem(TillBridgeSaleLineSerializer.INSTANCE, 0);
            }
            case 15: {
                return new SerializedItem(StringSerializer.INSTANCE, 0);
            }
            case 16: {
                return new e92(StringSerializer.INSTANCE, ListElementSerializer.INSTANCE, 1);
            }
            case 18: {
                // Passes all fifteen TerminalPaymentProperties fields in the constructor's
                // parameter order: fourth to ninth, thirteenth to fifteenth, first to third, then
                // tenth to twelfth. This is not their numeric order.
                return new TerminalSerializerFactory(
                        TerminalPaymentProperties.fourth,
                        TerminalPaymentProperties.fifth,
                        TerminalPaymentProperties.sixth,
                        TerminalPaymentProperties.seventh,
                        TerminalPaymentProperties.eighth,
                        TerminalPaymentProperties.ninth,
                        TerminalPaymentProperties.thirteenth,
                        TerminalPaymentProperties.fourteenth,
                        TerminalPaymentProperties.fifteenth,
                        TerminalPaymentProperties.first,
                        TerminalPaymentProperties.second,
                        TerminalPaymentProperties.third,
                        TerminalPaymentProperties.tenth,
                        TerminalPaymentProperties.eleventh,
                        TerminalPaymentProperties.twelfth);
            }
            case 19: {
                // Two names are matched by position to UpsaleExperimentGroup.values(), so
                // "treatment" is the first constant.
                return EnumsKt.createMarkedEnumSerializer(
                        "com.calrorel.client.api.models.UpsaleExperimentGroup",
                        UpsaleExperimentGroup.values(),
                        new String[]{"treatment", "control"},
                        new Annotation[][]{null, null});
            }
            case 20: {
                return EnumsKt.createMarkedEnumSerializer(
                        "com.calrorel.client.api.models.UpsalePlacement",
                        UpsalePlacement.values(),
                        new String[]{"after_product_add", "cart"},
                        new Annotation[][]{null, null});
            }
            case 21: {
                // Uses the same two names as the previous case, matched to UpsaleType constants.
                return EnumsKt.createMarkedEnumSerializer(
                        "com.calrorel.client.api.models.UpsalePlacementInput",
                        UpsaleType.values(),
                        new String[]{"after_product_add", "cart"},
                        new Annotation[][]{null, null});
            }
            // Reached by 10, 17, any index above 21 and any negative index. It returns the current
            // epoch milliseconds, boxed as a Long.
            default: {
                int[] table = IntTable.values;
                return System.currentTimeMillis();
            }
        }
    }
}
