package unnamed

import java.io.Serializable
import java.util.Collections

/**
 * Holds per-kiosk lists of CacheEntry2 grouped by CacheEvent. The lists are valid only for the
 * KeyInfo built from currentKey, version and the context reached through selector. The suspend
 * methods cast producer to sl5 and bracket every read and write between f() and i(null). They call
 * resolveKey inside that bracket, so a changed key clears cache before any lookup. Stored maps are
 * replaced, never mutated in place. update reuses the same fields under other types and sets a
 * flag held in cache whenever its inputs change.
 */
class ResultCache {
    var version: Long = 0
    var scope: Any? = null
    var selector: Any? = null
    var producer: Any? = null
    var currentKey: Any? = null
    var cachedResult: Any? = null
    var cache: Any? = null

    /**
     * Changing either the identity or the version drops both the KeyInfo and every cached list;
     * calling again with equal values keeps them.
     */
    suspend fun updateKey(newKey: KioskIdentity, version: Long) {
        val mutex = producer as sl5
        mutex.f()
        try {
            if ((currentKey as KioskIdentity?) != newKey || this.version != version) {
                currentKey = newKey
                this.version = version
                cachedResult = null
                cache = emptyMap<Any, Any?>()
            }
        } finally {
            mutex.i(null)
        }
    }

    /**
     * Returns the KeyInfo's context when entry is found in the list stored under its own event.
     * Returns null when the key is missing, the version differs or the entry is absent.
     */
    suspend fun hasMatch(entry: CacheEntry2, version: Long): Any? {
        val mutex = producer as sl5
        mutex.f()
        try {
            val keyInfo = resolveKey()
            if (keyInfo == null || keyInfo.version != version) {
                return null
            }
            val compatibleList = cache as Map<*, *>
            val list = compatibleList[entry.event] as List<*>? ?: emptyList<Any?>()
            for (item in list) {
                if ((item as CacheEntry2) == entry) {
                    return keyInfo.context
                }
            }
            return null
        } finally {
            mutex.i(null)
        }
    }

    suspend fun containsEntry(entry: CacheEntry2, version: Long): Boolean {
        return hasMatch(entry, version) != null
    }

    suspend fun collectMatching(
        position: Int,
        offset: Long,
        type: KioskUpsaleCartContext,
        result: ArrayList<CacheEntry2>
    ): Serializable {
        val mutex = producer as sl5
        mutex.f()
        try {
            val keyInfo = resolveKey()
            // Every part of the key must match the caller's view; otherwise nothing is stored and
            // an empty list comes back.
            if (keyInfo == null || keyInfo.identity.id != position || keyInfo.version != offset || keyInfo.context != type) {
                return emptyList<CacheEntry2>() as Serializable
            }
            val filteredList = ArrayList<CacheEntry2>()
            for (entry in result) {
                if (entry.active && entry.event == CacheEvent.AFTER_PRODUCT_ADD) {
                    filteredList.add(entry)
                }
            }
            // Copy-on-write: an empty cache becomes an immutable singleton map, and a non-empty
            // one is copied before the put. For example, {A: l1} becomes a new map {A: l1,
            // AFTER_PRODUCT_ADD: l2}, while any holder of the old map still sees only A.
            val map = cache as Map<CacheEvent, Any?>
            val newCache = if (map.isEmpty()) {
                Collections.singletonMap(CacheEvent.AFTER_PRODUCT_ADD, filteredList)
            } else {
                LinkedHashMap(map).apply {
                    put(CacheEvent.AFTER_PRODUCT_ADD, filteredList)
                }
            }
            cache = newCache
            return filteredList
        } finally {
            mutex.i(null)
        }
    }

    suspend fun filterAndCache(
        position: Int,
        offset: Long,
        type: CacheEvent,
        result: List<CacheEntry2>?
    ): Any {
        val mutex = producer as sl5
        var currentKeyInfo: KeyInfo? = null
        mutex.f()
        try {
            val keyInfo = resolveKey()
            if (keyInfo != null && keyInfo.identity.id == position && keyInfo.version == offset) {
                currentKeyInfo = keyInfo
            }
        } finally {
            mutex.i(null)
        }
        // The key check happens inside the bracket, but loading runs after leaving it.
        if (currentKeyInfo == null) {
            return emptyList<Any?>()
        }
        // A caller-supplied list skips the server fetch; either way, only active entries for the
        // requested event are kept.
        val upsalesList = result ?: (scope as ServerApi).getUpsaleOffers(type) as List<CacheEntry2>
        val filteredUpsales = ArrayList<CacheEntry2>()
        for (entry in upsalesList) {
            if (entry.active && entry.event == type) {
                filteredUpsales.add(entry)
            }
        }
        mutex.f()
        try {
            // Only store the result if the key did not change while loading
            if (resolveKey() == currentKeyInfo) {
                val map = cache as Map<CacheEvent, Any?>
                val newCache = if (map.isEmpty()) {
                    Collections.singletonMap(type, filteredUpsales)
                } else {
                    LinkedHashMap(map).apply {
                        put(type, filteredUpsales)
                    }
                }
                cache = newCache
                return filteredUpsales
            }
            // The key changed during loading, so the filtered list is discarded.
            return emptyList<Any?>()
        } finally {
            mutex.i(null)
        }
    }

    fun update(
        layoutDirection: ut4? = scope as ut4?,
        densityScope: DensityScope? = selector as DensityScope?,
        key: io8? = currentKey as io8?
    ) {
        val source = producer as hj2?
        val prevKeyInfo = cachedResult
        val state = cache as y06<Boolean>?
        if (layoutDirection !== scope || densityScope != selector || source != producer || key != currentKey) {
            scope = layoutDirection
            selector = densityScope
            producer = source
            currentKey = key
            // cache must hold the flag whenever a change is detected, since it is dereferenced
            // here.
            state!!.value = true
        } else if (prevKeyInfo != cachedResult) {
            cachedResult = prevKeyInfo
            state!!.value = true
        }
    }

    /**
     * All shown callers reach this inside the f()/i(null) bracket, since it rewrites cachedResult
     * and cache.
     */
    fun resolveKey(): KeyInfo? {
        val kioskIdentity = currentKey as KioskIdentity?
        var keyInfo: KeyInfo? = null
        // KeyInfo needs both an identity and a non-null context. Missing either yields null, which
        // also clears cache if a key was held before.
        if (kioskIdentity != null) {
            val context = (selector as ia).c() as KioskUpsaleCartContext?
            if (context != null) {
                keyInfo = KeyInfo(kioskIdentity, version, context)
            }
        }
        val currentKeyInfo = cachedResult as KeyInfo?
        // A new key invalidates all cached lists
        if (currentKeyInfo != keyInfo) {
            cachedResult = keyInfo
            cache = emptyMap<Any, Any?>()
        }
        return keyInfo
    }
}
