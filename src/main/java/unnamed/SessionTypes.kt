/*
 * Small types of the kiosk session (KioskSession.kt, KioskOrderingSurface.kt), written from their
 * callers there: only the members they read.
 */
package unnamed

import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** A cart's totals as the server last priced it: the total in minor units and its currency. */
class CartTotals(@JvmField val total: Long, @JvmField val currency: String?)

/** The totals of a company's local cart (its last server answer). */
fun CartStore.totalsFor(companyId: Int): CartTotals {
    val cart = cartFor(companyId)
    return CartTotals(cart.totalAmountMinor, cart.currency)
}

/**
 * The auto collections on show: the plan's id, date, daypart and status and its tiles. The empty
 * plan (no id, no tiles) is the one before any plan was loaded.
 */
class AutoCollectionPlan(
    val id: Long? = null,
    val planDate: String? = null,
    val daypart: String? = null,
    val status: String? = null,
    val collections: List<KioskAutoCollectionTile> = emptyList()
) {
    /** The tile with this key, or null when the plan has none. */
    fun find(key: String): KioskAutoCollectionTile? = collections.firstOrNull { it.key == key }
}

/**
 * The guest-name step's state ([GuestNameState]) with the random source its draw uses. A reset (the
 * cart was cleared) forgets what was typed and confirmed and keeps the offered names.
 */
class GuestNames(val random: Random = Random.Default) {
    val state = MutableStateFlow(GuestNameState())
    val view: StateFlow<GuestNameState> = state.asStateFlow()

    fun reset() {
        state.update { GuestNameState(suggestions = it.suggestions) }
    }
}

/** A typed guest name without its outer blanks; null when nothing is left. */
fun trimmedGuestName(input: String): String? = input.trim().takeIf { it.isNotEmpty() }

/**
 * A guest name as the name step keeps it: control characters dropped, runs of blanks made one
 * space, leading blanks gone and at most [GUEST_NAME_MAX_LENGTH] characters (the order screen's
 * name line).
 */
fun sanitizeGuestName(input: String): String =
    input.filterNot { it.isISOControl() }.replace(Regex("\\s+"), " ").trimStart().take(GUEST_NAME_MAX_LENGTH)

const val GUEST_NAME_MAX_LENGTH = 24
