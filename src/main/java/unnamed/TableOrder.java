/*
 * Holds one table's in-progress order: the chosen round (a Table) on a Floor, the Check of line
 * quantities for the chosen item, an optional discount and note, and a UiState2 state flow that
 * observers read. bindRound must run first, because until selectedRound and check are set the
 * editing and pricing methods return early with null, zero or false. Every edit goes through
 * ChannelFactory and then normalizeCheck, and each stored change publishes a state copy with the
 * revision raised by one. applyResult and refreshCheck take outside results back in only when they
 * match the selected round.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class TableOrder {
    public final String tableName;
    public final int seatCount;
    /**
     * Read with getValue and written with l(null, value); its revision is raised by one on every
     * check change, so observers get a new value even when the ids stay the same.
     */
    public final t98 state;
    /**
     * Last floor given to bindRound, compared by reference there to decide whether itemsById must
     * be rebuilt.
     */
    public Floor floor;
    /**
     * Round chosen by bindRound; normalizeCheck and findSelectedItem look items up only inside it.
     */
    public Table selectedRound;
    /**
     * Items of every table on the floor keyed by id; when two tables share an id, the later
     * table's item wins because put overwrites.
     */
    public Map itemsById;
    public String lastSource;
    /**
     * Selections for one item: itemId names the item and adjustments hold per-line quantities;
     * null until an item is chosen or after the round is cleared.
     */
    public Check check;
    /**
     * Set only by applyResult, to a product-scoped allocation whose target is the selected round,
     * and read by both totalDue and toPayload.
     */
    public Allocation discount;
    public String note;
    /**
     * When true, resolveItem returns null and normalizeCheck returns its input unchanged, so no
     * line is treated as opening a linked item.
     */
    public boolean readOnly;
    /**
     * Bound to this instance and passed to every ChannelFactory pricing and linking call.
     */
    public final Listener changeListener;

    public TableOrder(String tableName, int seatCount, int unused) {
        this.tableName = tableName;
        this.seatCount = seatCount;
        // Starts from the same initial UiState2 that reset and bindRound publish when clearing.
        this.state = Flows.create(new UiState2(null, null, 15));
        this.itemsById = Alignment.EMPTY;
        this.changeListener = new Listener(this, 1);
    }

    public TableOrder(int seatCount, String tableName) {
        this(tableName, seatCount, 0);
    }

    /**
     * Keeps the course's available lines in their original order. For example, with line A
     * unavailable and B available the result is [B]; with both unavailable it is [A, B] when
     * minSelections is 1 and an empty list when it is 0.
     */
    public static List visibleLines(Course course) {
        List lines = ChannelFactory.linesOf(course);
        ArrayList available = new ArrayList();
        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            Object line = iterator.next();
            if (ChannelFactory.isAvailable((Line) line)) {
                available.add(line);
            }
        }
        // A course that requires a choice shows all of its lines when none is available.
        if (available.isEmpty() && course.minSelections > 0) {
            return lines;
        }
        return available;
    }

    /**
     * Treats refresh.itemId as a round id and looks up its link on the current floor; nothing
     * changes unless a floor is bound and the linked table is the selected round.
     */
    public final void refreshCheck(Check refresh) {
        int roundId = refresh.itemId;
        Floor floor = this.floor;
        if (floor == null) {
            return;
        }
        TableLink link = ChannelFactory.findLink(floor, roundId);
        if (link == null) {
            return;
        }
        Table table = link.table;
        Table selected = this.selectedRound;
        if (selected != null && table.id == selected.id) {
            // Reconciled against the floor, then normalized, before a state copy carrying roundId
            // and the next revision is published.
            Check newCheck = ChannelFactory.reconcile(floor, refresh);
            this.check = normalizeCheck(newCheck);
            t98 stateFlow = this.state;
            UiState2 previous = (UiState2) stateFlow.getValue();
            stateFlow.l(null, UiState2.copy(previous, roundId, 0, ((UiState2) stateFlow.getValue()).revision + 1, 5));
        }
    }

    /**
     * Selects a round on a floor and resets the check to the first available item's default
     * selections, unless the same round id is bound again.
     */
    public final void bindRound(Table round, Floor floor) {
        t98 stateFlow = this.state;
        // Read before selectedRound changes, so the early return below can compare the new round
        // with the one already shown.
        Integer prevRoundId = ((UiState2) stateFlow.getValue()).tableId;
        // Assigned before normalizeCheck runs below, because normalizeCheck looks the item up
        // inside selectedRound.
        this.selectedRound = round;
        // Reference comparison: passing the same floor instance again skips rebuilding the item
        // map.
        if (floor != this.floor) {
            Iterable tables = floor != null ? floor.tables : null;
            if (tables == null) {
                tables = r42.X;
            }
            ArrayList items = new ArrayList();
            for (Table table : (Iterable<Table>) tables) {
                CollectionsKt.addAll(items, table.items);
            }
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
            Map byId = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object item : items) {
                byId.put(((Item) item).id, item);
            }
            itemsById = byId;
        }
        this.floor = floor;
        // The floor and item map are already updated here; only the check and the state are
        // cleared.
        if (round == null || floor == null) {
            this.check = null;
            stateFlow.l(null, new UiState2(null, null, 15));
            return;
        }
        int roundId = round.id;
        // Rebinding the same round, for example with a refreshed floor, keeps the current check
        // and state, so existing selections survive.
        if (prevRoundId != null && roundId == prevRoundId.intValue()) {
            return;
        }
        // When the round has no available item the check stays null and UiState2 gets roundId with
        // null in place of an item id.
        Item defaultItem = CatalogUtilsKt.findFirstAvailableItem(floor, roundId);
        if (defaultItem != null) {
            this.check = normalizeCheck(ChannelFactory.defaultCheck(defaultItem));
        } else {
            this.check = null;
        }
        stateFlow.l(null, new UiState2(Integer.valueOf(roundId), defaultItem != null ? Integer.valueOf(defaultItem.id) : null, 12));
    }

    /**
     * Builds a non-strict payload, prices a modified copy of it, and returns null when there is no
     * payload or when all four values are 0.0. For example, calories 0 with protein 5 still yields
     * Amounts(0, 5, 0, 0).
     */
    public final Amounts computeTotals() {
        ClockSource payment;
        CartNutrition totals;
        payment = toPayload(false);
        if (payment == null) {
            return null;
        }
        totals = CartPricing.computeTotal(ClockSource.copy(payment, null, null, null, 1, 0L, 0L, 0L, 0L, null, null, 2097023));
        if (totals.calories == 0.0) {
            if (totals.protein != 0.0 || totals.fat != 0.0 || totals.carbohydrates != 0.0) {
                return new Amounts(totals.calories, totals.protein, totals.fat, totals.carbohydrates);
            }
            return null;
        }
        return new Amounts(totals.calories, totals.protein, totals.fat, totals.carbohydrates);
    }

    /**
     * Same formula as toPayload: (discounted base price + "dine_in" modifiers total) × state
     * quantity. For example, base 500, modifiers 150 and quantity 2 give 1300; no check or no
     * matching item gives 0.
     */
    public final long totalDue() {
        Check check = this.check;
        if (check == null) {
            return 0L;
        }
        Item selectedItem = findSelectedItem();
        if (selectedItem == null) {
            return 0L;
        }
        long base = CatalogUtilsKt.computeDiscountedPrice(selectedItem, this.discount).amount;
        return (ChannelFactory.modifiersTotal(selectedItem, check, "dine_in", changeListener) + base) * ((UiState2) state.getValue()).quantity;
    }

    /**
     * True only with a selected round marked customizable whose selected item is found and
     * orderable.
     */
    public final boolean isEditable() {
        Table selectedRound = this.selectedRound;
        if (selectedRound == null) {
            return false;
        }
        Item item = findSelectedItem();
        return selectedRound.customizable && item != null && ChannelFactory.isOrderable(item);
    }

    /**
     * Builds the order payload for the selected item, or null when the round, check or item is
     * missing. With strict set, any problem reported by findProblem also yields null;
     * computeTotals passes false.
     */
    public final ClockSource toPayload(boolean strict) {
        Table round = this.selectedRound;
        if (round == null) {
            return null;
        }
        Check check = this.check;
        if (check == null) {
            return null;
        }
        Item selectedItem = findSelectedItem();
        if (selectedItem == null) {
            return null;
        }
        if (strict && ChannelFactory.findProblem(selectedItem, check) != null) {
            return null;
        }
        Tally price = CatalogUtilsKt.computeDiscountedPrice(selectedItem, this.discount);
        Listener listener = this.changeListener;
        ArrayList lineItems = ChannelFactory.buildLines(selectedItem, check, "dine_in", listener);
        long subtotal = ChannelFactory.modifiersTotal(selectedItem, check, "dine_in", listener);
        long netSales = price.amount + subtotal;
        // Quantity comes from the state flow, so a quantity stored there by applyResult multiplies
        // the total here.
        long total = netSales * ((UiState2) state.getValue()).quantity;
        Rect2 rectangle = Geometry.boundsOf(round);
        // price.listAmount falls back to price.amount when null, and the discount id is null when
        // no discount is set.
        ClockSource result = new ClockSource("", round.id, round.name, rectangle.x, rectangle.y, check, lineItems, ((UiState2) this.state.getValue()).quantity, total, selectedItem.name, price.amount, price.amount, price.listAmount != null ? price.listAmount.longValue() : price.amount, this.discount != null ? Integer.valueOf(this.discount.id) : null, this.note, Objects2.preferred(selectedItem.image, selectedItem.thumbnail), null, 0, null, null, null, 2031616);
        return result;
    }

    public final int maxQuantity(Course course, Line option) {
        if (ChannelFactory.isAvailable(option) && resolveItem(option) != null) {
            return Math.min(1, ChannelFactory.maxFor(course, option));
        }
        return ChannelFactory.maxFor(course, option);
    }

    /**
     * Zero when there is no check.
     */
    public final int quantityOf(int lineId) {
        Check check = this.check;
        return check != null ? ChannelFactory.quantityIn(lineId, check) : 0;
    }

    /**
     * Writes the quantity without clamping it; adjustQuantity clamps before calling. The
     * normalized result is compared with equals, so an edit that leaves the check equal publishes
     * nothing and the revision stays put.
     */
    public final void setQuantity(Course course, Line option, int quantity) {
        Check current = this.check;
        if (current == null) {
            return;
        }
        Check updated = normalizeCheck(ChannelFactory.withQuantity(current, course, option, quantity));
        if (updated.equals(current)) {
            return;
        }
        this.check = updated;
        this.state.l(null, UiState2.copy((UiState2) this.state.getValue(), null, 0, ((UiState2) this.state.getValue()).revision + 1, 7));
    }

    /**
     * Clears a selected line, otherwise selects it with its default quantity but at least 1. For
     * example, defaultQuantity 0 selects 1 and defaultQuantity 3 selects 3.
     */
    public final void toggleSelected(Course course, Line option) {
        int current = quantityOf(option.id);
        setQuantity(course, option, current > 0 ? 0 : Math.max(1, option.defaultQuantity));
    }

    /**
     * Clamps to the max first and to zero second, so a negative max still ends at 0. For example,
     * current 1, delta 5 and max 3 give 3; current 0 and delta -1 give 0.
     */
    public final void adjustQuantity(Course course, Line option, int delta) {
        int desired = quantityOf(option.id) + delta;
        int max = maxQuantity(course, option);
        if (desired > max) {
            desired = max;
        }
        if (desired < 0) {
            desired = 0;
        }
        setQuantity(course, option, desired);
    }

    public final int countSelected(Course course) {
        Check check = this.check;
        if (check == null) {
            return 0;
        }
        Iterable courseLines = course.lines;
        ArrayList lineIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(courseLines, 10));
        for (Line line : (Iterable<Line>) courseLines) {
            lineIds.add(Integer.valueOf(line.id));
        }
        Set courseLineIds = CollectionsKt.toSet(lineIds);
        int count = 0;
        for (Object obj : check.adjustments) {
            if (courseLineIds.contains(((Adjustment) obj).lineId)) {
                count += ((Adjustment) obj).quantity;
            }
        }
        return count;
    }

    /**
     * Unit price is the "dine_in" price or 0 when none exists, and a negative quantity counts as
     * 0.
     */
    public final long priceFor(Line option, int quantity) {
        ChannelPrice choice = ChannelFactory.priceOption(option, "dine_in");
        long unit = choice != null ? choice.amount : 0L;
        return unit * (quantity < 0 ? 0 : quantity);
    }

    /**
     * Describes the nested selections under a line that opens its own item, using only the first
     * adjustment for that line and listing lines with quantity above zero across the item's
     * courses. For example, Cheese 1 and Bacon 2 give "Cheese, Bacon × 2"; no linked item, check,
     * adjustment or selection gives null.
     */
    public final String describe(Line option) {
        Item item = resolveItem(option);
        if (item == null) {
            return null;
        }
        Check check = this.check;
        if (check == null) {
            return null;
        }
        Iterable adjustments = check.adjustments;
        if (adjustments == null) {
            return null;
        }
        Object obj = null;
        Iterator iterator = adjustments.iterator();
        while (true) {
            if (!iterator.hasNext()) break;
            Object element = iterator.next();
            if (((Adjustment) element).lineId == option.id) {
                obj = element;
                break;
            }
        }
        Adjustment adjustment = (Adjustment) obj;
        if (adjustment == null) {
            return null;
        }
        Check modifierCheck = ChannelFactory.subCheck(item.id, adjustment);
        Iterable courses = ChannelFactory.coursesOf(item);
        ArrayList descriptions = new ArrayList();
        for (Course course : (Iterable<Course>) courses) {
            List lineItems = ChannelFactory.linesOf(course);
            ArrayList labels = new ArrayList();
            for (Line line : (List<Line>) lineItems) {
                int quantity = ChannelFactory.quantityIn(line.id, modifierCheck);
                String label;
                if (quantity <= 0) {
                    label = null;
                } else {
                    label = line.name;
                    if (quantity > 1) {
                        label = label + " × " + quantity;
                    }
                }
                if (label != null) {
                    labels.add(label);
                }
            }
            CollectionsKt.addAll(descriptions, labels);
        }
        ArrayList list = descriptions;
        if (list.isEmpty()) {
            list = null;
        }
        return list != null ? CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null) : null;
    }

    /**
     * The item id comes from the check when one exists, otherwise from the state's itemId, and is
     * searched only among the selected round's items.
     */
    public final Item findSelectedItem() {
        Check check = this.check;
        Integer selectedItemId = check != null ? Integer.valueOf(check.itemId) : ((UiState2) this.state.getValue()).itemId;
        Table round = this.selectedRound;
        Item item = null;
        if (round == null) {
            return null;
        }
        Iterable items = round.items;
        if (items == null) {
            return null;
        }
        for (Object element : items) {
            Item candidate = (Item) element;
            int itemId = candidate.id;
            if (selectedItemId != null && itemId == selectedItemId.intValue()) {
                item = candidate;
                break;
            }
        }
        return item;
    }

    public final Item resolveItem(Line option) {
        if (this.readOnly) {
            return null;
        }
        return ChannelFactory.linkedItem(option, this.changeListener);
    }

    /**
     * Keeps, in order, the selected item's courses that require a selection or have at least one
     * available line; with no selected item it iterates r42.X instead.
     */
    public final ArrayList listOpenOrders() {
        Iterable courses;
        Item item = findSelectedItem();
        if (item != null) {
            courses = ChannelFactory.coursesOf(item);
        } else {
            courses = null;
        }
        if (courses == null) {
            courses = r42.X;
        }
        Iterable source = courses;
        ArrayList result = new ArrayList();
        for (Object c : source) {
            Course course = (Course) c;
            if (course.minSelections > 0) {
                result.add(c);
                continue;
            }
            List lines = ChannelFactory.linesOf(course);
            boolean isEmpty = lines.isEmpty();
            boolean hasSelected = false;
            if (!isEmpty) {
                Iterator iterator = lines.iterator();
                while (iterator.hasNext()) {
                    Line line = (Line) iterator.next();
                    if (ChannelFactory.isAvailable(line)) {
                        hasSelected = true;
                        break;
                    }
                }
            }
            if (hasSelected) {
                result.add(c);
            }
        }
        return result;
    }

    /**
     * Switches the check to another orderable item of the selected round, doing nothing when that
     * item is missing or already the check's item. When the current check belongs to the current
     * item, its quantities are carried over course by course; otherwise the new item's default
     * check is used as is.
     */
    public final void transferItem(int targetItemId) {
        Table round = this.selectedRound;
        if (round == null) {
            return;
        }
        Iterable items = round.items;
        if (items == null) {
            return;
        }
        Object obj = null;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Item it = (Item) element;
            if (it.id == targetItemId && ChannelFactory.isOrderable(it)) {
                obj = element;
                break;
            }
        }
        Item currentItem = (Item) obj;
        if (currentItem == null) {
            return;
        }
        int currentId = currentItem.id;
        Check currentCheck = this.check;
        if (currentCheck != null && currentId == currentCheck.itemId) {
            return;
        }
        Item fromItem = findSelectedItem();
        Check fromCheck = this.check;
        Check defaultCheck = ChannelFactory.defaultCheck(currentItem);
        if (fromItem != null && fromCheck != null && fromCheck.itemId == fromItem.id) {
            // Carry the previous item's selections over, matching courses by id and then by name.
            Iterable courses = ChannelFactory.coursesOf(fromItem);
            Iterable sourceAdjustments = fromCheck.adjustments;
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sourceAdjustments, 10));
            LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Adjustment adjustment : (Iterable<Adjustment>) sourceAdjustments) {
                // Old quantities keyed by line id; a line id that appears twice keeps its last
                // quantity.
                map.put(adjustment.lineId, adjustment.quantity);
            }
            for (Course course : (Iterable<Course>) ChannelFactory.coursesOf(currentItem)) {
                Course fromCourse = null;
                for (Course candidate : (Iterable<Course>) courses) {
                    if (candidate.id == course.id) {
                        fromCourse = candidate;
                        break;
                    }
                }
                if (fromCourse == null) {
                    for (Course candidate : (Iterable<Course>) courses) {
                        if (ChannelFactory.normalize(candidate.name).equals(ChannelFactory.normalize(course.name))) {
                            fromCourse = candidate;
                            break;
                        }
                    }
                    if (fromCourse == null) {
                        continue;
                    }
                }
                List fromLines = ChannelFactory.linesOf(fromCourse);
                // Old quantities re-keyed by normalized line name, for lines whose ids differ
                // between the two items.
                ArrayList fromNameQuantity = new ArrayList();
                for (Line line : (List<Line>) fromLines) {
                    Number quantity = (Integer) map.get(line.id);
                    Pair entry;
                    if (quantity != null) {
                        int q = quantity.intValue();
                        String normalizedName = ChannelFactory.normalize(line.name);
                        entry = new Pair(normalizedName, Integer.valueOf(q));
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        fromNameQuantity.add(entry);
                    }
                }
                Map fromQuantities = MapsKt.toMap(fromNameQuantity);
                Iterable courseLines = course.lines;
                ArrayList lineIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(courseLines, 10));
                for (Line line : (Iterable<Line>) courseLines) {
                    lineIds.add(Integer.valueOf(line.id));
                }
                Set courseLineIds = CollectionsKt.toSet(lineIds);
                ArrayList preservedNotes = new ArrayList();
                // defaultCheck already holds courses merged in earlier passes, so everything
                // outside this course is kept and only this course's lines are rebuilt.
                for (Object o : defaultCheck.adjustments) {
                    if (!courseLineIds.contains(((Adjustment) o).lineId)) {
                        preservedNotes.add(o);
                    }
                }
                List newLines = ChannelFactory.linesOf(course);
                ArrayList newAllocations = new ArrayList();
                for (Object toCheck : newLines) {
                    Line line = (Line) toCheck;
                    // The course restarts from lines that are both preselected and have a positive
                    // default quantity.
                    if (line.defaultQuantity > 0 && line.preselected) {
                        newAllocations.add(toCheck);
                    }
                }
                ArrayList startingAllocations = new ArrayList(CollectionsKt.collectionSizeOrDefault(newAllocations, 10));
                for (Line it : (ArrayList<Line>) newAllocations) {
                    startingAllocations.add(new Adjustment(it.id, it.defaultQuantity, null));
                }
                Check filteredCheck = Check.withAdjustments(defaultCheck, CollectionsKt.plus(preservedNotes, startingAllocations));
                for (Line nextLine : (List<Line>) ChannelFactory.linesOf(course)) {
                    // Id match first, then normalized name; lines found by neither keep their
                    // starting quantity, and carried quantities are capped at maxFor.
                    Integer targetQuantity = (Integer) map.get(nextLine.id);
                    if (targetQuantity == null) {
                        targetQuantity = (Integer) fromQuantities.get(ChannelFactory.normalize(nextLine.name));
                        if (targetQuantity == null) {
                            continue;
                        }
                    }
                    filteredCheck = ChannelFactory.withQuantity(filteredCheck, course, nextLine, Math.min(targetQuantity.intValue(), ChannelFactory.maxFor(course, nextLine)));
                }
                // The carried course replaces the default when it satisfies the course, or when
                // the default fails too. For example, if a required course had nothing chosen
                // before and the default preselects a line, the default is kept.
                if (ChannelFactory.isSatisfied(course, filteredCheck) || !ChannelFactory.isSatisfied(course, defaultCheck)) {
                    defaultCheck = filteredCheck;
                }
            }
            // Adjustments are sorted once, after every course is merged.
            defaultCheck = Check.withAdjustments(defaultCheck, CollectionsKt.sortedWith(defaultCheck.adjustments, new Comparators(9)));
        }
        this.check = normalizeCheck(defaultCheck);
        t98 stateFlow = this.state;
        stateFlow.l(null, UiState2.copy((UiState2) stateFlow.getValue(), currentId, 0, ((UiState2) stateFlow.getValue()).revision + 1, 5));
    }

    /**
     * Without a check, a course is unsettled exactly when it requires selections.
     */
    public final boolean isUnsettled(Course course) {
        Check check = this.check;
        if (check == null) {
            return course.minSelections > 0;
        }
        return !ChannelFactory.isSatisfied(course, check);
    }

    /**
     * Clears every mutable field except readOnly and publishes the initial state.
     */
    public final void reset() {
        this.floor = null;
        this.itemsById = Alignment.EMPTY;
        this.selectedRound = null;
        this.check = null;
        this.discount = null;
        this.note = null;
        this.lastSource = null;
        UiState2 initial = new UiState2(null, null, 15);
        this.state.l(null, initial);
    }

    /**
     * Ignored without a floor or check, or when the round linked to the result's check id is not
     * the selected round. Otherwise it records the source, takes the first product-scoped discount
     * across the floor's tables whose id matches and whose target is the selected round, then
     * reconciles and normalizes the check and publishes roundId, result.quantity and the next
     * revision.
     */
    public final void applyResult(ClockSource result) {
        String str = result.note;
        Floor floor = this.floor;
        if (floor == null) {
            return;
        }
        Check check = result.check;
        if (check == null) {
            return;
        }
        int roundId = check.itemId;
        TableLink link = ChannelFactory.findLink(floor, roundId);
        Table table;
        Integer linkedTableId;
        if (link != null && (table = link.table) != null) {
            linkedTableId = table.id;
        } else {
            linkedTableId = null;
        }
        Table selected = this.selectedRound;
        if (!Intrinsics.areEqual(linkedTableId, selected != null ? Integer.valueOf(selected.id) : null)) {
            return;
        }
        this.lastSource = result.source;
        Allocation matchedDiscount = null;
        Number allocationId = result.discountId;
        if (allocationId != null) {
            int targetId = allocationId.intValue();
            for (Table candidate : (Collection<Table>) floor.tablesById().values()) {
                Iterator iterator = candidate.discounts.iterator();
                Object obj = null;
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    Allocation allocation = (Allocation) element;
                    if (allocation.id != targetId || !allocation.scope.value.equals("product")) {
                        continue;
                    }
                    Integer integer = allocation.targetId;
                    Table table2 = this.selectedRound;
                    if (Intrinsics.areEqual(integer, table2 != null ? Integer.valueOf(table2.id) : null)) {
                        obj = element;
                        break;
                    }
                }
                Allocation synced = (Allocation) obj;
                if (synced != null) {
                    matchedDiscount = synced;
                    break;
                }
            }
        }
        // Discount and note change only when a discount matched or the result has a note, and the
        // note is kept only with a matched discount. For example, a note without a match clears
        // both; neither leaves the old values.
        if (matchedDiscount != null || str != null) {
            this.discount = matchedDiscount;
            this.note = matchedDiscount == null ? null : str;
        }
        this.check = normalizeCheck(ChannelFactory.reconcile(floor, check));
        t98 stateFlow = this.state;
        stateFlow.l(null, UiState2.copy((UiState2) stateFlow.getValue(), roundId, result.quantity, ((UiState2) stateFlow.getValue()).revision + 1, 1));
    }

    /**
     * Makes each adjustment's children agree with whether its line opens a linked item: unresolved
     * lines lose children, resolved lines without children get the linked item's default
     * quantities. Returns the same instance when nothing changed, in readOnly mode, or when the
     * round or item is not found.
     */
    public final Check normalizeCheck(Check check) {
        if (this.readOnly) {
            return check;
        }
        Table round = this.selectedRound;
        if (round == null) {
            return check;
        }
        Iterable items = round.items;
        if (items == null) {
            return check;
        }
        Object restrictedItem = null;
        Iterator itemIterator = items.iterator();
        while (itemIterator.hasNext()) {
            Object element = itemIterator.next();
            if (((Item) element).id == check.itemId) {
                restrictedItem = element;
                break;
            }
        }
        Item item = (Item) restrictedItem;
        if (item == null) {
            return check;
        }
        Iterable courses = ChannelFactory.coursesOf(item);
        ArrayList result = new ArrayList();
        for (Course course : (Iterable<Course>) courses) {
            CollectionsKt.addAll(result, ChannelFactory.linesOf(course));
        }
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(result, 10));
        // Every line of the item's courses keyed by id, so an adjustment for an unknown line
        // resolves to no item.
        LinkedHashMap restrictedOptionsById = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object line : result) {
            restrictedOptionsById.put(((Line) line).id, line);
        }
        Iterable allocations = check.adjustments;
        ArrayList restrictedAllocations = new ArrayList(CollectionsKt.collectionSizeOrDefault(allocations, 10));
        boolean containsRestrictedSelections = false;
        for (Adjustment allocation : (Iterable<Adjustment>) allocations) {
            Line corresponding = (Line) restrictedOptionsById.get(allocation.lineId);
            Item restrictedOptionItem;
            if (corresponding != null) {
                restrictedOptionItem = resolveItem(corresponding);
            } else {
                restrictedOptionItem = null;
            }
            Collection restrictedTokens = allocation.children;
            if (restrictedOptionItem == null) {
                if (restrictedTokens != null) {
                    // Replaced by a copy without children.
                    allocation = Adjustment.copy(allocation, 0, null, 3);
                    containsRestrictedSelections = true;
                }
            } else if (restrictedTokens == null || restrictedTokens.isEmpty()) {
                Iterable groupsList = ChannelFactory.defaultCheck(restrictedOptionItem).adjustments;
                ArrayList groupQuantities = new ArrayList(CollectionsKt.collectionSizeOrDefault(groupsList, 10));
                for (Adjustment defaultGroup : (Iterable<Adjustment>) groupsList) {
                    Integer groupId = defaultGroup.lineId;
                    Integer groupQuantity = defaultGroup.quantity;
                    groupQuantities.add(new Pair(groupId, groupQuantity));
                }
                allocation = Adjustment.copy(allocation, 1, ChannelFactory.toChildren(groupQuantities), 1);
                containsRestrictedSelections = true;
            }
            restrictedAllocations.add(allocation);
        }
        if (!containsRestrictedSelections) {
            return check;
        }
        return Check.withAdjustments(check, restrictedAllocations);
    }
}
