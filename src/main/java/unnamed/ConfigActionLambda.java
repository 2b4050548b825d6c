/*
 * Implements one-argument function objects whose single method b dispatches on braceIndex, each
 * case casting both the input and the bound receiver Y to the types that case expects. The cases
 * fall into groups: relaunching or clearing the jobs held by a t11 scope, formatting catalog
 * prices and labels from a KioskCatalogUiState, saving and publishing kiosk toggles and logging
 * each change, draining log lines, switching the country, building a client with timeouts, and
 * forwarding to pools, predicates and table orders. Cases that act only by side effect all return
 * the shared p59.a value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference whose behaviour is selected by {@link #braceIndex}.
 */
public final class ConfigActionLambda extends yo2 implements Function1 {
    /**
     * Set once at construction and never changed. Values 0 to 28 each have their own case in b,
     * and any other value, including a negative one, runs the default case.
     */
    public final int braceIndex;

    /**
     * Keeps the case selector and passes the other seven arguments unchanged to yo2.
     */
    public ConfigActionLambda(int param, Object target, Class owner, String method,
                              String signature, int modifiers, int extra, int index) {
        this.braceIndex = index;
        super(param, target, owner, method, signature, modifiers, extra);
    }

    @Override
    public final Object invoke(Object input) {
        // Input and Y are cast separately in each case, so a braceIndex paired with the wrong
        // receiver or argument type throws ClassCastException at the first cast.
        switch (braceIndex) {
            case 0: {
                Boolean state = (Boolean) input;
                // Unboxing a null Boolean throws NullPointerException, so this case never accepts
                // null input.
                boolean showControls = state;
                t11 scope = (t11) this.Y;
                ik5 controlsSet = scope.B0;
                // True hands control to scope.d1. False launches work for every held job and then
                // empties the set.
                if (showControls) {
                    scope.d1();
                } else {
                    // When scope.n0 is null no job is launched, but the set is still cleared and
                    // D0 is still reset below.
                    if (scope.n0 != null) {
                        Object[] elements = controlsSet.c;
                        long[] md = controlsSet.a;
                        // The final long of md is never scanned, and last is the index of the
                        // final word that is. An md of length 1 gives a last of -1, so no element
                        // is visited.
                        int last = md.length - 2;
                        if (last >= 0) {
                            int idx = 0;
                            while (true) {
                                long word = md[idx];
                                // A word that passes this mask test is skipped as a whole, but idx
                                // still advances below.
                                if ((((~word << 7) & word) & -9187201950435737472L) != -9187201950435737472L) {
                                    // This is 0 while idx is below last and 1 when idx equals
                                    // last. With last 1, idx 0 gives ~(-1) = 0 shifted to 0, so
                                    // lim is 8. Idx 1 gives ~0 = -1, which an unsigned shift by 31
                                    // turns into 1, so lim is 7.
                                    long stop = ~(idx - last) >>> 31;
                                    int delta = (int) stop;
                                    int lim = 8 - delta;
                                    for (int i = 0; i < lim; i++) {
                                        // Each long packs eight one-byte entries, lowest first. An
                                        // entry below 128 selects the element at idx*8+i; for
                                        // example, idx 2 and i 3 select elements[19].
                                        if ((word & 255L) < 128L) {
                                            Object target = elements[(idx << 3) + i];
                                            mh6 job = (mh6) target;
                                            // Jobs from the set pass 0 as the last b0 argument,
                                            // while D0 below passes 1.
                                            b0 cont = new b0(scope, job, null, 0);
                                            yl1.O(scope.J0(), null, null, cont, 3);
                                        }
                                        word = word >> 8;
                                    }
                                    // Only the last word gives a lim below 8, so this ends the
                                    // scan after that word.
                                    if (lim != 8) break;
                                }
                                if (idx != last) {
                                    idx++;
                                } else {
                                    break;
                                }
                            }
                        }
                        // D0 is launched separately, after every member of the set.
                        mh6 extraJob = scope.D0;
                        if (extraJob != null) {
                            b0 cont = new b0(scope, extraJob, null, 1);
                            yl1.O(scope.J0(), null, null, cont, 3);
                        }
                    }
                    // Clearing comes after the launch loop, so every job is read before the set is
                    // emptied, and D0 is dropped at the same point.
                    controlsSet.a();
                    scope.D0 = null;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Cases 1 to 4 and 9 to 12 share one shape. Each walks snapshot, details and
                // label, and in some cases graph, returning null instead of a string at the first
                // missing link.
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                Floor menu = state.graph;
                if (menu == null) return null;
                // Case 9 repeats exactly these steps.
                String formatted = CatalogUtilsKt.formatPriceRange(menu, amount, label);
                return formatted;
            }
            case 2: {
                // Formats the amount of the computeDiscountedPrice result for the item that
                // findCheapestItem returns, using the label. A missing item or a null amount
                // yields null. Case 10 runs the same steps.
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                Floor menu = state.graph;
                if (menu == null) return null;
                Item cheapest = CatalogUtilsKt.findCheapestItem(menu, amount);
                if (cheapest == null) return null;
                Long price = CatalogUtilsKt.computeDiscountedPrice(cheapest, null).amount;
                if (price == null) return null;
                String formatted = MoneyFormat.format(price, label);
                return formatted;
            }
            case 3: {
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                // graph is passed without a null check here, unlike in cases 1 and 2, so
                // formatProductLabel may receive null. Case 11 is identical, and cases 4 and 12
                // follow the same pattern with formatDiscountTitle.
                String formatted = CatalogUtilsKt.formatProductLabel(state.graph, amount, label);
                return formatted;
            }
            case 4: {
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                String formatted = CatalogUtilsKt.formatDiscountTitle(state.graph, amount, label);
                return formatted;
            }
            case 5: {
                // Cases 5 and 6 both pass the continuation to d90.e and return its result
                // unchanged.
                Continuation cont = (Continuation) input;
                return ((d90) Y).e(cont);
            }
            case 6: {
                Continuation cont = (Continuation) input;
                return ((d90) Y).e(cont);
            }
            case 7: {
                // Case 7 moves by a relative delta and case 8 moves to an absolute index. Both
                // return p59.a.
                int delta = ((Number) input).intValue();
                ((PlaybackDataSource) Y).moveBy(delta);
                return Unit.INSTANCE;
            }
            case 8: {
                int index = ((Number) input).intValue();
                ((PlaybackDataSource) Y).moveTo(index);
                return Unit.INSTANCE;
            }
            case 9: {
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                Floor menu = state.graph;
                if (menu == null) return null;
                String formatted = CatalogUtilsKt.formatPriceRange(menu, amount, label);
                return formatted;
            }
            case 10: {
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                Floor menu = state.graph;
                if (menu == null) return null;
                Item cheapest = CatalogUtilsKt.findCheapestItem(menu, amount);
                if (cheapest == null) return null;
                Long price = CatalogUtilsKt.computeDiscountedPrice(cheapest, null).amount;
                if (price == null) return null;
                String formatted = MoneyFormat.format(price, label);
                return formatted;
            }
            case 11: {
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                String formatted = CatalogUtilsKt.formatProductLabel(state.graph, amount, label);
                return formatted;
            }
            case 12: {
                int amount = ((Number) input).intValue();
                KioskCatalogUiState state = (KioskCatalogUiState) Y;
                CatalogSnapshot snap = state.snapshot;
                if (snap == null) return null;
                CatalogDetails item = snap.details;
                if (item == null) return null;
                String label = item.label;
                if (label == null) return null;
                String formatted = CatalogUtilsKt.formatDiscountTitle(state.graph, amount, label);
                return formatted;
            }
            case 13: {
                Throwable throwable = (Throwable) input;
                ((ErrorReporter) Y).report(throwable);
                return Unit.INSTANCE;
            }
            case 14: {
                List sections = (List) input;
                // getClass is called only so that a null sections throws NullPointerException
                // before anything is read.
                sections.getClass();
                KioskSession session = (KioskSession) Y;
                Floor menu = ((KioskCatalogUiState) session.catalogState.getValue()).graph;
                Set ids;
                // Without a loaded menu the result is x42.X, and sections is never iterated.
                if (menu == null) {
                    ids = x42.X;
                } else {
                    ArrayList temp = new ArrayList();
                    Iterator it = sections.iterator();
                    while (it.hasNext()) {
                        Object element = it.next();
                        ClockSource catalogItem = (ClockSource) element;
                        ProductRef ref = catalogItem.productRef;
                        Integer productId = ref != null ? ref.productId : null;
                        // Entries with no product reference, no id, or an id that findEntry cannot
                        // resolve are dropped.
                        if (productId != null) {
                            TableLink link = ChannelFactory.findEntry(menu, productId);
                            if (link != null) {
                                Item product = link.item;
                                // An entry is kept only when its product is blocked, not
                                // overridden, and its blockReason passes x93.v against the given
                                // reason string.
                                if (product.blocked && !product.overridden && Intrinsics.areEqual(product.blockReason, "POS_VARIANT_NOT_LINKED")) {
                                    temp.add(element);
                                }
                            }
                        }
                    }
                    // The second pass collects the key of each kept entry in order, and j51.k1
                    // turns that list into the returned set.
                    ArrayList mapped = new ArrayList(l51.l0(temp, 10));
                    it = temp.iterator();
                    while (it.hasNext()) {
                        ClockSource catalogItem = (ClockSource) it.next();
                        mapped.add(catalogItem.key);
                    }
                    ids = j51.k1(mapped);
                }
                return ids;
            }
            case 15: {
                Continuation cont = (Continuation) input;
                return KioskSession.refresh((KioskSession) Y, cont);
            }
            case 16: {
                // Cases 16 and 18 to 21 follow one pattern: write "1" or "0" under a preference
                // key, publish the Boolean through a t98 with l(null, value), then log a line
                // under a tag. Case 16 publishes through the static CheckoutFlags.takeawayOnly,
                // while the others use session fields.
                Boolean checked = (Boolean) input;
                boolean enabled = checked;
                ((KioskSession) Y).preferences.put("kiosk.checkout.takeaway_only", enabled ? "1" : "0");
                t98 flow = CheckoutFlags.takeawayOnly;
                flow.getClass();
                flow.l(null, checked);
                RemoteLogger remoteLogger = RemoteLogger.instance;
                String msg = "только с собой: " + (enabled ? "вкл" : "выкл");
                RemoteLogger.logLine("checkout", msg);
                return Unit.INSTANCE;
            }
            case 17: {
                // Takes lines from logChannel until count lines are collected or oy0.a yields
                // null. A count of 0 or less returns an empty list. A count of 3 with only two
                // non-null results before a null returns those two.
                int count = ((Number) input).intValue();
                RemoteLogger logger = (RemoteLogger) Y;
                logger.getClass();
                ArrayList lines = new ArrayList();
                while (true) {
                    if (lines.size() >= count) break;
                    String str = (String) oy0.a(RemoteLogger.logChannel.b());
                    if (str != null) {
                        lines.add(str);
                    } else {
                        break;
                    }
                }
                return lines;
            }
            case 18: {
                Boolean checked = (Boolean) input;
                boolean enabled = checked;
                KioskSession session = (KioskSession) Y;
                session.preferences.put("kiosk.engine.quickresto_route", enabled ? "1" : "0");
                t98 flow = session.quickRestoRouteEnabled;
                flow.getClass();
                flow.l(null, checked);
                RemoteLogger remoteLogger = RemoteLogger.instance;
                String msg = "маршрут Quick Resto через движок: " + (enabled ? "вкл" : "выкл");
                RemoteLogger.logLine("engine", msg);
                return Unit.INSTANCE;
            }
            case 19: {
                Boolean checked = (Boolean) input;
                boolean enabled = checked;
                KioskSession session = (KioskSession) Y;
                session.preferences.put("kiosk.engine.own_route", enabled ? "1" : "0");
                t98 flow = session.ownRouteEnabled;
                flow.getClass();
                flow.l(null, checked);
                RemoteLogger remoteLogger = RemoteLogger.instance;
                String msg = "маршрут своей кассы через движок: " + (enabled ? "вкл" : "выкл");
                RemoteLogger.logLine("engine", msg);
                return Unit.INSTANCE;
            }
            case 20: {
                Boolean checked = (Boolean) input;
                boolean enabled = checked;
                KioskSession session = (KioskSession) Y;
                session.preferences.put("kiosk.engine.bridge_route", enabled ? "1" : "0");
                t98 flow = session.bridgeRouteEnabled;
                flow.getClass();
                flow.l(null, checked);
                RemoteLogger remoteLogger = RemoteLogger.instance;
                String msg = "маршрут моста через движок: " + (enabled ? "вкл" : "выкл");
                RemoteLogger.logLine("engine", msg);
                return Unit.INSTANCE;
            }
            case 21: {
                Boolean checked = (Boolean) input;
                boolean enabled = checked;
                KioskSession session = (KioskSession) Y;
                session.preferences.put("kiosk.engine.effects", enabled ? "1" : "0");
                t98 flow = session.effectsEnabled;
                flow.getClass();
                flow.l(null, checked);
                RemoteLogger remoteLogger = RemoteLogger.instance;
                String msg = "работа API через события продажи: " + (enabled ? "вкл" : "выкл");
                RemoteLogger.logLine("engine", msg);
                return Unit.INSTANCE;
            }
            case 22: {
                String code = (String) input;
                // A null code throws NullPointerException before the view model is touched.
                code.getClass();
                KioskViewModel vm = (KioskViewModel) Y;
                vm.getClass();
                RemoteClient client = vm.remoteClient;
                // This is the region on entry, compared at the end to decide whether
                // requestRefresh runs.
                MarketRegion start = client.currentRegion();
                BoundActionReference reload = new BoundActionReference(0, vm, KioskViewModel.class, "rebuildCore", "rebuildCore()V", 0, 0, 3);
                PreferenceStore store = client.preferences;
                t98 target = client.country;
                // A null normalized code, or one equal to the stored country, leaves the country,
                // the preference and the runtime config unchanged.
                String normalized = Countries.normalize(code);
                if (normalized != null && !normalized.equals(target.getValue())) {
                    MarketRegion newRegion = Countries.regionOf(normalized);
                    // Read before target.l, so it reflects the region as it stood before this
                    // call.
                    MarketRegion current = client.currentRegion();
                    boolean changed = newRegion != current;
                    target.l(null, normalized);
                    store.put("kiosk.country", normalized);
                    // Only a region change clears runtimeConfig, removes the stored
                    // kiosk.runtime-config entry and launches a refresh with the rebuildCore
                    // reference. A new code in the same region only updates the country.
                    if (changed) {
                        client.runtimeConfig.setValue(null);
                        store.remove("kiosk.runtime-config");
                        client.launchRefresh(null, null, null, reload);
                    }
                }
                // Runs on every call, so the current country is published even when nothing
                // changed.
                vm.statusState.setValue((String) target.getValue());
                MarketRegion finalRegion = client.currentRegion();
                // Compared with start, so requestRefresh runs whenever the region differs from the
                // one seen on entry.
                if (finalRegion != start) {
                    vm.requestRefresh();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                v03 config = (v03) input;
                mt5 engine = (mt5) Y;
                jt5 holder = engine.c0;
                it5 preconfigured = holder.b;
                // Builds from holder.b when it is set, otherwise from the shared mt5.h0 value.
                ht5 newClient = (preconfigured == null ? (it5) mt5.h0.getValue() : preconfigured).a();
                // Only a client built from the shared value gets a fresh qn1 in field a.
                if (holder.b == null) {
                    newClient.a = new qn1();
                }
                // The client reaches holder.a.b before the timeouts below are applied to it.
                holder.a.b(newClient);
                // A null config keeps whatever timeouts a() produced.
                if (config != null) {
                    Long connect = config.b;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    if (connect != null) {
                        long millis = connect.longValue();
                        e75 logger = x03.a;
                        // Long.MAX_VALUE is mapped to 0 before conversion and every other value is
                        // kept, so 5000 stays 5000 ms.
                        long timeout = millis == Long.MAX_VALUE ? 0L : millis;
                        unit.getClass();
                        newClient.x = bl9.b(timeout, unit);
                    }
                    Long readTimeout = config.c;
                    if (readTimeout != null) {
                        long millis = readTimeout.longValue();
                        e75 logger = x03.a;
                        long timeout = millis == Long.MAX_VALUE ? 0L : millis;
                        unit.getClass();
                        newClient.y = bl9.b(timeout, unit);
                        // config.c sets both y and z to the same converted value, with the same
                        // mapping of Long.MAX_VALUE to 0.
                        newClient.z = bl9.b(millis != Long.MAX_VALUE ? millis : 0L, unit);
                    }
                }
                return new it5(newClient);
            }
            case 24: {
                Object key = input;
                ResourcePool pool = (ResourcePool) Y;
                Object value = pool.items.get(key);
                return value;
            }
            case 25: {
                Object value = input;
                ObjectPredicate predicate = (ObjectPredicate) Y;
                return predicate.test(value);
            }
            case 26: {
                AcceptAllPredicate predicateImpl = (AcceptAllPredicate) Y;
                predicateImpl.getClass();
                // Returns TRUE for any input, including null. Only the cast of Y can fail.
                return Boolean.TRUE;
            }
            case 27: {
                // Cases 27 and 28 both pass the number to TableOrder.applyValue.
                int codePoint = ((Number) input).intValue();
                ((TableOrder) Y).applyValue(codePoint);
                return Unit.INSTANCE;
            }
            case 28: {
                int codePoint = ((Number) input).intValue();
                ((TableOrder) Y).applyValue(codePoint);
                return Unit.INSTANCE;
            }
            default: {
                int codePoint = ((Number) input).intValue();
                TableOrder target = (TableOrder) Y;
                // Values below 1 leave the state untouched. For example, 0 returns at once, while
                // 4 publishes through flow.l a copy of the current state with 4 as its second
                // argument and 11 as its last.
                if (codePoint < 1) return Unit.INSTANCE;
                t98 flow = target.state;
                TableOrderState current = (TableOrderState) flow.getValue();
                flow.l(null, TableOrderState.copy(current, null, codePoint, 0, 11));
                return Unit.INSTANCE;
            }
        }
    }
}
