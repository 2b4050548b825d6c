package unnamed;

/**
 * Serializer for KioskAnalyticsEvent. The first four elements are required, and the remaining
 * seven are optional.
 */
public final class KioskAnalyticsEventSerializer implements o42 {
    private static final rf6 descriptor;
    public static final KioskAnalyticsEventSerializer INSTANCE;

    static {
        final KioskAnalyticsEventSerializer instance = new KioskAnalyticsEventSerializer();
        INSTANCE = instance;
        // Elements 0 to 3 are marked required (false) and 4 to 10 optional. The order fixes the
        // indices used in a, c and d, so reordering changes the encoded form.
        final z85 serialDescriptorImpl = new z85("com.calrorel.client.kiosk.KioskAnalyticsEvent", instance, 11);
        serialDescriptorImpl.l("eventId", false);
        serialDescriptorImpl.l("occurredAt", false);
        serialDescriptorImpl.l("eventName", false);
        serialDescriptorImpl.l("screenName", false);
        serialDescriptorImpl.l("catalogEntityType", true);
        serialDescriptorImpl.l("catalogEntityId", true);
        serialDescriptorImpl.l("upsaleOfferId", true);
        serialDescriptorImpl.l("position", true);
        serialDescriptorImpl.l("source", true);
        serialDescriptorImpl.l("outcome", true);
        serialDescriptorImpl.l("failureCode", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final rf6 e() {
        return KioskAnalyticsEventSerializer.descriptor;
    }

    @Override
    public final Object a(final y71 decoder) {
        final rf6 descriptor = KioskAnalyticsEventSerializer.descriptor;
        final zx0 c = decoder.c(descriptor);
        String failureCode = null;
        String outcome = null;
        int more = 1;
        String source = null;
        // Bit n is set when element n is read, and the constructor receives the mask. Example:
        // reading only the four required strings gives 0xF.
        int mask = 0;
        String eventId = null;
        String occurredAt = null;
        String eventName = null;
        String screenName = null;
        String catalogEntityType = null;
        Integer catalogEntityId = null;
        String upsaleOfferId = null;
        Integer position = null;
        while (more != 0) {
            // Index -1 ends the object. Any index outside 0..10 goes to o91.j, and the method
            // returns null.
            final int decodeElementIndex = c.i(descriptor);
            switch (decodeElementIndex) {
                case -1: {
                    more = 0;
                    break;
                }
                case 0: {
                    // Required strings are decoded as plain strings. Optional ones go through the
                    // nullable path and keep null when absent.
                    eventId = c.n(descriptor, 0);
                    mask |= 0x1;
                    break;
                }
                case 1: {
                    occurredAt = c.n(descriptor, 1);
                    mask |= 0x2;
                    break;
                }
                case 2: {
                    eventName = c.n(descriptor, 2);
                    mask |= 0x4;
                    break;
                }
                case 3: {
                    screenName = c.n(descriptor, 3);
                    mask |= 0x8;
                    break;
                }
                case 4: {
                    catalogEntityType = (String) c.x(descriptor, 4, tq6.a, catalogEntityType);
                    mask |= 0x10;
                    break;
                }
                case 5: {
                    catalogEntityId = (Integer) c.x(descriptor, 5, km2.a, catalogEntityId);
                    mask |= 0x20;
                    break;
                }
                case 6: {
                    upsaleOfferId = (String) c.x(descriptor, 6, tq6.a, upsaleOfferId);
                    mask |= 0x40;
                    break;
                }
                case 7: {
                    position = (Integer) c.x(descriptor, 7, km2.a, position);
                    mask |= 0x80;
                    break;
                }
                case 8: {
                    source = (String) c.x(descriptor, 8, tq6.a, source);
                    mask |= 0x100;
                    break;
                }
                case 9: {
                    outcome = (String) c.x(descriptor, 9, tq6.a, outcome);
                    mask |= 0x200;
                    break;
                }
                case 10: {
                    failureCode = (String) c.x(descriptor, 10, tq6.a, failureCode);
                    mask |= 0x400;
                    break;
                }
                default: {
                    o91.j(decodeElementIndex);
                    return null;
                }
            }
        }
        c.b(descriptor);
        return new KioskAnalyticsEvent(mask, eventId, occurredAt, eventName, screenName, catalogEntityType, catalogEntityId, upsaleOfferId, position, source, outcome, failureCode);
    }

    @Override
    public final void c(final zn1 encoder, final Object o) {
        final KioskAnalyticsEvent value = (KioskAnalyticsEvent) o;
        final rf6 descriptor = KioskAnalyticsEventSerializer.descriptor;
        final ay0 c = encoder.c(descriptor);
        // Required fields are always written, whatever c.f reports.
        c.x(descriptor, 0, value.eventId);
        c.x(descriptor, 1, value.occurredAt);
        c.x(descriptor, 2, value.eventName);
        c.x(descriptor, 3, value.screenName);
        // Optional fields are written only when non-null or when c.f asks for defaults, so null is
        // the default for each of them.
        if (c.f(descriptor) || value.catalogEntityType != null) {
            c.A(descriptor, 4, tq6.a, value.catalogEntityType);
        }
        if (c.f(descriptor) || value.catalogEntityId != null) {
            c.A(descriptor, 5, km2.a, value.catalogEntityId);
        }
        if (c.f(descriptor) || value.upsaleOfferId != null) {
            c.A(descriptor, 6, tq6.a, value.upsaleOfferId);
        }
        if (c.f(descriptor) || value.position != null) {
            c.A(descriptor, 7, km2.a, value.position);
        }
        if (c.f(descriptor) || value.source != null) {
            c.A(descriptor, 8, tq6.a, value.source);
        }
        if (c.f(descriptor) || value.outcome != null) {
            c.A(descriptor, 9, tq6.a, value.outcome);
        }
        if (c.f(descriptor) || value.failureCode != null) {
            c.A(descriptor, 10, tq6.a, value.failureCode);
        }
        c.b(descriptor);
    }

    @Override
    public final rs2[] d() {
        final tq6 stringSerializer = tq6.a;
        final rs2 nullable = fu.z(stringSerializer);
        final km2 intSerializer = km2.a;
        // Order must match the descriptor. Four plain strings come first, then nullable string,
        // int, string, int, string, string and string.
        return new rs2[] { stringSerializer, stringSerializer, stringSerializer, stringSerializer, nullable, fu.z(intSerializer), fu.z(stringSerializer), fu.z(intSerializer), fu.z(stringSerializer), fu.z(stringSerializer), fu.z(stringSerializer) };
    }
}
