package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a one-argument action picked by caseId on the receiver bound in the superclass (this.S).
 * Each case casts both the receiver and the argument to its own types, so a caseId paired with the
 * wrong receiver fails with ClassCastException.
 */
public final class SettingsActionHandler extends d32 implements Function1 {
    public final int caseId;

    public SettingsActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int caseId) {
        // caseId never changes after construction, so one instance always takes the same branch of
        // b.
        this.caseId = caseId;
        super(arity, receiver, owner, name, signature, flags, extraFlags);
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.S;
        switch(this.caseId) {
            case 0: {
                boolean enabled = ((Boolean)argument).booleanValue();
                Session session = (Session)receiver;
                mm4 pendingItems = session.pendingItems;
                // Enabling only activates the session. Disabling cancels work only while
                // activeHandle is set, but it always empties pendingItems and clears currentItem.
                if(enabled) {
                    session.activate();
                }
                else {
                    if(session.activeHandle != null) {
                        Object[] elements = pendingItems.c;
                        long[] metadata = pendingItems.a;
                        // Only groups 0 through lastIndex are scanned, so the final long of
                        // metadata is never read. An array shorter than two longs scans nothing.
                        int lastIndex = metadata.length - 2;
                        if(lastIndex >= 0) {
                            int index = 0;
                            while(true) {
                                long slot = metadata[index];
                                // Skip metadata groups without any occupied slot
                                if((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 slots for every group before lastIndex and 7 for the
                                    // last one. For example, with lastIndex 2, groups 0 and 1 read
                                    // 8 slots and group 2 reads 7.
                                    int count = 8 - (~(index - lastIndex) >>> 0x1F);
                                    for(int offset = 0; offset < count; ++offset) {
                                        // A low byte below 0x80 marks an occupied slot. Bytes of
                                        // 0x80 and above are skipped.
                                        if((slot & 0xFFL) < 0x80L) {
                                            // The element index is group * 8 + offset, so group 2,
                                            // offset 3 reads elements[19].
                                            Item item = (Item)elements[(index << 3) + offset];
                                            // Each pending item gets its own CancelItemTask with
                                            // mode 0. The current item below uses mode 1.
                                            AnyOp.colorAliasH(session.getScope(), null, null, new CancelItemTask(session, item, null, 0), 3);
                                        }
                                        slot >>= 8;
                                    }
                                    // A partial group can only be the last one, so scanning stops
                                    // after it.
                                    if(count != 8) {
                                        break;
                                    }
                                }
                                if(index == lastIndex) {
                                    break;
                                }
                                ++index;
                            }
                        }
                        Item currentItem = session.currentItem;
                        if(currentItem != null) {
                            AnyOp.colorAliasH(session.getScope(), null, null, new CancelItemTask(session, currentItem, null, 1), 3);
                        }
                    }
                    // This runs after every cancel task has been handed its item, so clearing the
                    // set does not drop those references.
                    pendingItems.a();
                    session.currentItem = null;
                }
                return unit;
            }
            case 1: {
                // Cases 1–4 repeat as 9–12. Each returns null when the config, the company or the
                // currency code is missing.
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            Catalog catalog = request.catalog;
                            if(catalog != null) {
                                // The catalog must be non-null here. Cases 3 and 4 pass
                                // request.catalog even when it is null.
                                label = GroupBuilder.priceText(catalog, itemId, currencyCode);
                            }
                        }
                    }
                }
                return label;
            }
            case 2: {
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            Catalog catalog = request.catalog;
                            if(catalog != null) {
                                // Returns null when no variant matches itemId. The label also
                                // stays null when the variant has no amount.
                                ProductVariant variant = GroupBuilder.findVariant(catalog, itemId);
                                if(variant == null) {
                                    return null;
                                }
                                Long amount = GroupBuilder.priceInfo(variant, null).amount;
                                if(amount != null) {
                                    label = MoneyFormat.format(amount, currencyCode);
                                }
                            }
                        }
                    }
                }
                return label;
            }
            case 3: {
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            // Unlike cases 1 and 2, a null catalog is passed on to oldPriceText.
                            label = GroupBuilder.oldPriceText(request.catalog, itemId, currencyCode);
                        }
                    }
                }
                return label;
            }
            case 4: {
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            label = GroupBuilder.unitPriceText(request.catalog, itemId, currencyCode);
                        }
                    }
                }
                return label;
            }
            case 5: {
                // Cases 5 and 6 do the same thing.
                return ((ByteWriter)receiver).flush(((Continuation)argument));
            }
            case 6: {
                return ((ByteWriter)receiver).flush(((Continuation)argument));
            }
            case 7: {
                ((CacheStore)receiver).evict(((Number)argument).intValue());
                return unit;
            }
            case 8: {
                ((CacheStore)receiver).touch(((Number)argument).intValue());
                return unit;
            }
            case 9: {
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            Catalog catalog = request.catalog;
                            if(catalog != null) {
                                label = GroupBuilder.priceText(catalog, itemId, currencyCode);
                            }
                        }
                    }
                }
                return label;
            }
            case 10: {
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            Catalog catalog = request.catalog;
                            if(catalog != null) {
                                ProductVariant variant = GroupBuilder.findVariant(catalog, itemId);
                                if(variant == null) {
                                    return null;
                                }
                                Long amount = GroupBuilder.priceInfo(variant, null).amount;
                                if(amount != null) {
                                    label = MoneyFormat.format(amount, currencyCode);
                                }
                            }
                        }
                    }
                }
                return label;
            }
            case 11: {
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            label = GroupBuilder.oldPriceText(request.catalog, itemId, currencyCode);
                        }
                    }
                }
                return label;
            }
            case 12: {
                String label = null;
                int itemId = ((Number)argument).intValue();
                SyncRequest request = (SyncRequest)receiver;
                ConfigSnapshot config = request.config;
                if(config != null) {
                    CompanyCatalogContext company = config.company;
                    if(company != null) {
                        String currencyCode = company.currencyCode;
                        if(currencyCode != null) {
                            label = GroupBuilder.unitPriceText(request.catalog, itemId, currencyCode);
                        }
                    }
                }
                return label;
            }
            case 13: {
                ((Logger2)receiver).log(((Throwable)argument));
                return unit;
            }
            case 14: {
                ((List)argument).getClass();
                Catalog catalog = ((SyncRequest)((KioskSession)receiver).syncRequest.getValue()).catalog;
                // The argument was null-checked just above. Without a catalog the result is xn1.R
                // and no items are examined.
                if(catalog == null) {
                    return xn1.R;
                }
                Iterable cartItems = (Iterable)argument;
                ArrayList unlinkedItems = new ArrayList();
                for(Object element: cartItems) {
                    ProductConfig productConfig = ((CartItem)element).productConfig;
                    Integer variantId = productConfig == null ? null : productConfig.variantId;
                    if(variantId != null) {
                        ProductCardCurrentAndHistoryHolder card = AnyOp.findProductCard(catalog, variantId);
                        if(card != null) {
                            ProductVariant variant = card.variant;
                            // Keeps cart items whose variant is active, not archived and has
                            // status POS_VARIANT_NOT_LINKED. Items with no productConfig, no
                            // variantId or no product card are dropped.
                            if(variant.active && !variant.archived && Intrinsics.areEqual(variant.status, "POS_VARIANT_NOT_LINKED")) {
                                unlinkedItems.add(element);
                            }
                        }
                    }
                }
                ArrayList ids = new ArrayList(wr0.y(unlinkedItems, 10));
                // The ids keep the cart order of the matching items.
                for(Object element: unlinkedItems) {
                    ids.add(((CartItem)element).id);
                }
                return ur0.i1(ids);
            }
            case 15: {
                // This flag is stored and published on every call. The boolean cases below write
                // only when the value differs.
                boolean enabled = ((Boolean)argument).booleanValue();
                ((DeveloperSettings)((ResultChecksHolder)receiver)).store.put("android.developer.tips_qr", String.valueOf(enabled));
                TipsQrFlag.flow.l(null, ((Boolean)argument));
                return unit;
            }
            case 16: {
                boolean enabled = ((Boolean)argument).booleanValue();
                DeveloperSettings settings = (DeveloperSettings)((ResultChecksHolder)receiver);
                qo6 state = settings.edgeCards;
                // The new value is persisted before it is published to the state.
                if(((Boolean)state.getValue()).booleanValue() != enabled) {
                    settings.store.put("android.developer.edge_cards", String.valueOf(enabled));
                    state.l(null, ((Boolean)argument));
                }
                return unit;
            }
            case 17: {
                // A null mode is persisted as "auto" and still passed to the experiment state.
                AutoCollectionsMode mode = (AutoCollectionsMode)argument;
                ((DeveloperSettings)((ResultChecksHolder)receiver)).store.put("android.developer.experiment.auto_collections", mode == null ? "auto" : mode.key);
                AutoCollectionsExperiment.state.setValue(mode);
                return unit;
            }
            case 18: {
                boolean enabled = ((Boolean)argument).booleanValue();
                DeveloperSettings settings = (DeveloperSettings)((ResultChecksHolder)receiver);
                qo6 state = settings.flatSidebar;
                if(((Boolean)state.getValue()).booleanValue() != enabled) {
                    settings.store.put("android.developer.flat_sidebar", String.valueOf(enabled));
                    state.l(null, ((Boolean)argument));
                }
                return unit;
            }
            case 19: {
                boolean enabled = ((Boolean)argument).booleanValue();
                DeveloperSettings settings = (DeveloperSettings)((ResultChecksHolder)receiver);
                qo6 state = settings.whiteCatalogProductCards;
                if(((Boolean)state.getValue()).booleanValue() != enabled) {
                    settings.store.put("android.developer.white_catalog_product_cards", String.valueOf(enabled));
                    state.l(null, ((Boolean)argument));
                }
                return unit;
            }
            case 20: {
                CardAccessory accessory = (CardAccessory)argument;
                accessory.getClass();
                DeveloperSettings settings = (DeveloperSettings)((ResultChecksHolder)receiver);
                settings.getClass();
                qo6 state = settings.whiteCatalogCardAccessory;
                if(state.getValue() != accessory) {
                    CredentialStore store = settings.store;
                    String name = accessory.name();
                    // Locale.ROOT keeps the stored key independent of the device locale; the
                    // lowercase form of "I" differs in some locales.
                    String value = name.toLowerCase(Locale.ROOT);
                    value.getClass();
                    store.put("android.developer.white_catalog_card_accessory", value);
                    state.l(null, accessory);
                }
                return unit;
            }
            case 21: {
                WhiteCardLayout layout = (WhiteCardLayout)argument;
                layout.getClass();
                DeveloperSettings settings = (DeveloperSettings)((ResultChecksHolder)receiver);
                CredentialStore store = settings.store;
                // The layout is rebuilt from the values after eq2.t with their ranges. Both the
                // comparison and the stored values use the rebuilt layout, so an input that ends
                // up equal to the current state writes nothing.
                int nameStep = eq2.t(layout.nameStep, WhiteCardLayout.stepRange);
                int priceStep = eq2.t(layout.priceStep, WhiteCardLayout.stepRange);
                int columns = eq2.t(layout.columns, WhiteCardLayout.columnRange);
                WhiteCardLayout clamped = new WhiteCardLayout(nameStep, priceStep, columns);
                qo6 state = settings.whiteCardLayout;
                if(!Intrinsics.areEqual(state.getValue(), clamped)) {
                    // All three keys are written before the state changes.
                    store.put("android.developer.white_card_name_step", String.valueOf(nameStep));
                    store.put("android.developer.white_card_price_step", String.valueOf(priceStep));
                    store.put("android.developer.white_card_columns", String.valueOf(columns));
                    state.l(null, clamped);
                }
                return unit;
            }
            case 22: {
                SidebarAccessory accessory = (SidebarAccessory)argument;
                accessory.getClass();
                DeveloperSettings settings = (DeveloperSettings)((ResultChecksHolder)receiver);
                settings.getClass();
                qo6 state = settings.sidebarAccessory;
                if(state.getValue() != accessory) {
                    CredentialStore store = settings.store;
                    // The stored strings are mapped by ordinal, not by lowercase name, so
                    // "receiptPhoto" keeps its camel case. An ordinal above 2 reaches os0.a() and
                    // returns null with neither store nor state updated. A new constant needs its
                    // own case here.
                    switch(accessory.ordinal()) {
                        case 0: {
                            store.put("android.developer.sidebar_accessory", "none");
                            break;
                        }
                        case 1: {
                            store.put("android.developer.sidebar_accessory", "mascot");
                            break;
                        }
                        case 2: {
                            store.put("android.developer.sidebar_accessory", "receiptPhoto");
                            break;
                        }
                        default: {
                            os0.a();
                            return null;
                        }
                    }
                    state.l(null, accessory);
                }
                return unit;
            }
            case 23: {
                boolean enabled = ((Boolean)argument).booleanValue();
                DeveloperSettings settings = (DeveloperSettings)((ResultChecksHolder)receiver);
                qo6 state = settings.receiptPhotoLiveCamera;
                if(((Boolean)state.getValue()).booleanValue() != enabled) {
                    settings.store.put("android.developer.receipt_photo_live_camera", String.valueOf(enabled));
                    state.l(null, ((Boolean)argument));
                }
                return unit;
            }
            case 24: {
                CameraPlacement placement = (CameraPlacement)argument;
                placement.getClass();
                DeveloperSettings settings = (DeveloperSettings)((ResultChecksHolder)receiver);
                settings.getClass();
                qo6 state = settings.cameraPlacement;
                if(state.getValue() != placement) {
                    CredentialStore store = settings.store;
                    String name = placement.name();
                    String value = name.toLowerCase(Locale.ROOT);
                    value.getClass();
                    store.put("android.developer.camera_placement", value);
                    state.l(null, placement);
                }
                return unit;
            }
            case 25: {
                boolean enabled = ((Boolean)argument).booleanValue();
                ((DeveloperSettings)((ResultChecksHolder)receiver)).store.put("android.developer.coming_later", String.valueOf(enabled));
                // Like case 15, this writes and publishes even when the value is unchanged.
                FlowDefaults.comingLater.l(null, ((Boolean)argument));
                return unit;
            }
            case 26: {
                int limit = ((Number)argument).intValue();
                ((TokenPool)receiver).getClass();
                ArrayList tokens = new ArrayList();
                // Collects at most limit tokens and stops at the first null from the queue. A
                // limit of zero or less returns an empty list.
                while(tokens.size() < limit) {
                    String token = (String)pl0.a(TokenPool.queue.b());
                    if(token != null) {
                        tokens.add(token);
                        continue;
                    }
                    break;
                }
                return tokens;
            }
            case 27: {
                se2 timeouts = (se2)argument;
                // Uses config.b when it is present, otherwise the shared yu4.b0 value. builder.a
                // is replaced with a new s81 only in the second case.
                vu4 config = ((yu4)receiver).W;
                uu4 preconfigured = config.b;
                if(preconfigured == null) {
                    preconfigured = (uu4)yu4.b0.getValue();
                }
                tu4 builder = preconfigured.a();
                if(config.b == null) {
                    builder.a = new s81();
                }
                // config.a runs before the timeouts are applied, so any timeout given in the
                // argument takes precedence over what it sets.
                config.a.b(builder);
                if(timeouts != null) {
                    Number connectMillis = timeouts.b;
                    long infinite = 0L;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    if(connectMillis != null) {
                        long millis = connectMillis.longValue();
                        yb4 timeoutDefaults = ue2.a;
                        // An infinite timeout is passed on as zero
                        long timeout = (Long.MAX_VALUE == millis ? 0L : millis);
                        builder.x = fr7.b(timeout, unit);
                    }
                    Number socketMillis = timeouts.c;
                    if(socketMillis != null) {
                        long millis = socketMillis.longValue();
                        yb4 timeoutDefaults = ue2.a;
                        // The socket timeout also becomes the write timeout (builder.z).
                        // Long.MAX_VALUE maps to 0 for both, while 30000 ms gives 30000 ms for
                        // both.
                        long timeout = (Long.MAX_VALUE == millis ? 0L : millis);
                        builder.y = fr7.b(timeout, unit);
                        long writeTimeout = (Long.MAX_VALUE == millis ? infinite : millis);
                        builder.z = fr7.b(writeTimeout, unit);
                    }
                }
                return new uu4(builder);
            }
            case 28: {
                TaggedMap taggedMap = (TaggedMap)receiver;
                return taggedMap.map.get(argument);
            }
            default: {
                // Every caseId not listed above, including negative ones, lands here.
                return ((ValueFilter)receiver).test(argument);
            }
        }
    }
}
