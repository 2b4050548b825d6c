/*
 * Holds process-wide TLS pinning state: a PolicyReference created by install from a
 * PreferenceStore and fetchUnpinned, and a listener for PinFailureReport values. createClient
 * returns null until install has run, then always the same lazily built OkHttpClient. cacheResult
 * keeps the time each host was last reported in an immutable map replaced by compareAndSet, and
 * calls the listener only when that host's last report is missing or at least 600 seconds old.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import kotlinx.datetime.Instant
import javax.net.ssl.SSLContext
import okhttp3.OkHttpClient

object PageFetcher {
    @JvmField
    @Volatile
    var fetcher: PolicyReference? = null

    @Volatile
    var listener: ((PinFailureReport) -> Unit)? = null

    // Time of the last reported failure per host, used to throttle reports.
    val cache: AtomicReference<Map<String, Instant>> = AtomicReference(emptyMap())

    /**
     * Builds a new Ktor client for each call and closes it with use, so no connection state is
     * kept between fetches.
     */
    suspend fun fetchUnpinned(url: String): String? {
        return try {
            HttpClient(OkHttp).use { client ->
                val response = client.get(url)
                val code = response.status.value
                // Only 2xx codes return the body: 204 gives the text, while 199, 301 or 404 give
                // null, as does any Exception thrown by the request.
                if (200 > code || code >= 300) {
                    null
                } else {
                    response.bodyAsText(Charsets.UTF_8)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun createClient(): OkHttpClient? {
        // Callers must run install first; before that there is no pinned client.
        if (fetcher == null) {
            return null
        }
        return pinnedClient
    }

    // One client for all: PinningTrustManager checks each server chain against the policy, and
    // redirects are not followed.
    private val pinnedClient by lazy {
        val trustManager = PinningTrustManager()
        val context = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
        OkHttpClient.Builder().sslSocketFactory(context.socketFactory, trustManager)
            .followRedirects(false).followSslRedirects(false).build()
    }

    /**
     * The policy is created only on the first call, so later calls replace only the listener,
     * which may be set to null.
     */
    fun install(config: PreferenceStore?, listener: ((PinFailureReport) -> Unit)?) {
        if (fetcher == null) {
            fetcher = PolicyReference(config, this::fetchUnpinned)
        }
        this.listener = listener
    }

    /**
     * Writes one info line under tag "tls", with the chain pins joined by commas.
     */
    fun logPolicy(pinFailureReport: PinFailureReport) {
        val chain = pinFailureReport.chainPins.joinToString(",")
        android.util.Log.i("tls", "${pinFailureReport.verdict} ${pinFailureReport.host} policy v${pinFailureReport.policyVersion} chain $chain")
    }

    /**
     * The loop recomputes the decision from the latest map whenever another thread swaps it in
     * between.
     */
    @JvmStatic
    fun cacheResult(pinFailureReport: PinFailureReport, now: Instant) {
        var shouldReport = false
        outer@ while (true) {
            val state = cache.get()
            val last = state[pinFailureReport.host]
            // A host is reported again only after 600 seconds.
            shouldReport = !(last != null && (now - last).inWholeSeconds < 600L)
            // With a last report at 100 s, now at 650 s gives 550 and no report; now at 700 s
            // gives 600 and a report.
            if (!shouldReport) {
                break
            }
            val host = pinFailureReport.host
            // Writes a new map and leaves the published one unchanged, so readers that already
            // hold it never see it change.
            val updated: Map<String, Instant> = if (state.isEmpty()) {
                Collections.singletonMap(host, now)
            } else {
                val copy = LinkedHashMap(state)
                copy[host] = now
                copy
            }
            // Retry the swap while no other thread has replaced the map.
            do {
                if (cache.compareAndSet(state, updated)) {
                    break@outer
                }
            } while (cache.get() === state)
        }
        // Set only when the swap succeeded, so the new time is already stored and an exception
        // from the listener is dropped without undoing it.
        if (shouldReport) {
            try {
                listener?.invoke(pinFailureReport)
            } catch (ex: Exception) {
            }
        }
    }
}
