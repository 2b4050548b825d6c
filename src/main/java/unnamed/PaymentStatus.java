/*
 * Serializable payment states, each with a lowercase label. toString returns the label, not the
 * constant name.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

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

        // The serializer is built through SerializerProvider10(3) on first use, not when the class
        // loads.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider10(3));
    }

    PaymentStatus(String str) {
        this.label = str;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
