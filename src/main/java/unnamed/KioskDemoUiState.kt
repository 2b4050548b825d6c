package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The demo kiosk's state (KioskDemoViewModel.state; the view model's own state is KioskUiState):
 * whether a demo code unlocked it, the company search, the chosen company, the kiosk's name, what
 * runs now, the last error key, and the loaded catalog with its session.
 */
data class KioskDemoUiState(
    @JvmField val demoUnlocked: Boolean = false,
    @JvmField val companies: List<KioskDemoCompany> = emptyList(),
    @JvmField val totalCount: Int = 0,
    @JvmField val query: String = "",
    @JvmField val selectedCompany: KioskDemoCompany? = null,
    @JvmField val kioskName: String = "",
    @JvmField val phase: KioskDemoPhase = KioskDemoPhase.IDLE,
    @JvmField val errorKey: String? = null,
    @JvmField val catalog: Catalog? = null,
    @JvmField val session: KioskDemoData? = null,
)

enum class KioskDemoPhase { IDLE, SEARCHING, UNLOCKING, LOADING_CATALOG }

/** A loaded demo company: the server's reply and its catalog, whose id and currency its cart uses. */
class KioskDemoData(@JvmField val response: GetKioskDemoCatalogResponse, @JvmField val catalog: Catalog)

/** The store (catalog) a demo cart belongs to and its currency. */
data class LineItem(@JvmField val storeId: Int, @JvmField val currency: String)

/** One line the guest adds to the demo cart: an entity kind ("product", ...), its id and how many. */
@Serializable
data class KioskDemoCartLine(@JvmField val kind: String, @JvmField val productId: Int, @JvmField val quantity: Int)

/**
 * The demo's access token and chosen company, kept in the key-value store under keys per
 * environment (accessKey, companyKey) and in memory.
 */
class KioskDemoStorage {
    @JvmField var store: PreferenceStore? = null
    @JvmField var json: kotlinx.serialization.json.Json? = null
    @JvmField var accessKey: String? = null
    @JvmField var companyKey: String? = null
    @JvmField var accessToken: String? = null
    @JvmField var company: KioskDemoCompany? = null

    fun currentCompany(): KioskDemoCompany? = company

    /** Forgets the chosen company, in memory and in the store. */
    fun resetCompany() {
        company = null
        companyKey?.let { store?.remove(it) }
    }

    companion object {
        /** A token goes into a Bearer header: non-empty visible ASCII without spaces. */
        @JvmStatic
        fun isValidToken(token: String): Boolean = token.isNotEmpty() && token.all { it in '!'..'~' }
    }
}

/** The demo's local carts, one a store (catalog), kept under key in the store; nothing goes to the server. */
class KioskDemoCart(store: PreferenceStore, scope: CoroutineScope, key: String) {
    @Serializable
    data class StoreCart(@JvmField val currency: String, @JvmField val items: List<KioskDemoCartLine> = emptyList())

    @JvmField
    val store: PersistentStateFlow<Map<Int, StoreCart>> =
        PersistentStateFlow(MapSerializer(Int.serializer(), StoreCart.serializer()), emptyMap<Int, StoreCart>()).also {
            it.persistence = PersistenceConfig(store, key, 1, scope)
            it.rehydrate()
        }

    fun cartFor(storeId: Int): StoreCart = store.flow.value[storeId] ?: StoreCart("")

    /**
     * Adds the line (a line of the same kind and id grows by its quantity) and returns the line's
     * key; null for a quantity below 1 or a currency other than the store cart's.
     */
    @Synchronized
    fun addItem(storeId: Int, currency: String, request: KioskDemoCartLine): String? {
        if (request.quantity < 1) return null
        val cart = store.flow.value[storeId] ?: StoreCart(currency)
        if (cart.currency != currency) return null
        val same = cart.items.firstOrNull { it.kind == request.kind && it.productId == request.productId }
        val items = if (same == null) cart.items + request else cart.items.map { if (it === same) it.copy(quantity = it.quantity + request.quantity) else it }
        store.update(store.flow.value + (storeId to cart.copy(items = items)))
        return request.kind + ":" + request.productId
    }
}
