/*
 * Holds a bundle's per-slot picks in itemsBySlot along with a ViewStateFlow. load must run first:
 * it stores session and layout, seeds every slot from option default counts or from a matching
 * cart draft, and publishes the state. Afterwards tryAdd validates and appends picks, bumping the
 * version. firstAvailableId, getItemsFor and computeTotal read the same map against session.slots.
 * Every change builds a new map and assigns it, rather than editing the old one.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

// Состояние слотов сета: выбранные позиции по id слота плюс state-поток
// (id продукта, множитель, версия).
public final class SlotCatalog {

    /**
     * Null until load. getSlots then yields an empty list and computeTotal yields 0.
     */
    public CatalogSession session;
    /**
     * While null, buildItem returns null and getOptions returns an empty list.
     */
    public SlotLayout layout;
    public final ViewStateFlow state;
    /**
     * Maps slot id to a list of CartBundleSlotSelection. A slot with no entry reads as empty
     * through getItemsFor.
     */
    public Map itemsBySlot;

    public SlotCatalog(String sessionId, int id) {
        this.state = StateFlowFactory.create(new ViewStateUpdate(null, 0, 7, 0));
        this.itemsBySlot = EmptyMapHolder.INSTANCE;
    }

    /**
     * Returns null in several cases: no layout, a disabled option, an unknown group, an inactive
     * product, an unavailable or non-orderable config, or selection kind ordinal 2. Otherwise it
     * builds a pick with product, price and line-item data.
     */
    public final CartBundleSlotSelection buildItem(SlotDef slot, OptionDef option) {
        SlotLayout layout = this.layout;
        if (layout == null || !option.enabled) {
            return null;
        }
        ResolvedGroup resolved = ComposeUtils.findItemGroupById(layout, option.groupId);
        if (resolved == null) return null;
        ResolvedGroup item =
            (resolved.product.active && resolved.config.available) ? resolved : null;
        if (item == null) return null;
        CatalogProduct product = item.product;
        GroupConfig b = item.config;
        if (!b.orderable) return null;
        ProductConfig selection;
        // Ordinal 0 selects the group with an empty list, and ordinal 1 asks ComposeUtils for the
        // group's default selection.
        switch (option.selection.kind.ordinal()) {
            case 0:
                selection = new ProductConfig(b.id, EmptyListHolder.INSTANCE);
                break;
            case 1:
                selection = ComposeUtils.computeDefaultSelection(b);
                break;
            case 2:
                return null;
            default:
                UnreachableBranch.fail();
                return null;
        }
        PriceInfo priceInfo = AppUtils.pickFallbackAddress(product);
        PriceQuote quote = GroupBuilder.quotePrice(b, null);
        long price = quote.price;
        Long salePrice = quote.salePrice;
        // A null sale price falls back to the regular price. For example, price 500 with no sale
        // gives 500 for both.
        return new CartBundleSlotSelection(slot.id, option.id, product.id, product.name, priceInfo.primary, priceInfo.secondary,
            selection, ComposeUtils.buildLineItems(b, selection, "dine_in"),
            b.title, price, salePrice != null ? salePrice.longValue() : price, NutritionUtils.computeNutrition(b.allergens, b.nutrition));
    }

    /**
     * Publishes a copy derived from the current value with version raised by one, for example 3 to
     * 4, so collectors receive a new state.
     */
    public final void bumpVersion() {
        ViewStateFlow s = state;
        ViewStateUpdate cur = (ViewStateUpdate) s.getValue();
        ViewStateUpdate next = ViewStateUpdate.copy(cur, 0, cur.version + 1, 3);
        s.setState(null, next);
    }

    // первый слот, у которого число выбранных позиций вне [minCount, maxCount]
    public final Integer firstAvailableId() {
        List slots = this.getSlots();
        for (Object o : slots) {
            SlotDef slot = (SlotDef) o;
            List items = this.getItemsFor(slot.id);
            int size = items.size();
            int minCount = slot.minCount;
            int maxCount = slot.maxCount;
            // For example, min 1 and max 2 count as filled for 1 or 2 picks. With 0 or 3 picks the
            // slot's id is returned. The result is null when every slot passes or there are no
            // slots.
            boolean filled = size <= maxCount && minCount <= size;
            if (!filled) return slot.id;
        }
        return null;
    }

    /**
     * Searches every option of every slot for optionId and keeps the first match. Only an option
     * whose selection kind has ordinal 1 yields its group's visible items. Every other outcome
     * yields an empty list.
     */
    public final List getOptions(int optionId) {
        SlotLayout L = this.layout;
        if (L != null) {
            List slots = this.getSlots();
            ListSequence slotSequence = new ListSequence(0, slots);
            SlotMapper toOptions = new SlotMapper(1);
            SequenceDefaults identity = SequenceDefaults.IDENTITY;
            FlatMapSequence allOptions = new FlatMapSequence(slotSequence, toOptions);
            FlatMapIterator iterator = new FlatMapIterator(allOptions);
            OptionDef defOpt = null;
            while (iterator.hasNext()) {
                OptionDef candidate = (OptionDef) iterator.next();
                if (candidate.id == optionId) { defOpt = candidate; break; }
            }
            if (defOpt != null) {
                ResolvedGroup resolved = ComposeUtils.findItemGroupById(L, defOpt.groupId);
                if (resolved != null) {
                    GroupConfig config = resolved.config;
                    switch (defOpt.selection.kind.ordinal()) {
                        case 0:
                        case 2:
                            break;
                        case 1:
                            return ComposeUtils.filterVisibleItems(config);
                        default:
                            UnreachableBranch.fail();
                            return null;
                    }
                }
            }
        }
        return EmptyListHolder.INSTANCE;
    }

    /**
     * Never returns null, so callers can size or iterate the result directly.
     */
    public final List getItemsFor(int slotId) {
        List bucket = (List) itemsBySlot.get(slotId);
        return bucket != null ? bucket : EmptyListHolder.INSTANCE;
    }

    /**
     * Replaces session, layout, itemsBySlot and the state together. Any earlier picks are
     * discarded.
     */
    public final void load(CatalogSession session, SlotLayout layout, CartItem existingDraft) {
        this.session = session;
        this.layout = layout;
        List slots = session.slots;
        int id = session.id;
        // Without a layout the session is still stored, but the map and state go back to their
        // empty starting values.
        if (layout == null) {
            this.itemsBySlot = EmptyMapHolder.INSTANCE;
            state.setState(null, new ViewStateUpdate(null, 0, 7, 0));
            return;
        }
        // The draft is reused only when its type is "bundle" and its bundleProductId, or productId
        // when that is null, equals the session id.
        CartItem useExisting =
            (existingDraft != null && Intrinsics.areEqual(existingDraft.type, "bundle") && (existingDraft.bundleProductId != null ? existingDraft.bundleProductId : existingDraft.productId) == id)
                ? existingDraft : null;
        // Sizes the map from the slot count, with at least 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(slots, 10));
        Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object slotObj : slots) {
            SlotDef slot = (SlotDef) slotObj;
            Integer slotId = slot.id;
            List list = EmptyListHolder.INSTANCE;
            // Without a reused draft, each option adds defaultCount picks from buildItem. For
            // example, defaultCount 2 gives two equal picks, and a disabled option adds none
            // because nulls are skipped.
            if (useExisting == null) {
                Iterable options = slot.options;
                ArrayList acc = new ArrayList();
                for (Object optObj : options) {
                    OptionDef opt = (OptionDef) optObj;
                    int count = opt.defaultCount;
                    List seeded = new ArrayList(count);
                    for (int i = 0; i < count; i++) {
                        CartBundleSlotSelection item = this.buildItem(slot, opt);
                        if (item != null) seeded.add(item);
                    }
                    ListUtils.addAll(acc, ListUtils.asIterable(seeded));
                }
                list = acc;
            }
            // With a reused draft, every slot starts empty and is filled only by the loop below.
            map.put(slotId, list);
        }
        Map mutable = new LinkedHashMap(map);
        Iterable safeSelections = useExisting != null ? useExisting.bundleSlotSelections : null;
        if (safeSelections == null) {
            safeSelections = EmptyListHolder.INSTANCE;
        }
        // Draft picks are appended only when their slot exists and their option is present and
        // enabled. Others are dropped silently, and maxCount is not checked here.
        for (Object selObj : safeSelections) {
            CartBundleSlotSelection sel = (CartBundleSlotSelection) selObj;
            Object slot = null;
            for (Object o : slots) {
                if (((SlotDef) o).id == sel.slotId) { slot = o; break; }
            }
            SlotDef slotDef = (SlotDef) slot;
            Object option = null;
            if (slotDef != null && slotDef.options != null) {
                for (Object o : (Iterable) slotDef.options) {
                    if (((OptionDef) o).id == sel.optionId) { option = o; break; }
                }
            }
            OptionDef optionDef = (OptionDef) option;
            if (slotDef != null && optionDef != null && optionDef.enabled) {
                Integer key = slotDef.id;
                List newList = (List) mutable.get(key);
                if (newList == null) newList = EmptyListHolder.INSTANCE;
                newList = ListUtils.plusElement(newList, sel);
                mutable.put(key, newList);
            }
        }
        this.itemsBySlot = mutable;
        // The draft's quantity becomes the multiplier; a fresh bundle uses 1.
        int multiplier = useExisting != null ? useExisting.quantity : 1;
        state.setState(null, new ViewStateUpdate(Integer.valueOf(id), multiplier, 4, 0));
    }

    /**
     * Returns false, changing nothing, in these cases: the slot is unknown, the option is absent
     * or disabled, the pick's group differs from the option's, or the slot is already full.
     */
    public final boolean tryAdd(CartBundleSlotSelection selection) {
        List slots = this.getSlots();
        SlotDef s = null;
        for (Object o : slots) {
            SlotDef slot = (SlotDef) o;
            if (slot.id == selection.slotId) { s = slot; break; }
        }
        if (s == null) return false;
        int maxCount = s.maxCount;
        int slotId = s.id;
        OptionDef opt = null;
        for (Object o : (Iterable) s.options) {
            OptionDef candidate = (OptionDef) o;
            if (candidate.id == selection.optionId) { opt = candidate; break; }
        }
        if (opt == null || !opt.enabled) return false;
        if (selection.selection.groupId != opt.groupId) return false;
        List current = (List) itemsBySlot.get(slotId);
        List base = EmptyListHolder.INSTANCE;
        if (current == null) current = base;
        // в слоте на одну позицию новый выбор заменяет прежний
        if (maxCount != 1) base = current;
        // With maxCount 0 this always rejects, because 0 >= 0.
        if (base.size() >= maxCount) return false;
        Map mutable = itemsBySlot;
        Integer key = slotId;
        ArrayList newList = ListUtils.plusElement(base, selection);
        Map newMap;
        if (mutable.isEmpty()) {
            // The singleton map cannot be modified, but a later tryAdd copies it into a new
            // LinkedHashMap before adding.
            newMap = Collections.singletonMap(key, newList);
        } else {
            AbstractMap copy = new LinkedHashMap(mutable);
            copy.put(key, newList);
            newMap = copy;
        }
        itemsBySlot = newMap;
        // The map is assigned before the version bump, so anything reacting to the new state reads
        // the new picks.
        this.bumpVersion();
        return true;
    }

    /**
     * Never null: a missing session or slot list gives an empty list.
     */
    public final List getSlots() {
        CatalogSession s = session;
        List slots = s != null ? s.slots : null;
        return slots != null ? slots : EmptyListHolder.INSTANCE;
    }

    /**
     * Adds the bundle base price to each pick's option price plus its modifier prices, then
     * multiplies by the state's multiplier. For example, base 1000, one pick with option 200 and
     * modifiers 50 and 30, and multiplier 2 give (1000 + 280) * 2 = 2560. Picks stored under ids
     * missing from session.slots are not counted.
     */
    public final long computeTotal() {
        CatalogSession publication = this.session;
        if (publication == null) return 0L;
        long total = 0L;
        for (Object o : publication.slots) {
            SlotDef slot = (SlotDef) o;
            List items = this.getItemsFor(slot.id);
            long slotTotal = 0L;
            for (Object t : items) {
                CartBundleSlotSelection sel = (CartBundleSlotSelection) t;
                OptionDef optDef = null;
                for (Object o2 : slot.options) {
                    OptionDef opt = (OptionDef) o2;
                    if (opt.id == sel.optionId) {
                        optDef = opt;
                        break;
                    }
                }
                Pricing pricing;
                Money price;
                long optPrice;
                if (optDef != null && (pricing = optDef.pricing) != null && (price = pricing.price) != null) {
                    optPrice = price.amount;
                } else {
                    // An option that is not found or has no price counts as 0, while its modifiers
                    // still add.
                    optPrice = 0L;
                }
                long seloPrice = 0L;
                for (Object pp : sel.modifiers) {
                    seloPrice += ((SyncItem) pp).price;
                }
                slotTotal += optPrice + seloPrice;
            }
            total += slotTotal;
        }
        return (publication.pricing.price.amount + total) * ((ViewStateUpdate) state.getValue()).multiplier;
    }
}
