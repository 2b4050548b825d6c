/*
 * Serializable payment states, each with a lowercase label. toString returns the label, not the
 * constant name.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.lang.annotation.Annotation;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public enum PaymentStatus {
    AWAITING("awaiting"),
    CHARGING("charging"),
    CONFIRMED("confirmed"),
    ABANDONED("abandoned"),
    CONFIRMED_AFTER_CANCEL("confirmed_after_cancel"),
    NEEDS_REVIEW("needs_review"),
    REFUNDED("refunded");

    public static final PaymentStatusCompanion Companion;
    public static final Lazy serializerLazy;
    public final String label;

    static {
        Companion = new PaymentStatusCompanion();

        // The serializer is built on first use, not when the class loads (SerializerProvider10's
        // case 3).
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.TerminalPaymentStatus", PaymentStatus.values(), new String[]{"awaiting", "charging", "confirmed", "abandoned", "confirmed_after_cancel", "needs_review", "refunded"}, new Annotation[][]{null, null, null, null, null, null, null}));
    }

    PaymentStatus(String str) {
        this.label = str;
    }

    public static KSerializer serializer() {
        return Companion.serializer();
    }

    @Override
    public String toString() {
        return this.label;
    }
}
