package unnamed

import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

object PageFetcher {
    @Volatile
    var fetcher: PolicyReference? = null

    @Volatile
    var listener: ContentLambda? = null

    // Time of the last reported failure per host, used to throttle reports.
    val cache: AtomicReference<Map<String, Clock2>> = AtomicReference(emptyMap())

    /**
     * Only a 2xx response yields a body; any other status or any exception yields null.
     */
    suspend fun fetchUnpinned(url: String): String? {
        return try {
            cc2(r00(s00()), fc2()).use { client ->
                val request = ud2()
                gd7.b(request.a, url)
                request.c(dd2.b)
                val response: z91 = ne1(request, client).G()
                val code = response.f().R
                if (200 > code || code >= 300) {
                    null
                } else {
                    wr0.q(response, nm0.a)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun createClient(): yu4? {
        // Until install has run there is no policy, so no client is built.
        if (fetcher == null) {
            return null
        }
        val builder = vu4()
        builder.a = u34(28)
        builder.b = ji6.a.value
        return yu4(builder)
    }

    fun install(config: PinningConfig, listener: ContentLambda?) {
        // Only the first install creates the policy; later calls just replace the listener.
        if (fetcher == null) {
            fetcher = PolicyReference(config, this::fetchUnpinned)
        }
        this.listener = listener
    }

    fun logPolicy(pinFailureReport: PinFailureReport) {
        val chain = ur0.G0(pinFailureReport.chain, ",", null, null, null, 62)
        Logger.log("tls", "${pinFailureReport.type} ${pinFailureReport.host} policy v${pinFailureReport.policyVersion} chain $chain")
    }

    fun cacheResult(pinFailureReport: PinFailureReport, clock2: Clock2) {
        var shouldReport = false
        // The loop restarts when another thread swaps the map first, so only the thread whose swap
        // succeeds reports the host.
        outer@ while (true) {
            val state = cache.get()
            val last = state[pinFailureReport.host]
            // A host is reported again only after 600 seconds.
            shouldReport = !(last != null && pk1.h(clock2.minus(last), tk1.SECONDS) < 600L)
            if (!shouldReport) {
                break
            }
            val host = pinFailureReport.host
            // The published map is never mutated: an empty one is replaced by a singleton, others
            // are copied.
            val updated: Map<String, Clock2> = if (state.isEmpty()) {
                Collections.singletonMap(host, clock2)
            } else {
                val copy = LinkedHashMap(state)
                copy[host] = clock2
                copy
            }
            // Retry the swap while no other thread has replaced the map.
            do {
                if (cache.compareAndSet(state, updated)) {
                    break@outer
                }
            } while (cache.get() === state)
        }
        if (shouldReport) {
            // Listener exceptions are dropped so they never reach the caller.
            try {
                listener?.onFailure(pinFailureReport)
            } catch (ex: Exception) {
            }
        }
    }
}
