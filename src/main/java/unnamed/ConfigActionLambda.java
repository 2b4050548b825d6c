/*
 * Implements one-argument function objects whose single method b dispatches on braceIndex, each
 * case casting both the input and the bound receiver to the types that case expects. The cases
 * kept here save and publish the staff sheet's switches and log each change, switch the country,
 * and forward to predicates; R8's other cases moved out whole (README). Cases that act only by
 * side effect return Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Function reference whose behaviour is selected by {@link #braceIndex}.
 */
public final class ConfigActionLambda extends FunctionReferenceImpl implements Function1 {
    /**
     * Set once at construction and never changed. Values 16, 18-22, 25 and 26 have their own
     * case in invoke; any other value throws.
     */
    public final int braceIndex;

    /**
     * Keeps the case selector and passes the other arguments to the function reference (extra is not used).
     */
    public ConfigActionLambda(int param, Object target, Class owner, String method,
                              String signature, int modifiers, int extra, int index) {
        super(param, target, owner, method, signature, modifiers);
        this.braceIndex = index;
    }

    @Override
    public final Object invoke(Object input) {
        // Input and Y are cast separately in each case, so a braceIndex paired with the wrong
        // receiver or argument type throws ClassCastException at the first cast.
        switch (braceIndex) {
            case 16: {
                // Cases 16 and 18 to 21 follow one pattern: write "1" or "0" under a preference
                // key, publish the Boolean through a t98 with l(null, value), then log a line
                // under a tag. Case 16 publishes through the static CheckoutFlags.takeawayOnly,
                // while the others use session fields.
                Boolean checked = (Boolean) input;
                boolean enabled = checked;
                ((EngineSettings) this.receiver).preferences.set("kiosk.checkout.takeaway_only", enabled ? "1" : "0");
                MutableStateFlow flow = CheckoutFlags.takeawayOnly;
                flow.getClass();
                flow.setValue(checked);
                RemoteLogger remoteLogger = RemoteLogger.instance;
                String msg = "только с собой: " + (enabled ? "вкл" : "выкл");
                RemoteLogger.logLine("checkout", msg);
                return Unit.INSTANCE;
            }
            case 18: {
                Boolean checked = (Boolean) input;
                boolean enabled = checked;
                EngineSettings session = (EngineSettings) this.receiver;
                session.preferences.set("kiosk.engine.quickresto_route", enabled ? "1" : "0");
                MutableStateFlow flow = session.quickRestoRouteEnabled;
                flow.getClass();
                flow.setValue(checked);
                RemoteLogger remoteLogger = RemoteLogger.instance;
                String msg = "маршрут Quick Resto через движок: " + (enabled ? "вкл" : "выкл");
                RemoteLogger.logLine("engine", msg);
                return Unit.INSTANCE;
            }
            case 19: {
                Boolean checked = (Boolean) input;
                boolean enabled = checked;
                EngineSettings session = (EngineSettings) this.receiver;
                session.preferences.set("kiosk.engine.own_route", enabled ? "1" : "0");
                MutableStateFlow flow = session.ownRouteEnabled;
                flow.getClass();
                flow.setValue(checked);
                RemoteLogger remoteLogger = RemoteLogger.instance;
                String msg = "маршрут своей кассы через движок: " + (enabled ? "вкл" : "выкл");
                RemoteLogger.logLine("engine", msg);
                return Unit.INSTANCE;
            }
            case 20: {
                Boolean checked = (Boolean) input;
                boolean enabled = checked;
                EngineSettings session = (EngineSettings) this.receiver;
                session.preferences.set("kiosk.engine.bridge_route", enabled ? "1" : "0");
                MutableStateFlow flow = session.bridgeRouteEnabled;
                flow.getClass();
                flow.setValue(checked);
                RemoteLogger remoteLogger = RemoteLogger.instance;
                String msg = "маршрут моста через движок: " + (enabled ? "вкл" : "выкл");
                RemoteLogger.logLine("engine", msg);
                return Unit.INSTANCE;
            }
            case 21: {
                Boolean checked = (Boolean) input;
                boolean enabled = checked;
                EngineSettings session = (EngineSettings) this.receiver;
                session.preferences.set("kiosk.engine.effects", enabled ? "1" : "0");
                MutableStateFlow flow = session.effectsEnabled;
                flow.getClass();
                flow.setValue(checked);
                RemoteLogger remoteLogger = RemoteLogger.instance;
                String msg = "работа API через события продажи: " + (enabled ? "вкл" : "выкл");
                RemoteLogger.logLine("engine", msg);
                return Unit.INSTANCE;
            }
            case 22: {
                String code = (String) input;
                // A null code throws NullPointerException before the view model is touched.
                code.getClass();
                KioskViewModel vm = (KioskViewModel) this.receiver;
                vm.getClass();
                AppConfigManager client = vm.configManager;
                // This is the region on entry, compared at the end to decide whether
                // rebuildCore runs.
                MarketRegion initialRegion = client.currentRegion();
                Function0<Unit> reload = () -> {
                    vm.rebuildCore();
                    return Unit.INSTANCE;
                };
                PreferenceStore store = client.getPreferences();
                MutableStateFlow country = client.getCountry();
                // A null normalized code, or one equal to the stored country, leaves the country,
                // the preference and the runtime config unchanged.
                String normalized = Countries.normalize(code);
                if (normalized != null && !normalized.equals(country.getValue())) {
                    MarketRegion newRegion = Countries.regionOf(normalized);
                    // Read before country is set, so it reflects the region as it stood before this
                    // call.
                    MarketRegion current = client.currentRegion();
                    boolean changed = newRegion != current;
                    country.setValue(normalized);
                    store.set("kiosk.country", normalized);
                    // Only a region change clears runtimeConfig, removes the stored
                    // kiosk.runtime-config entry and launches a refresh with the rebuildCore
                    // reference. A new code in the same region only updates the country.
                    if (changed) {
                        client.getRuntimeConfig().setValue(null);
                        store.remove("kiosk.runtime-config");
                        client.launchRefresh(null, null, null, reload);
                    }
                }
                // Runs on every call, so the current country is published even when nothing
                // changed.
                vm.statusState.setValue((String) country.getValue());
                MarketRegion finalRegion = client.currentRegion();
                // Compared with initialRegion, so rebuildCore runs whenever the region differs from the
                // one seen on entry.
                if (finalRegion != initialRegion) {
                    vm.rebuildCore();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Object value = input;
                ObjectPredicate predicate = (ObjectPredicate) this.receiver;
                return predicate.test(value);
            }
            case 26: {
                AcceptAllPredicate predicateImpl = (AcceptAllPredicate) this.receiver;
                predicateImpl.getClass();
                // Returns TRUE for any input, including null. Only the cast of Y can fail.
                return Boolean.TRUE;
            }
            default:
                throw new IllegalStateException("unknown kind");
        }
    }
}
