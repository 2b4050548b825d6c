package unnamed;

import java.util.List;

/**
 * Serializer for CompanyCart. All 14 elements are optional, so input missing any of them still
 * decodes.
 */
public final class CompanyCartSerializer implements o42 {
    private static final rf6 descriptor;
    public static final CompanyCartSerializer INSTANCE;

    static {
        final CompanyCartSerializer instance = new CompanyCartSerializer();
        INSTANCE = instance;
        // Element names and their order fix the indices used in a, c and d. Renaming or reordering
        // them changes the encoded form and breaks data written earlier.
        final z85 serialDescriptorImpl = new z85("com.calrorel.client.managers.CompanyCart", instance, 14);
        serialDescriptorImpl.l("cartId", true);
        serialDescriptorImpl.l("cartVersion", true);
        serialDescriptorImpl.l("fulfillmentMode", true);
        serialDescriptorImpl.l("tableNumber", true);
        serialDescriptorImpl.l("tableLocator", true);
        serialDescriptorImpl.l("items", true);
        serialDescriptorImpl.l("totalAmountMinor", true);
        serialDescriptorImpl.l("currency", true);
        serialDescriptorImpl.l("canCheckout", true);
        serialDescriptorImpl.l("validationIssues", true);
        serialDescriptorImpl.l("syncDirty", true);
        serialDescriptorImpl.l("tableNumberSyncDirty", true);
        serialDescriptorImpl.l("pendingClearCartIds", true);
        serialDescriptorImpl.l("localMutationRevision", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final rf6 e() {
        return CompanyCartSerializer.descriptor;
    }

    @Override
    public final Object a(final y71 decoder) {
        final rf6 descriptor = CompanyCartSerializer.descriptor;
        final zx0 c = decoder.c(descriptor);
        // Entries 2, 5, 9 and 12 cover the enum and list fields and are resolved through getValue
        // when used.
        final z24[] serializers = CompanyCart.childSerializers;
        List pendingClearCartIds = null;
        String cartId = null;
        FulfillmentMode fulfillmentMode = null;
        String tableNumber = null;
        String tableLocator = null;
        List items = null;
        String currency = null;
        long totalAmountMinor = 0L;
        long localMutationRevision = 0L;
        // Bit n is set when element n is read. CompanyCart receives the mask to tell absent
        // elements from read ones. Example: reading only cartId and currency gives 0x81.
        int mask = 0;
        int cartVersion = 0;
        boolean canCheckout = false;
        boolean syncDirty = false;
        boolean tableNumberSyncDirty = false;
        int more = 1;
        List validationIssues = null;
        while (more != 0) {
            // Index -1 ends the object. Any index outside 0..13 goes to o91.j, and the method
            // returns null.
            final int decodeElementIndex = c.i(descriptor);
            switch (decodeElementIndex) {
                case -1: {
                    more = 0;
                    break;
                }
                case 0: {
                    cartId = (String) c.x(descriptor, 0, tq6.a, cartId);
                    mask |= 0x1;
                    break;
                }
                case 1: {
                    cartVersion = c.s(descriptor, 1);
                    mask |= 0x2;
                    break;
                }
                case 2: {
                    fulfillmentMode = (FulfillmentMode) c.r(descriptor, 2, (rs2) serializers[2].getValue(), fulfillmentMode);
                    mask |= 0x4;
                    break;
                }
                case 3: {
                    tableNumber = (String) c.x(descriptor, 3, tq6.a, tableNumber);
                    mask |= 0x8;
                    break;
                }
                case 4: {
                    tableLocator = (String) c.x(descriptor, 4, tq6.a, tableLocator);
                    mask |= 0x10;
                    break;
                }
                case 5: {
                    items = (List) c.r(descriptor, 5, (rs2) serializers[5].getValue(), items);
                    mask |= 0x20;
                    break;
                }
                case 6: {
                    totalAmountMinor = c.D(descriptor, 6);
                    mask |= 0x40;
                    break;
                }
                case 7: {
                    currency = c.n(descriptor, 7);
                    mask |= 0x80;
                    break;
                }
                case 8: {
                    canCheckout = c.y(descriptor, 8);
                    mask |= 0x100;
                    break;
                }
                case 9: {
                    validationIssues = (List) c.r(descriptor, 9, (rs2) serializers[9].getValue(), validationIssues);
                    mask |= 0x200;
                    break;
                }
                case 10: {
                    syncDirty = c.y(descriptor, 10);
                    mask |= 0x400;
                    break;
                }
                case 11: {
                    tableNumberSyncDirty = c.y(descriptor, 11);
                    mask |= 0x800;
                    break;
                }
                case 12: {
                    pendingClearCartIds = (List) c.r(descriptor, 12, (rs2) serializers[12].getValue(), pendingClearCartIds);
                    mask |= 0x1000;
                    break;
                }
                case 13: {
                    localMutationRevision = c.D(descriptor, 13);
                    mask |= 0x2000;
                    break;
                }
                default: {
                    o91.j(decodeElementIndex);
                    return null;
                }
            }
        }
        // The structure is closed after the last element and before CompanyCart is built.
        c.b(descriptor);
        return new CompanyCart(mask, cartId, cartVersion, fulfillmentMode, tableNumber, tableLocator, items, totalAmountMinor, currency, canCheckout, validationIssues, syncDirty, tableNumberSyncDirty, pendingClearCartIds, localMutationRevision);
    }

    @Override
    public final void c(final zn1 encoder, final Object o) {
        final CompanyCart value = (CompanyCart) o;
        final rf6 descriptor = CompanyCartSerializer.descriptor;
        final ay0 c = encoder.c(descriptor);
        final z24[] serializers = CompanyCart.childSerializers;
        // c.f reports whether defaults must be written. Otherwise a field is omitted when it
        // equals its default. These defaults must stay in step with the ones CompanyCart applies
        // for absent elements, or omitted fields would decode differently.
        if (c.f(descriptor) || value.cartId != null) {
            c.A(descriptor, 0, tq6.a, value.cartId);
        }
        if (c.f(descriptor) || value.cartVersion != 0) {
            c.w(1, value.cartVersion, descriptor);
        }
        // DINE_IN is the default fulfillment mode and is left out unless defaults are forced.
        if (c.f(descriptor) || value.fulfillmentMode != FulfillmentMode.DINE_IN) {
            c.o(descriptor, 2, (rs2) serializers[2].getValue(), value.fulfillmentMode);
        }
        if (c.f(descriptor) || value.tableNumber != null) {
            c.A(descriptor, 3, tq6.a, value.tableNumber);
        }
        if (c.f(descriptor) || value.tableLocator != null) {
            c.A(descriptor, 4, tq6.a, value.tableLocator);
        }
        // List fields are omitted when equal to rn1.R, their default.
        if (c.f(descriptor) || !qn2.t(value.items, rn1.R)) {
            c.o(descriptor, 5, (rs2) serializers[5].getValue(), value.items);
        }
        if (c.f(descriptor) || value.totalAmountMinor != 0L) {
            c.j(descriptor, 6, value.totalAmountMinor);
        }
        // "RUB" is the default currency and is written only when it differs or defaults are
        // forced.
        if (c.f(descriptor) || !qn2.t(value.currency, "RUB")) {
            c.x(descriptor, 7, value.currency);
        }
        // Boolean flags default to false and are written only when true or when defaults are
        // forced.
        if (c.f(descriptor) || value.canCheckout) {
            c.n(descriptor, 8, value.canCheckout);
        }
        if (c.f(descriptor) || !qn2.t(value.validationIssues, rn1.R)) {
            c.o(descriptor, 9, (rs2) serializers[9].getValue(), value.validationIssues);
        }
        if (c.f(descriptor) || value.syncDirty) {
            c.n(descriptor, 10, value.syncDirty);
        }
        if (c.f(descriptor) || value.tableNumberSyncDirty) {
            c.n(descriptor, 11, value.tableNumberSyncDirty);
        }
        if (c.f(descriptor) || !qn2.t(value.pendingClearCartIds, rn1.R)) {
            c.o(descriptor, 12, (rs2) serializers[12].getValue(), value.pendingClearCartIds);
        }
        if (c.f(descriptor) || value.localMutationRevision != 0L) {
            c.j(descriptor, 13, value.localMutationRevision);
        }
        c.b(descriptor);
    }

    @Override
    public final rs2[] d() {
        final z24[] t = CompanyCart.childSerializers;
        // Order must match the descriptor. cartId, tableNumber and tableLocator are nullable
        // strings; currency is a non-null string. The two longs use qc4.a and the booleans use
        // ct.a.
        return new rs2[] { fu.z(tq6.a), km2.a, (rs2) t[2].getValue(), fu.z(tq6.a), fu.z(tq6.a), (rs2) t[5].getValue(), qc4.a, tq6.a, ct.a, (rs2) t[9].getValue(), ct.a, ct.a, (rs2) t[12].getValue(), qc4.a };
    }
}
