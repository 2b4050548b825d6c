/*
 * Turns the catalog's current slot selections into a bundle CartItem. When one is built, it marks
 * loading as started and launches a coroutine that carries the collection, cache settings, the
 * item and the completion callback. Building happens only when the catalog has a session and
 * firstAvailableId() returns null; otherwise nothing changes. Every amount comes from
 * computeTotal() and the unit in the state flow's current ViewStateUpdate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAndOpenCollectionAction implements Function0 {
    public final SlotCatalog catalog;
    public final CoroutineScope scope;
    public final MutableBooleanState isLoading;
    public final MutableBooleanState isDone;
    public final CartItem collection;
    public final CacheStore repository;
    public final Long cacheKey;
    public final long timeoutMillis;
    public final Function0 onComplete;

    public LoadAndOpenCollectionAction(SlotCatalog catalog, CoroutineScope scope, MutableBooleanState isLoading, MutableBooleanState isDone, CartItem collection, CacheStore repository, Long cacheKey, long timeoutMillis, Function0 onComplete) {
        this.catalog = catalog;
        this.scope = scope;
        this.isLoading = isLoading;
        this.isDone = isDone;
        this.collection = collection;
        this.repository = repository;
        this.cacheKey = cacheKey;
        this.timeoutMillis = timeoutMillis;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        CartItem buildBundle;
        SlotCatalog catalog = this.catalog;
        StateFlow state = catalog.state;
        BundleSpec session = catalog.session;
        if (session != null) {
            Iterable slots = session.slots;
            // Any non-null id leaves buildBundle null, so the launch below is skipped.
            if (catalog.firstAvailableId() == null) {
                // items flattens the selections of every slot into one list, in slot order.
                ArrayList items = new ArrayList();
                Iterator it = slots.iterator();
                while (it.hasNext()) {
                    SlotSpec next = (SlotSpec) it.next();
                    CollectionsKt.addAll(items, catalog.getItemsFor(next.slotId));
                }
                int configVersion = session.version;
                // Each slot becomes a SlotGroup of its selections, reduced to choice id and
                // product configuration; the list is presized to the slot count, or 10 when that
                // count is unknown.
                ArrayList groups = new ArrayList(CollectionsKt.collectionSizeOrDefault(slots, 10));
                Iterator it2 = slots.iterator();
                while (it2.hasNext()) {
                    SlotSpec next2 = (SlotSpec) it2.next();
                    int slotId = next2.slotId;
                    Iterable choices = catalog.getItemsFor(slotId);
                    ArrayList choiceList = new ArrayList(CollectionsKt.collectionSizeOrDefault(choices, 10));
                    Iterator it3 = choices.iterator();
                    while (it3.hasNext()) {
                        CartBundleSlotSelection choice = (CartBundleSlotSelection) it3.next();
                        choiceList.add(new ConfigurationChoice(choice.bundleSlotChoiceId, choice.productConfiguration));
                    }
                    groups.add(new SlotGroup(slotId, choiceList));
                }
                BundleConfig bundleConfig = new BundleConfig(configVersion, groups);
                // Integer division rounds down to whole units, and a zero unit would throw
                // ArithmeticException. For example, a total of 1550 with a unit of 100 gives 15.
                long units = catalog.computeTotal() / ((ViewStateUpdate) state.getValue()).unit;
                BundleSpec bundleSession = catalog.session;
                Long customTotal = null;
                if (bundleSession != null) {
                    long maxUnits = catalog.computeTotal() / ((ViewStateUpdate) state.getValue()).unit;
                    long ceilingAmount = bundleSession.limit.ceiling.amountMinor;
                    Long ceiling = customTotal;
                    // The ceiling is kept only when it exceeds the computed unit count, so
                    // cappedUnits ends as the larger of the two. With total 1500 and unit 100 (15
                    // units), a ceiling of 20 gives customTotal 2000 and cappedUnits 20. A ceiling
                    // of 10 leaves customTotal null and cappedUnits 15.
                    if (ceilingAmount > maxUnits) {
                        ceiling = ceilingAmount;
                    }
                    if (ceiling != null) {
                        customTotal = Long.valueOf(ceiling.longValue() * ((ViewStateUpdate) state.getValue()).unit);
                    }
                }
                long cappedUnits = (customTotal != null ? customTotal.longValue() : catalog.computeTotal()) / ((ViewStateUpdate) state.getValue()).unit;
                long bundleId = session.bundleId;
                ProductInfo product = session.product;
                String name = product.name;
                String imageKey = product.imageKey;
                long unit = ((ViewStateUpdate) state.getValue()).unit;
                long pricePerUnitMinor = ((ViewStateUpdate) state.getValue()).unit;
                int bundleVersion = session.version;
                // units * pricePerUnitMinor is units times the unit, which is the total rounded
                // down to a whole unit: 1550 with unit 100 becomes 1500. The bundle version is
                // passed both as an int and boxed.
                buildBundle = new CartItem("", 0, bundleId, name, imageKey, null, null, unit, units * pricePerUnitMinor, null, 0L, units, cappedUnits, null, null, null, "bundle", bundleVersion, Integer.valueOf(bundleVersion), bundleConfig, items, 58978);
            } else {
                buildBundle = null;
            }
        } else {
            buildBundle = null;
        }
        if (buildBundle != null) {
            // Both flags are set before the launch, so observers see the loading state even if the
            // coroutine starts later.
            this.isLoading.setValue(Boolean.TRUE);
            this.isDone.setValue(Boolean.FALSE);
            Coroutines.launch(this.scope, null, null, new LoadingDelayCoroutine(this.collection, this.repository, this.cacheKey, this.timeoutMillis, buildBundle, this.onComplete, this.isLoading, this.isDone, null), 3);
        }
        return Unit.INSTANCE;
    }
}
