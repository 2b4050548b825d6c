package unnamed;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

/** PendingKioskAnalyticsSession, as its serializer PendingKioskAnalyticsSessionSerializer reads and writes it. */
public final class PendingKioskAnalyticsSession {
    public static final Lazy[] lazySerializers;
    public final String id;
    public final int ownerKioskId;
    public final int companyId;
    public final long visitorRevision;
    public final String devicePlatform;
    public final String clientVersion;
    public final String startedAt;
    public final String lastActivityAt;
    public final boolean terminal;
    public final List openEvents;
    public final List sealedBatches;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        lazySerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(KioskAnalyticsEventSerializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(JsonElementSerializer.INSTANCE))};
    }

    public PendingKioskAnalyticsSession(int seen, String id, int ownerKioskId, int companyId, long visitorRevision, String devicePlatform, String clientVersion, String startedAt, String lastActivityAt, boolean terminal, List openEvents, List sealedBatches) {
        if (223 != (seen & 223)) {
            SerializationErrors.throwMissingFieldException(seen, 223, PendingKioskAnalyticsSessionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.ownerKioskId = ownerKioskId;
        this.companyId = companyId;
        this.visitorRevision = visitorRevision;
        this.devicePlatform = devicePlatform;
        if ((seen & 32) == 0) {
            this.clientVersion = null;
        } else {
            this.clientVersion = clientVersion;
        }
        this.startedAt = startedAt;
        this.lastActivityAt = lastActivityAt;
        if ((seen & 256) == 0) {
            this.terminal = false;
        } else {
            this.terminal = terminal;
        }
        if ((seen & 512) == 0) {
            this.openEvents = CollectionsKt.emptyList();
        } else {
            this.openEvents = openEvents;
        }
        if ((seen & 1024) == 0) {
            this.sealedBatches = CollectionsKt.emptyList();
        } else {
            this.sealedBatches = sealedBatches;
        }
    }

    public static KSerializer serializer() {
        return PendingKioskAnalyticsSessionSerializer.INSTANCE;
    }
}
