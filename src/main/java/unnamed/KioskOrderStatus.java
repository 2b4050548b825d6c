package unnamed;

import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.internal.EnumsKt;

/** com.calrorel.client.api.models.OrderStatus: its constants in the order of their serial names. */
public enum KioskOrderStatus {
    AWAITING_PAYMENT("awaiting_payment"),
    PLACED("placed"),
    ACCEPTED("accepted"),
    PREPARING("preparing"),
    READY("ready"),
    COMPLETED("completed"),
    CANCELED("canceled");

    /** The serial name. */
    public final String value;

    KioskOrderStatus(String value) {
        this.value = value;
    }

    public static final ValueCompanion Companion = new ValueCompanion();
    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createMarkedEnumSerializer("com.calrorel.client.api.models.OrderStatus", values(), new String[]{"awaiting_payment", "placed", "accepted", "preparing", "ready", "completed", "canceled"}, new Annotation[][]{null, null, null, null, null, null, null}));
}
