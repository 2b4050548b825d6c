/*
 * Implements a product's modifier rules: which groups and options are visible, whether a selection
 * meets the per-option and per-group quantity limits, how changing one option's count is fitted
 * into its group's maximum, and how selected options are priced for a sales channel and turned
 * into totals and line items. The visibility filters feed most other methods, and getCountForItem
 * is the one lookup of a selected quantity that the limit checks, rebalancing and pricing all
 * share. validateSelection runs isOptionSatisfied for each visible group, while
 * calculateTotalPrice and buildLineItems both start from buildPriceAllocations, which gets unit
 * prices from findPriceForChannel. The methods are static and build new lists rather than changing
 * a selection's own list; resolveLanguage separately picks the catalog language from a store's
 * configuration.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import android.graphics.Matrix;
import android.os.Binder;
import android.os.Build;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EdgeEffect;

import androidx.compose.ui.platform.AndroidComposeView;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's product-option rules (visible groups and options, selection limits, rebalancing, prices
 * and line items) and the catalog language. The libraries' helpers R8 had merged here stand in
 * LibraryComposeUtils.
 */
public abstract class ComposeUtils {

    public static final Logger2 kioskCoreConfig = new Logger2(7, "KioskCore", false);

    /**
     * Only visible options are counted, so a selected option that is hidden in this group adds
     * nothing. For example, with group limits 1..3 and two options selected 2 each, every
     * per-option check passes but the sum of 4 exceeds 3, so the result is false.
     */
    public static final boolean isOptionSatisfied(ModifierGroup group, ModifierSelection selection) {
        List options = filterVisibleOptions(group);

        int count = 0;
        for (Object o : options) {
            ModifierOption option = (ModifierOption) o;
            // An option that is not selected counts as 0, so an unselected option with minQuantity
            // 1 makes the group unsatisfied.
            int optionSelected = getCountForItem(option.id, selection);
            if (optionSelected < option.minQuantity) return false;
            Integer optionMax = option.maxQuantity;
            if (optionMax != null && optionSelected > optionMax) return false;
            // In a group that does not allow multiples, no single option may have a count above 1,
            // whatever its own maximum says.
            if (!group.multipleAllowed && optionSelected > 1) return false;
            count += optionSelected;
        }
        if (count < group.minQuantity) return false;
        Integer grMax = group.maxQuantity;
        // A null group maximum means the sum has no upper bound here.
        if (grMax != null && count > grMax) return false;

        return true;
    }

    /**
     * Returns null when the selection is valid. SelectionError(-1) marks problems with the product
     * as a whole: it cannot be ordered, an option id repeats, or an option is not offered.
     * SelectionError(group.id) names the first visible group whose limits fail.
     */
    public static final SelectionError validateSelection(MenuProduct product, ModifierSelection selection) {
        List selectedItems = selection.options;
        if (!isAvailableForOrder(product)) return new SelectionError(-1);
        // every option may appear only once
        HashSet duplicateTracker = new HashSet();
        ArrayList distinctItems = new ArrayList();
        Iterator selectedItemIt = selectedItems.iterator();
        while (selectedItemIt.hasNext()) {
            Object item = selectedItemIt.next();
            if (duplicateTracker.add(((SelectedOption) item).optionId)) {
                distinctItems.add(item);
            }
        }
        // Option ids [5, 5, 7] give two distinct entries against three selected, so the selection
        // is rejected before any group is checked.
        if (distinctItems.size() != selectedItems.size()) return new SelectionError(-1);

        // Collects the ids of every visible option in every visible group; hidden options and
        // options of hidden groups stay out of the set and so fail the check below.
        ArrayList allItemIds = new ArrayList();
        List groups = filterVisibleItems(product);
        for (Object o : groups) {
            ModifierGroup group = (ModifierGroup) o;
            List options = filterVisibleOptions(group);
            ArrayList groupOptionIds = new ArrayList(wr0.y(options, 10));
            Iterator optionsIt = options.iterator();
            while (optionsIt.hasNext()) groupOptionIds.add(Integer.valueOf(((ModifierOption) optionsIt.next()).id));
            ur0.o0(allItemIds, groupOptionIds);
        }
        Set flattenedItemIds = ur0.i1(allItemIds);
        // every selected option must belong to a visible option of a visible group
        Iterator selectedItems2 = selectedItems.iterator();
        while (selectedItems2.hasNext()) {
            if (!flattenedItemIds.contains(((SelectedOption) selectedItems2.next()).optionId)) {
                return new SelectionError(-1);
            }
        }

        groups = filterVisibleItems(product);
        for (Object o : groups) {
            ModifierGroup group = (ModifierGroup) o;
            // Groups are checked in the order filterVisibleItems returns, and only the first
            // failing group's id is reported.
            if (!isOptionSatisfied(group, selection)) {
                return new SelectionError(group.id);
            }
        }

        return null;
    }

    /**
     * Returns the quantity of the first entry with this option id, or 0 when none matches. Later
     * duplicates are ignored, which validateSelection rejects separately.
     */
    public static final int getCountForItem(int menuItemId, ModifierSelection modifierGroupSelection) {
        List selectedItems = modifierGroupSelection.options;
        Iterator selectedItems2 = selectedItems.iterator();
        SelectedOption match;
        while (true) {
            if (!selectedItems2.hasNext()) {
                match = null;
                break;
            }
            match = (SelectedOption) selectedItems2.next();
            if (match.optionId == menuItemId) {
                break;
            }
        }
        return (match == null) ? 0 : match.quantity;
    }

    // Sets the option's count to newCount; when the group maximum would be exceeded, units are taken back from
    // the group's other options (last first, down to their minimum). Returns the selection unchanged if not allowed.
    public static final ModifierSelection rebalanceAllocation(ModifierSelection modifierGroupSelection,
            ModifierGroup modifierGroup, ModifierOption menuItem, int newCount) {
        ModifierSelection selection = modifierGroupSelection;
        ModifierGroup parentGroup = modifierGroup;
        ModifierOption optionItem = menuItem;

        Integer groupMaxValue = parentGroup.maxQuantity;
        List groupOptions = parentGroup.options;
        int itemMin = optionItem.minQuantity;
        int targetOptionId = optionItem.id;
        // The request is refused unless the group and option are visible, and the option is
        // available or its count is not being raised. The count must be non-negative and no more
        // than maxQuantityFor. A non-zero count must reach the option's minimum, and zero is only
        // allowed when that minimum is 0. With minQuantity 2, a count of 1 or 0 is refused and 2
        // is accepted; a sold-out option may still be lowered.
        if (parentGroup.visibility == GroupVisibility.VISIBLE && optionItem.visibility == OptionVisibility.VISIBLE
                && (optionItem.available || newCount <= getCountForItem(targetOptionId, selection)) && newCount >= 0
                && (newCount <= 0 || newCount >= itemMin) && newCount <= maxQuantityFor(parentGroup, optionItem)
                && (newCount != 0 || itemMin <= 0)) {
            // Ids come from all of the group's options, hidden ones included, so that selections
            // anywhere in the group are recognised.
            ArrayList allOptionIds = new ArrayList(wr0.y(groupOptions, 10));
            Iterator optionIt = groupOptions.iterator();
            while (optionIt.hasNext()) allOptionIds.add(Integer.valueOf(((ModifierOption) optionIt.next()).id));
            Set allOptionIds3 = ur0.i1(allOptionIds);

            int groupMax = 10000;
            int currentCount = 0;
            boolean otherOptionsCleared;
            // A group that does not allow multiples and has a maximum of 1 or less acts as a
            // single choice: picking the target drops every other selection of the same group. A
            // null maximum reads as 10000 here, so such a group does not act as a single choice.
            if (!parentGroup.multipleAllowed) {
                int limit = groupMaxValue != null ? groupMaxValue.intValue() : 10000;
                otherOptionsCleared = limit <= 1;
            } else {
                otherOptionsCleared = false;
            }
            Iterable selectedItems = selection.options;
            ArrayList otherSelections = new ArrayList();
            // Keeps every selection except the target itself and, for a single-choice group, the
            // group's other options; selections from other groups always pass through unchanged.
            for (Object o : selectedItems) {
                int other = ((SelectedOption) o).optionId;
                if (other != targetOptionId && (!otherOptionsCleared || !allOptionIds3.contains(other))) {
                    otherSelections.add(o);
                }
            }
            if (groupMaxValue != null) {
                groupMax = groupMaxValue;
            }

            // Units are only taken back when an option that was not selected before is being
            // added; raising an existing count skips this step and is decided by the final check.
            if (newCount > 0 && getCountForItem(targetOptionId, selection) == 0) {
                ArrayList optionsInGroup = new ArrayList();
                for (Object o : otherSelections) {
                    if (allOptionIds3.contains(((SelectedOption) o).optionId)) {
                        optionsInGroup.add(o);
                    }
                }
                int dominantCount = 0;
                for (SelectedOption item : (ArrayList<SelectedOption>) optionsInGroup) {
                    dominantCount += item.quantity;
                }
                // qCap is the excess over the group maximum. With a group maximum of 3, other
                // options in the group summing to 3 and newCount 1, qCap is 1.
                int qCap = dominantCount + newCount - groupMax;
                if (qCap > 0) {
                    int expectedSize = pe4.R(wr0.y(otherSelections, 10));
                    int capacity = expectedSize < 16 ? 16 : expectedSize;
                    // Maps each kept option id to its current quantity; the computed capacity only
                    // sizes the map.
                    Map reducedCounts = new LinkedHashMap(capacity);
                    for (SelectedOption item : (ArrayList<SelectedOption>) otherSelections) {
                        reducedCounts.put(item.optionId, item.quantity);
                    }
                    LinkedHashMap reducedCounts2 = new LinkedHashMap(reducedCounts);
                    // The loop below uses the list iterator's previous(), so it visits the group's
                    // options from last to first and reduces later options before earlier ones.
                    Iterator reverseGroupOptions = new xe4(groupOptions).iterator();
                    while (true) {
                        ListIterator backwards = (ListIterator) ((t66) reverseGroupOptions).S;
                        if (!backwards.hasPrevious()) {
                            break;
                        }
                        ModifierOption gp = (ModifierOption) backwards.previous();
                        if (qCap <= 0) {
                            break;
                        }
                        Integer currentPOCount = (Integer) reducedCounts2.get(gp.id);
                        if (currentPOCount != null) {
                            int current = currentPOCount;
                            // An option gives up at most the units above its minimum. With current
                            // 3, minQuantity 1 and qCap 5, it drops to 1 and qCap becomes 3.
                            int reduction = Math.min(qCap, current - gp.minQuantity);
                            if (reduction > 0) {
                                reducedCounts2.put(gp.id, current - reduction);
                                qCap -= reduction;
                            }
                        }
                    }
                    // If the other options cannot give back the whole excess without going below
                    // their minimums, nothing is changed.
                    if (qCap > 0) {
                        return selection;
                    }

                    ArrayList rebalanced = new ArrayList();
                    for (SelectedOption sel : (ArrayList<SelectedOption>) otherSelections) {
                        Integer newAmount = (Integer) reducedCounts2.get(sel.optionId);
                        int amount = (newAmount != null) ? (int) newAmount : sel.quantity;
                        // Options whose count reaches 0 are removed rather than kept with quantity
                        // 0.
                        SelectedOption rebalancedElement = (amount > 0) ? new SelectedOption(sel.optionId, amount) : null;
                        if (rebalancedElement != null) rebalanced.add(rebalancedElement);
                    }
                    otherSelections = rebalanced;
                }
            }

            ArrayList rebalancedSelections = new ArrayList();
            Iterator groupSelections = otherSelections.iterator();
            while (groupSelections.hasNext()) {
                Object item = groupSelections.next();
                if (allOptionIds3.contains(((SelectedOption) item).optionId)) {
                    rebalancedSelections.add(item);
                }
            }
            // currentCount sums only this group's remaining selections, because selections from
            // other groups do not count toward this maximum.
            for (SelectedOption item : (ArrayList<SelectedOption>) rebalancedSelections) {
                currentCount += item.quantity;
            }

            // The final limit check. An existing option raised past the maximum fails here and
            // leaves the selection unchanged: with maximum 3, others totalling 2 and newCount 2, 4
            // exceeds 3. A newCount of 0 leaves the target out of the list, which removes it.
            if (currentCount + newCount <= groupMax) {
                List finalList = ur0.X0(newCount > 0 ? ur0.O0(otherSelections, new SelectedOption(targetOptionId, newCount))
                        : otherSelections, new nz1(9));
                return ModifierSelection.withOptions(selection, finalList);
            }
        }
        return selection;
    }

    /**
     * Builds one allocation per visible, selected option of each visible group, in visible order;
     * unselected options get no allocation.
     */
    public static final ArrayList buildPriceAllocations(MenuProduct menuButton, ModifierSelection modifierSelection,
            String selectedChannelId) {
        MenuProduct menuButton2 = menuButton;
        ModifierSelection modifierSelection2 = modifierSelection;
        List visibleGroups = filterVisibleItems(menuButton2);

        ArrayList allocations = new ArrayList();
        for (Object visibleElement : visibleGroups) {
            ModifierGroup group = (ModifierGroup) visibleElement;
            // units of an equal-unit-price group that are included without charge
            int freeRemaining = group.pricingMode == PricingMode.EQUAL_UNIT_PRICE ? group.includedQuantity : 0;
            List visibleOptions = filterVisibleOptions(group);

            ArrayList allocatedList = new ArrayList();
            Iterator allocatedInException = visibleOptions.iterator();
            while (allocatedInException.hasNext()) {
                ModifierOption allocationInner = (ModifierOption) allocatedInException.next();
                int selectedAmount = getCountForItem(allocationInner.id, modifierSelection2);
                OptionAllocation allocation;
                if (selectedAmount <= 0) {
                    allocation = null;
                } else {
                    OptionPrice chosenPrice = findPriceForChannel(allocationInner, selectedChannelId);
                    // An option with no price at all is priced at 0 per unit.
                    long amountPerUnit = chosenPrice != null ? chosenPrice.amount : 0L;
                    int freeApplied = Math.min(freeRemaining, selectedAmount);
                    freeRemaining -= freeApplied;
                    // The int count is widened to long before multiplying, so large prices do not
                    // overflow int. Groups using other pricing modes have no free units and pay
                    // for every unit.
                    long totalPrice = (selectedAmount - freeApplied) * amountPerUnit;
                    allocation = new OptionAllocation(group, allocationInner, selectedAmount, amountPerUnit, totalPrice);
                }
                if (allocation != null) {
                    allocatedList.add(allocation);
                }
            }
            ur0.o0(allocations, allocatedList);
        }
        return allocations;
    }

    /**
     * Keeps only groups marked VISIBLE; the list returned is the one ur0.X0 builds from them.
     */
    public static final List filterVisibleItems(MenuProduct menuButton) {
        Iterable groups = menuButton.groups;
        ArrayList filteredGrs = new ArrayList();
        for (Object o : groups) {
            if (((ModifierGroup) o).visibility == GroupVisibility.VISIBLE) {
                filteredGrs.add(o);
            }
        }
        return ur0.X0(filteredGrs, new nz1(10));
    }

    /**
     * Keeps only options marked VISIBLE, taken from the group's full option list.
     */
    public static final List filterVisibleOptions(ModifierGroup group) {
        ModifierGroup thisGroup = group;
        Iterable allVisible = thisGroup.options;
        Collection collection = new ArrayList();
        for (Object o : allVisible) {
            ModifierOption m = (ModifierOption) o;
            if (m.visibility == OptionVisibility.VISIBLE) {
                collection.add(m);
            }
        }
        return ur0.X0(collection, new nz1(11));
    }

    /**
     * Looks up the product by the selection's productId and drops selected options that any group
     * of that product marks unavailable, hidden options included. The same selection object is
     * returned when the product is not found or nothing is sold out.
     */
    public static final ModifierSelection removeSoldOutItems(MenuCatalog menu, ModifierSelection modifierSelection) {
        MenuCatalog m = menu;
        ModifierSelection thisMS = modifierSelection;

        MenuEntry originGroup = findItemGroupById(m, thisMS.productId);

        if (originGroup != null) {
            Iterable groups = originGroup.product.groups;
            ArrayList allocations = new ArrayList();
            for (ModifierGroup group : (Iterable<ModifierGroup>) groups) {
                ur0.o0(allocations, group.options);
            }

            ArrayList items = new ArrayList();
            for (Object o : allocations) {
                if (!((ModifierOption) o).available) {
                    items.add(o);
                }
            }
            ArrayList newList = new ArrayList(wr0.y(items, 10));
            for (ModifierOption item : (ArrayList<ModifierOption>) items) {
                newList.add(Integer.valueOf(item.id));
            }
            Set allSoldOutIds = ur0.i1(newList);
            if (!allSoldOutIds.isEmpty()) {
                Iterable items3 = thisMS.options;
                ArrayList allocations2 = new ArrayList();
                for (Object item : items3) {
                    if (!allSoldOutIds.contains(((SelectedOption) item).optionId)) {
                        allocations2.add(item);
                    }
                }
                return ModifierSelection.withOptions(thisMS, allocations2);
            }
        }
        return thisMS;
    }

    // Returns the card's single product when it can be added without the user choosing any modifiers
    public static final MenuProduct findDirectAddProduct(MenuCard card) {
        // A card qualifies only if direct add is enabled and it is neither hidden nor sold out.
        if (card.directAddEnabled && !card.hidden && !card.soldOut) {
            MenuProduct product = (MenuProduct) ur0.V0(card.products);
            if (product != null && isAvailableForOrder(product)) {
                List groups = filterVisibleItems(product);
                for (Object group : groups) {
                    // Any visible group that requires at least one unit means the user has to
                    // choose, so there is no direct add.
                    if (((ModifierGroup) group).minQuantity > 0) {
                        return null;
                    }
                }
                // The product must also accept its own default selection; for example, defaults
                // that fall below an option's minimum stop the direct add.
                if (validateSelection(product, computeDefaultSelection(product)) == null) {
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first entry the filtered iteration yields, or null when it yields none.
     */
    public static final MenuEntry findItemGroupById(MenuCatalog menu, int reservedId) {
        lv1 menuIt = (lv1) of6.N(ur0.p0(menu.entries), new j8(reservedId, 4)).iterator();
        return (MenuEntry) (!menuIt.hasNext() ? null : menuIt.next());
    }

    public static final ArrayList buildLineItems(
        MenuProduct menuButton,
        ModifierSelection modifierSelection,
        String selectedChannelId
    ) {
        // Line items mirror the allocations one for one and in the same order, so totals and lines
        // come from the same free-unit accounting.
        ArrayList allocation = buildPriceAllocations(menuButton, modifierSelection, selectedChannelId);

        ArrayList mappedAllocations = new ArrayList(wr0.y(allocation, 10));
        for (OptionAllocation a : (ArrayList<OptionAllocation>) allocation) {
            ModifierGroup parentGroup = a.group;
            ModifierOption sel = a.option;
            Integer parentGroupId = parentGroup.id;
            Integer optionId = sel.id;
            OptionExtras extras = sel.extras;
            // Each option's extras are converted through ModelMappers with a null second argument
            // and attached to the line item as its payload.
            OptionExtrasPayload payload = ModelMappers.toPayload(extras, null);

            LineItemModifier item = new LineItemModifier(
                    parentGroupId,
                    optionId,
                    a.group.name,
                    sel.name,
                    a.quantity,
                    a.unitPrice,
                    a.totalPrice,
                    payload
            );

            mappedAllocations.add(item);
        }

        return mappedAllocations;
    }

    /**
     * Sums the allocation totals, with included units already free; a selection with nothing
     * priced gives 0.
     */
    public static final long calculateTotalPrice(MenuProduct menuButton, ModifierSelection modifierSelection,
            String selectedChannelId) {
        ArrayList allocations = buildPriceAllocations(menuButton, modifierSelection, selectedChannelId);
        long total = 0L;
        for (OptionAllocation allocation : (ArrayList<OptionAllocation>) allocations) {
            total += allocation.totalPrice;
        }
        return total;
    }

    /**
     * A product can be ordered only when it is active and either available or unavailable with the
     * status "POS_VARIANT_NOT_LINKED". An active, unavailable product with any other status,
     * including null, is refused.
     */
    public static final boolean isAvailableForOrder(MenuProduct product) {
        boolean e = product.active;
        e = e && (product.available
                || e && !product.available && Intrinsics.areEqual(product.availabilityStatus, "POS_VARIANT_NOT_LINKED")
        );
        return e;
    }

    /**
     * A null config yields "ru", and so does a store that matches the "RUB" currency check,
     * without looking at its language list.
     */
    public static final String resolveLanguage(StoreConfig config) {
        String language = "ru";
        if (config == null) {
            return "ru";
        }
        if (hr6.V(config.currency.code, "RUB", true)) {
            return "ru";
        }
        Iterator iterator = config.languages.iterator();
        Object none;
        String resolved;
        // Takes the first language tag that LanguageTags.normalize turns into a non-null value; a
        // tag whose normalization throws is skipped like one that gives null.
        do {
            boolean hasNext = iterator.hasNext();
            none = null;
            if (!hasNext) {
                resolved = null;
                break;
            }
            String tag = ((LanguageOption) iterator.next()).tag;
            Object result;
            try {
                result = LanguageTags.normalize(tag);
            } catch (Throwable e) {
                result = new e66(e);
            }
            if (result instanceof e66) {
                result = null;
            }
            resolved = (String) result;
        } while (resolved == null);
        // If no listed tag works, the store's default language is normalized the same way, and
        // "ru" remains when that also fails.
        if (resolved == null) {
            String fallbackTag = config.defaultLanguage;
            Object result;
            try {
                result = LanguageTags.normalize(fallbackTag);
            } catch (Throwable e) {
                result = new e66(e);
            }
            String fallback = (String) (!(result instanceof e66) ? result : none);
            if (fallback != null) {
                language = fallback;
            }
        } else {
            language = resolved;
        }
        return language;
    }

    public static final String normalizeKey(String value) {
        // Lower-casing uses Locale.ROOT, so the result does not depend on the device's locale.
        String normalized = ar6.M0(value).toString().toLowerCase(Locale.ROOT);
        return normalized;
    }

    /**
     * The cap is the smallest of the group maximum (10000 when null), 1 for a group without
     * multiples, and the option maximum. With a null group maximum, no multiples and an option
     * maximum of 3: min(10000, 1) = 1, then min(1, 3) = 1.
     */
    public static final int maxQuantityFor(ModifierGroup parentGroup, ModifierOption menuItem) {
        ModifierGroup parentGroup2 = parentGroup;
        ModifierOption menuItem2 = menuItem;
        int result = parentGroup2.maxQuantity == null ? 10000 : parentGroup2.maxQuantity;
        result = parentGroup2.multipleAllowed ? result : Math.min(result, 1);
        result = menuItem2.maxQuantity == null ? result : Math.min(result, menuItem2.maxQuantity);

        return result;
    }

    public static final ModifierSelection computeDefaultSelection(MenuProduct menuButton2) {
        MenuProduct menuButton = menuButton2;

        ArrayList defaultSelections = new ArrayList();
        List groups = filterVisibleItems(menuButton);

        Iterator data = groups.iterator();
        for (; data.hasNext(); ) {
            ModifierGroup group = (ModifierGroup) data.next();

            Integer groupMaxValue = group.maxQuantity;
            int groupMax = groupMaxValue != null ? groupMaxValue.intValue() : 10000;

            List items = filterVisibleOptions(group);

            int stillAvailableCount = 0;

            ArrayList allocations = new ArrayList();

            // Only available options get a default. Each takes the larger of its default and
            // minimum quantity, capped by maxQuantityFor and by the room left in the group. With a
            // group maximum of 3, option A at default 2 takes 2, and option B at minimum 2 gets
            // min(2, cap, 1) = 1.
            for (ModifierOption gp : (List<ModifierOption>) items) {
                SelectedOption item = null;
                if (gp.available) {
                    int itemAllowed = Math.max(gp.defaultQuantity, gp.minQuantity);
                    int itemCap = maxQuantityFor(group, gp);
                    int groupRemaining = groupMax - stillAvailableCount;
                    // Clamps the remaining room at 0 so a group that is already full cannot
                    // produce a negative amount.
                    if (groupRemaining < 0) groupRemaining = 0;
                    int allAmount = Math.min(itemAllowed, Math.min(itemCap, groupRemaining));

                    if (allAmount > 0) {
                        stillAvailableCount += allAmount;
                        item = new SelectedOption(gp.id, allAmount);
                    }
                }
                if (item != null) allocations.add(item);
            }
            ur0.o0(defaultSelections, allocations);
        }

        List selectionsList = ur0.X0(defaultSelections, new nz1(8));

        // The new selection carries the product's id, which removeSoldOutItems later uses to find
        // the product again.
        return new ModifierSelection(menuButton.id, selectionsList);
    }

    /**
     * Prefers the price for the requested channel and then the "dine_in" price; otherwise it
     * returns whatever ur0.z0 takes from all prices, which may be null for an option without
     * prices.
     */
    public static final OptionPrice findPriceForChannel(ModifierOption menuItem, String channelId) {
        Map prices = menuItem.prices;
        OptionPrice inCh = (OptionPrice) prices.get(channelId);
        if (inCh == null) {
            inCh = (OptionPrice) prices.get("dine_in");
            if (inCh == null) {
                return (OptionPrice) ur0.z0((Iterable) prices.values());
            }
        }
        return inCh;
    }

}
