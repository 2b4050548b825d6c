/*
 * Caches enabled upsale offers per UpsaleKind for one pending Cache entry, tagged with a Long
 * stamp kept in deadline. updateConnection installs the entry and stamp and clears results when
 * either changes. updateProducts and collectMatches filter offers of one kind and store them only
 * while the caller's id and stamp still match, and hasPendingEntry searches those stored lists.
 * All state is read and written under one Mutex.
 */
package unnamed

import java.io.IOException
import java.io.Serializable
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The upsale offer cache (PageApi constructor). OkHttp's connection racing, which R8 had merged here
 * on the same fields, stands in OkHttpConnectFinder.
 */
class ConnectFinder private constructor(
    private val selector: Any,
    private val coroutine: Any,
    private var pending: Any?,
    private var results: Any,
) {
    /**
     * Each caller's l is compared with this stamp, which stays 0 until updateConnection runs.
     */
    private var deadline: Long = 0L

    constructor(api: PageApi) : this(api, Mutex(), null, emptyMap<Any, Any>())

    suspend fun updateProducts(i: Int, l: Long, list: ArrayList<Any?>): Serializable = (coroutine as Mutex).withLock {
        var ri = pending as Cache?;
        // The entry counts only if its id equals i and the stamp equals l; otherwise the call
        // returns an empty list and caches nothing.
        ri = if (ri != null && ri.id == i && deadline == l) ri else null
        if (ri != null) {
            var list1 = ArrayList<Any>();
            list.forEach { if ((it as UpsaleOffer).enabled && it.kind == UpsaleKind.AFTER_PRODUCT_ADD) list1.add(it) }
            if (pending == ri && deadline == l) {
                // A singletonMap rejects put, so an existing map is copied into a LinkedHashMap
                // before the new kind is added.
                results = if ((results as Map<Any, Any>).isEmpty()) Collections.singletonMap(
                    UpsaleKind.AFTER_PRODUCT_ADD,
                    list1
                ) else LinkedHashMap(results as Map<Any, Any>).apply {
                    put(
                        UpsaleKind.AFTER_PRODUCT_ADD,
                        list1
                    )
                }
                list1
            } else emptyList<Any>() as Serializable
        } else emptyList<Any>() as Serializable
    }

    /**
     * Calling again with the same entry and stamp keeps the cached lists.
     */
    suspend fun updateConnection(ri: Cache, l: Long) {
        (coroutine as Mutex).withLock {
            if (pending != ri || deadline != l) {
                pending = ri
                deadline = l
                results = emptyMap<Any, Any>()
            }
        }
    }

    suspend fun hasPendingEntry(qz: UpsaleOffer, l: Long): Boolean {
        (coroutine as Mutex).withLock {
            if (pending != null && this.deadline == l) {
                val list = (results as Map<UpsaleKind, List<UpsaleOffer>>)[qz.kind] ?: emptyList()
                if (list.isNotEmpty()) {
                    return list.any { it == qz }
                }
            }
        }
        return false
    }

    suspend fun collectMatches(i: Int, l: Long, rz: UpsaleKind): List<UpsaleOffer> {
        val ri = (coroutine as Mutex).withLock {
            val cand = pending as Cache?
            if (cand != null && cand.id == i && deadline == l) cand else null
        } ?: return emptyList()

        // The lock is not held while offers are fetched, so another coroutine may call
        // updateConnection in the meantime.
        val offers = (selector as PageApi).getUpsaleOffers(rz)
        val filtered = mutableListOf<UpsaleOffer>()
        for (offer in offers) {
            val keep = offer.enabled && offer.kind == rz
            if (keep) filtered.add(offer)
        }

        return (coroutine as Mutex).withLock {
            // Re-checks the entry and stamp so that a fetch finishing after a switch is dropped
            // rather than cached under the new entry.
            if (pending == ri && deadline == l) {
                val prior = results as Map<UpsaleKind, List<UpsaleOffer>>
                results = if (prior.isEmpty()) Collections.singletonMap(rz, filtered)
                else LinkedHashMap(prior).apply { put(rz, filtered) }
                filtered
            } else {
                emptyList()
            }
        }
    }
}
