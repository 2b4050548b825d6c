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
 * Serves two roles that share fields: connection racing (az5/rx6 constructor) or offer caching
 * (PageApi constructor). Methods of the other role fail on their casts.
 */
class ConnectFinder private constructor(
    private val selector: Any,
    private val coroutine: Any,
    private var pending: Any?,
    private var results: Any,
) : zq1 {
    /**
     * Racing role: the System.nanoTime() moment when the running attempt's 250 ms ends. Offer
     * role: the stamp that a caller's l must match.
     */
    private var deadline: Long = 0L

    constructor(selector: az5, coroutine: rx6) : this(
        selector = selector,
        coroutine = coroutine,
        pending = CopyOnWriteArrayList<w76>(),
        results = LinkedBlockingDeque<v76>(),
    ) {
        deadline = Long.MIN_VALUE
    }

    constructor(api: PageApi) : this(api, Mutex(), null, emptyMap<Any, Any>())

    suspend fun updateProducts(i: Int, l: Long, list: ArrayList<Any?>): Serializable = (coroutine as Mutex).withLock {
        var ri = pending as Cache?;
        ri = if (ri != null && ri.id == i && deadline == l) ri else null
        if (ri != null) {
            var list1 = ArrayList<Any>();
            list.forEach { if ((it as UpsaleOffer).enabled && it.kind == UpsaleKind.AFTER_PRODUCT_ADD) list1.add(it) }
            if (pending == ri && deadline == l) {
                // singletonMap is immutable, so results are always replaced rather than edited.
                // Maps handed out earlier never change.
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

    suspend fun updateConnection(ri: Cache, l: Long) {
        (coroutine as Mutex).withLock {
            // The same cache and stamp keep their results. Any change drops them.
            if (pending != ri || deadline != l) {
                pending = ri
                deadline = l
                results = emptyMap<Any, Any>()
            }
        }
    }

    fun cancelPlans() {
        (pending as CopyOnWriteArrayList<w76>).forEach { plan ->
            plan.cancel()
            plan.b()?.let { (selector as az5).p.addLast(it) }
        }
        (pending as CopyOnWriteArrayList<w76>).clear()
    }

    suspend fun hasPendingEntry(qz: UpsaleOffer, l: Long): Boolean {
        (coroutine as Mutex).withLock {
            if (pending != null && this.deadline == l) {
                val list = (results as Map<UpsaleKind, List<UpsaleOffer>>)[qz.kind] ?: emptyList()
                if (list.isNotEmpty()) {
                    // This return leaves withLock, which still releases the mutex.
                    return list.any { it == qz }
                }
            }
        }
        return false
    }

    fun tryConnect(): v76? {
        val rs: az5 = selector as az5
        // Null when the selector has nothing further to try.
        if (!rs.a(null)) return null
        val plan: w76 = try {
            rs.b()
        } catch (fail: Throwable) {
            eu1(fail)
        }
        if (plan.a()) return v76(plan, null, null, 6)
        if (plan is eu1) return plan.a
        (pending as CopyOnWriteArrayList<w76>).add(plan)
        val desc = "${fr7.b} connect ${rs.i.h.f()}"
        (coroutine as rx6).d().d(gu1(desc, plan, this), 0L)
        return null
    }

    suspend fun collectMatches(i: Int, l: Long, rz: UpsaleKind): List<UpsaleOffer> {
        // The mutex is released before getUpsaleOffers, so other callers aren't blocked during the
        // fetch.
        val ri = (coroutine as Mutex).withLock {
            val cand = pending as Cache?
            if (cand != null && cand.id == i && deadline == l) cand else null
        } ?: return emptyList()

        val offers = (selector as PageApi).getUpsaleOffers(rz)
        val filtered = mutableListOf<UpsaleOffer>()
        for (offer in offers) {
            val keep = offer.enabled && offer.kind == rz
            if (keep) filtered.add(offer)
        }

        return (coroutine as Mutex).withLock {
            // updateConnection may have swapped the cache meanwhile. Stale results are discarded.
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

    override fun g(): oy5 {
        var error: IOException? = null
        try {
            while (pending.let { (it as CopyOnWriteArrayList<w76>).isNotEmpty() } || (selector as az5).a(
                    null
                )
            ) {
                if ((selector as az5).k.h0) throw IOException("Canceled")

                val nanoTime = System.nanoTime()
                var remaining = deadline - nanoTime

                // A new attempt starts once the previous one has had 250 ms, or when none is running.
                val produced =
                    if (pending.let { (it as CopyOnWriteArrayList<w76>).isNotEmpty() } && remaining > 0L) {
                        null
                    } else {
                        tryConnect().also {
                            // For example, nanoTime 1_000_000_000 gives deadline 1_250_000_000.
                            remaining = 250_000_000L
                            deadline = nanoTime + 250_000_000L
                        }
                    }

                var outcome = produced
                if (outcome == null) {
                    val plans = pending as CopyOnWriteArrayList<w76>
                    outcome = if (plans.isNotEmpty()) {
                        (results as LinkedBlockingDeque<v76>).poll(remaining, TimeUnit.NANOSECONDS)
                    } else null
                    // The finished plan leaves pending so cancelPlans won't cancel it.
                    if (outcome != null) plans.remove(outcome.a)
                    if (outcome == null) continue
                }

                // An outcome with neither b nor c ends the race: the other racers are cancelled
                // first.
                if (outcome.b == null && outcome.c == null) {
                    cancelPlans()
                    if (!outcome.a.a()) outcome = outcome.a.g()
                    if (outcome.b == null && outcome.c == null) return outcome.a.c()
                }

                val failure = outcome.c
                if (failure != null) {
                    // Only IOExceptions are gathered across attempts. Any other failure aborts at
                    // once.
                    if (failure !is IOException) throw failure
                    val first = error
                    if (first == null) error = failure else bj.E(first, failure)
                }
                // b goes to the front of p to be tried next. cancelPlans puts cancelled ones at
                // the back.
                outcome.b?.let { (selector as az5).p.addFirst(it) }
            }
            throw error!!
        } finally {
            cancelPlans()
        }
    }

    override fun h(): az5 = selector as az5
}
