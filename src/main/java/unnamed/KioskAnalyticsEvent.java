package unnamed;

import kotlinx.serialization.KSerializer;

/** KioskAnalyticsEvent, as its serializer KioskAnalyticsEventSerializer reads and writes it. */
public final class KioskAnalyticsEvent {
    public final String eventId;
    public final String occurredAt;
    public final String eventName;
    public final String screenName;
    public final String catalogEntityType;
    public final Integer catalogEntityId;
    public final String upsaleOfferId;
    public final Integer position;
    public final String source;
    public final String outcome;
    public final String failureCode;

    public KioskAnalyticsEvent(int seen, String eventId, String occurredAt, String eventName, String screenName, String catalogEntityType, Integer catalogEntityId, String upsaleOfferId, Integer position, String source, String outcome, String failureCode) {
        if (15 != (seen & 15)) {
            SerializationErrors.throwMissingFieldException(seen, 15, KioskAnalyticsEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.eventId = eventId;
        this.occurredAt = occurredAt;
        this.eventName = eventName;
        this.screenName = screenName;
        if ((seen & 16) == 0) {
            this.catalogEntityType = null;
        } else {
            this.catalogEntityType = catalogEntityType;
        }
        if ((seen & 32) == 0) {
            this.catalogEntityId = null;
        } else {
            this.catalogEntityId = catalogEntityId;
        }
        if ((seen & 64) == 0) {
            this.upsaleOfferId = null;
        } else {
            this.upsaleOfferId = upsaleOfferId;
        }
        if ((seen & 128) == 0) {
            this.position = null;
        } else {
            this.position = position;
        }
        if ((seen & 256) == 0) {
            this.source = null;
        } else {
            this.source = source;
        }
        if ((seen & 512) == 0) {
            this.outcome = null;
        } else {
            this.outcome = outcome;
        }
        if ((seen & 1024) == 0) {
            this.failureCode = null;
        } else {
            this.failureCode = failureCode;
        }
    }

    public static KSerializer serializer() {
        return KioskAnalyticsEventSerializer.INSTANCE;
    }
}
