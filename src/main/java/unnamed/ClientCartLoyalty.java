package unnamed;

import kotlinx.serialization.json.JsonObject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** ClientCartLoyalty, as its serializer ClientCartLoyaltySerializer reads and writes it. */
public final class ClientCartLoyalty {
    public static final ConfigSerializerHolder Companion = new ConfigSerializerHolder();
    public static final Lazy[] lazySerializers;
    public final ClientCartLoyaltyStatus status;
    public final ClientCartLoyaltySource source;
    public final JsonObject guest;
    public final String expiresAt;
    public final String verificationId;
    public final String proofExpiresAt;
    public final JsonObject wallet;
    public final int spendRequestedMinor;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        lazySerializers = new Lazy[]{LazyKt.lazy(mode, () -> ClientCartLoyaltyStatus.serializer()), LazyKt.lazy(mode, () -> ClientCartLoyaltySource.serializer()), null, null, null, null, null, null};
    }

    public ClientCartLoyalty(int seen, ClientCartLoyaltyStatus status, ClientCartLoyaltySource source, JsonObject guest, String expiresAt, String verificationId, String proofExpiresAt, JsonObject wallet, int spendRequestedMinor) {
        if (255 != (seen & 255)) {
            SerializationErrors.throwMissingFieldException(seen, 255, ClientCartLoyaltySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.status = status;
        this.source = source;
        this.guest = guest;
        this.expiresAt = expiresAt;
        this.verificationId = verificationId;
        this.proofExpiresAt = proofExpiresAt;
        this.wallet = wallet;
        this.spendRequestedMinor = spendRequestedMinor;
    }

    public static KSerializer serializer() {
        return ClientCartLoyaltySerializer.INSTANCE;
    }
}
