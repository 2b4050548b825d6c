/*
 * Supplies one value from a KioskSession, picked by mode, to code that holds it as a Clock2 and
 * calls invoke. Most modes just read the current value of a session state holder, such as menu
 * entries, config options, connection status, device locale or the cart total, and several modes
 * repeat the same read. A few do more: mode 0 launches a coroutine, mode 6 turns the
 * auto_collections experiment into a JSON object, mode 11 builds a new OrderPaymentBridge and mode
 * 17 scans payment methods. Every value is read when invoke runs and is not cached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final int mode;
    public final KioskSession owner;

    public ValueProvider(KioskSession kioskSession, int i) {
        this.mode = i;
        this.owner = kioskSession;
    }

    @Override
    public final Object invoke() {
        ExperimentAssignment result;
        KioskSession kioskSession = this.owner;
        switch (this.mode) {
            case 0:
                // The launched task is not kept, and p59.a is returned at once.
                Coroutines.launch(kioskSession.scope, null, null, new SuspendStepLambda(kioskSession, null, 21), 3);
                return Unit.INSTANCE;
            case 1:
                return ((MenuSnapshot) ((FlowHandle) kioskSession.menuSource.uiState).state.getValue()).entries;
            case 2:
                return ((ConfigSnapshot) kioskSession.configSource.config.state.getValue()).options;
            case 3:
                return ((MenuSnapshot) ((FlowHandle) kioskSession.menuSource.uiState).state.getValue()).entries;
            case 4:
                return ((ConfigSnapshot) kioskSession.configSource.config.state.getValue()).options;
            case 5:
                return ((ConfigSnapshot) kioskSession.configSource.config.state.getValue()).options;
            case 6:
                // Builds a JSON description of the assigned experiment arms, or null when none apply.
                LoadedTypefaceCache evaluator = kioskSession.experiments;
                // storeId is unboxed through Number, so the state may hold any numeric type; a
                // null value fails here.
                long longValue = ((Number) kioskSession.connectionState.storeId.getValue()).longValue();
                StoreProfile profile = ((KioskCatalogUiState) kioskSession.cartState.getValue()).profile;
                // With no store profile, the evaluator gets a null collection list.
                List list = profile != null ? profile.collections : null;
                Map singletonMap = Collections.singletonMap("auto_collections", AutoCollectionsExperiment.setting.getValue());
                ExperimentAssignment evaluated = evaluator.evaluate(longValue, list, singletonMap);
                // An assignment with no arms is treated as no assignment, and mode 6 then returns
                // null.
                if (evaluated.arms.isEmpty()) {
                    result = null;
                } else {
                    result = evaluated;
                }
                if (result != null) {
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    nc3 previousKey = (nc3) JsonHelper.putPrimitive(result.key, linkedHashMap, "key");
                    List<ArmAssignment> list2 = result.arms;
                    ArrayList arrayList = new ArrayList<>();
                    // Each arm becomes one object holding the fixed experiment name
                    // auto_collections, the arm's version, its variant name and whether it was
                    // forced.
                    for (ArmAssignment arm : list2) {
                        md3 builder = new md3();
                        ItemUtils.putString(builder, "experiment", "auto_collections");
                        ItemUtils.putNumber(builder, "version", arm.version);
                        ItemUtils.putString(builder, "arm", arm.variant.name);
                        ItemUtils.putBoolean(builder, "forced", arm.forced);
                        arrayList.add(builder.a());
                    }
                    nc3 previousArms = (nc3) linkedHashMap.put("arms", new xb3(arrayList));
                    return new kd3(linkedHashMap);
                }
                return null;
            case 7:
                TerminalLink terminal = kioskSession.terminal;
                if (terminal != null) {
                    // Returns null when the session has no terminal link.
                    return new BoundAction(23, terminal);
                }
                return null;
            case 8:
                return ((ConnectionInfo) ((FlowHandle) kioskSession.connectionState.identityFlow).state.getValue()).status;
            case 9:
                return ((ConnectionInfo) ((FlowHandle) kioskSession.connectionState.identityFlow).state.getValue()).status;
            case 10:
                // While the order is in any status other than IDLE, the route is fixed to POS;
                // only an idle order lets resolveTillRoute decide.
                if (((OrderState) kioskSession.orderManager.stateHolder.state.getValue()).status != LoadStatus.IDLE) {
                    return SaleRoute.POS;
                }
                return kioskSession.resolveTillRoute();
            case 11:
                // A new bridge and a new listener handle are created on every call.
                return new OrderPaymentBridge(kioskSession.paymentService, kioskSession.orderService, new StatusListenerHandle(kioskSession, null, 3));
            case 12:
                // Mode 12 boxes the id as an Integer and returns null when there is no identity.
                // Mode 20 boxes it as a Long and falls back to 0L, so callers get different types.
                KioskIdentity kioskIdentity = ((ConnectionInfo) ((FlowHandle) kioskSession.connectionState.identityFlow).state.getValue()).identity;
                if (kioskIdentity != null) {
                    return Integer.valueOf(kioskIdentity.kioskId);
                }
                return null;
            case 13:
                kioskSession.deviceManager.getClass();
                return null;
            case 14:
                return kioskSession.sessionLabel;
            case 15:
                Boolean bool = (Boolean) kioskSession.kioskEnabled.getValue();
                // booleanValue only forces unboxing, so a null kioskEnabled value throws a
                // NullPointerException instead of being returned.
                bool.booleanValue();
                return bool;
            case 16:
                return ((CartTotals) kioskSession.cartManager.totals).total;
            case 17:
                StoreProfile storeProfile = ((StoreState) kioskSession.storeRepository.profileState.state.getValue()).profile;
                // Stays false when the profile, its payment settings or the method list is null or
                // empty, and becomes true as soon as one method id equals terminal_card.
                boolean z = false;
                if (storeProfile != null) {
                    PaymentSettings paymentSettings = storeProfile.paymentSettings;
                    if (paymentSettings != null) {
                        List list3 = paymentSettings.methods;
                        if (list3 != null && !list3.isEmpty()) {
                            Iterator it = list3.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    if (((PaymentMethod) it.next()).id.equals("terminal_card")) {
                                        z = true;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 18:
                return kioskSession.deviceContext.device.hardware.display.id;
            case 19:
                return (String) kioskSession.connectionState.displayName.getValue();
            case 20:
                KioskIdentity kioskIdentity2 = ((ConnectionInfo) ((FlowHandle) kioskSession.connectionState.identityFlow).state.getValue()).identity;
                if (kioskIdentity2 != null) {
                    return Long.valueOf(kioskIdentity2.kioskId);
                }
                return 0L;
            case 21:
                return ((ConnectionInfo) ((FlowHandle) kioskSession.connectionState.identityFlow).state.getValue()).status;
            case 22:
                return kioskSession.kioskConfig;
            case 23:
                Boolean bool2 = (Boolean) kioskSession.kioskEnabled.getValue();
                bool2.booleanValue();
                return bool2;
            case 24:
                OrderPaymentBridge orderPaymentBridge = (OrderPaymentBridge) kioskSession.paymentBridge.getValue();
                // The bridge is read even when disabled; the flag decides only whether it is
                // returned.
                if (((Boolean) kioskSession.paymentBridgeEnabled.getValue()).booleanValue()) {
                    return orderPaymentBridge;
                }
                return null;
            case 25:
                return kioskSession.resolveTillRoute();
            case 26:
                return ((DeviceSettings) kioskSession.deviceContext.settingsState.state.getValue()).locale;
            case 27:
                return ((DeviceSettings) kioskSession.deviceContext.settingsState.state.getValue()).locale;
            case 28:
                return ((DeviceSettings) kioskSession.deviceContext.settingsState.state.getValue()).locale;
            default:
                return ((MenuSnapshot) ((FlowHandle) kioskSession.menuSource.uiState).state.getValue()).entries;
        }
    }
}
