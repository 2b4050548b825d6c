/*
 * The staff switches that ConfigActionLambda cases 16 and 18-21 and DispatchAction case 9 write
 * (the session's preferences, the three engine routes, the sale-events API, the printer host
 * field): each is read back from the kiosk's store at start, so a switch keeps its value across a
 * restart.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class EngineSettings(@JvmField val preferences: PreferenceStore) {
    @JvmField val quickRestoRouteEnabled = MutableStateFlow(preferences.get("kiosk.engine.quickresto_route") == "1")
    /** On until staff switch it off: the engine serves the own till's sales, the one route it has a handler for. */
    @JvmField val ownRouteEnabled = MutableStateFlow(preferences.get("kiosk.engine.own_route") != "0")
    @JvmField val bridgeRouteEnabled = MutableStateFlow(preferences.get("kiosk.engine.bridge_route") == "1")
    @JvmField val effectsEnabled = MutableStateFlow(preferences.get("kiosk.engine.effects") == "1")
    /** The printer host as typed in the sheet (DispatchAction 9 stores it trimmed). */
    @JvmField val printerHostField = MutableStateFlow(preferences.get("kiosk.receipt.printer.host") ?: "")

    init {
        CheckoutFlags.takeawayOnly.value = preferences.get("kiosk.checkout.takeaway_only") == "1"
    }
}

/** Checkout switches shared by the session and the sheet (ConfigActionLambda 16). */
object CheckoutFlags {
    @JvmField val takeawayOnly = MutableStateFlow(false)
}
