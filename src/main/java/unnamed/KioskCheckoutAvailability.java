package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** KioskCheckoutAvailability, as its serializer KioskCheckoutAvailabilitySerializer reads and writes it. */
public final class KioskCheckoutAvailability {
    public static final Lazy[] serializers;
    public final List enabledModes;
    public final List onlinePaymentMethods;
    public final boolean loyaltyAvailable;
    public final boolean loyaltySpendAvailable;
    public final boolean loyaltyJoinAvailable;
    public final String loyaltyProvider;
    public final boolean tableNumberEnabled;
    public final boolean tableLocatorEnabled;
    public final boolean guestNameEnabled;
    public final boolean guestNamesAvailable;
    public final String tillBridgeSecret;
    public final String qrPaymentMethod;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{LazyKt.lazy(mode, () -> new ArrayListSerializer(KioskCheckoutAvailabilityEnabledModes.serializer())), LazyKt.lazy(mode, () -> new ArrayListSerializer(OnlinePaymentMethodSerializer.INSTANCE)), null, null, null, null, null, null, null, null, null, null};
    }

    public KioskCheckoutAvailability(int seen, List enabledModes, List onlinePaymentMethods, boolean loyaltyAvailable, boolean loyaltySpendAvailable, boolean loyaltyJoinAvailable, String loyaltyProvider, boolean tableNumberEnabled, boolean tableLocatorEnabled, boolean guestNameEnabled, boolean guestNamesAvailable, String tillBridgeSecret, String qrPaymentMethod) {
        if (4095 != (seen & 4095)) {
            SerializationErrors.throwMissingFieldException(seen, 4095, KioskCheckoutAvailabilitySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.enabledModes = enabledModes;
        this.onlinePaymentMethods = onlinePaymentMethods;
        this.loyaltyAvailable = loyaltyAvailable;
        this.loyaltySpendAvailable = loyaltySpendAvailable;
        this.loyaltyJoinAvailable = loyaltyJoinAvailable;
        this.loyaltyProvider = loyaltyProvider;
        this.tableNumberEnabled = tableNumberEnabled;
        this.tableLocatorEnabled = tableLocatorEnabled;
        this.guestNameEnabled = guestNameEnabled;
        this.guestNamesAvailable = guestNamesAvailable;
        this.tillBridgeSecret = tillBridgeSecret;
        this.qrPaymentMethod = qrPaymentMethod;
    }

    public static KSerializer serializer() {
        return KioskCheckoutAvailabilitySerializer.INSTANCE;
    }
}
