/*
 * OkHttp's fast-fallback connection racing, split off the R8-merged ConnectFinder (see README
 * "R8-merged bags"): attempts start 250 ms apart, the first connected plan wins and the others are
 * cancelled. ConnectFinder keeps the app's upsale offer cache on the same fields.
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

class OkHttpConnectFinder private constructor(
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

    fun cancelPlans() {
        (pending as CopyOnWriteArrayList<w76>).forEach { plan ->
            plan.cancel()
            plan.b()?.let { (selector as az5).p.addLast(it) }
        }
        (pending as CopyOnWriteArrayList<w76>).clear()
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
