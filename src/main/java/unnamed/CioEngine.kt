/*
 * Sends each request through a connection object cached per proxy-or-target host, port and
 * protocol, using the system proxy selector to pick the host. The init block creates the selector
 * manager and a supervisor job that is a child of the inherited job. A background coroutine closes
 * the selector once that job finishes. execute loops, retrying after er0 while the engine context
 * is active, and close shuts every cached connection before calling y0 on the job.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.net.URISyntaxException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CioEngine(override val config: s00) : kc2("ktor-cio") {

    override val supportedCapabilities: Set<lc2> = setOf(re2, vl7, yl7, p86, zd7)

    /**
     * Keyed by endpointId; an entry is removed through the callback passed to go1 in execute, so a
     * later request builds a fresh one.
     */
    private val connections = ez0<String, go1>()
    private val selectorManager: v75
    private val supervisorJob: CoroutineContext

    override val coroutineContext: CoroutineContext

    init {
        val selector = o4(S.value)
        selectorManager = v75(selector, config.c)
        tq2.n()
        val parentContext = super.coroutineContext
        // The double-bang throws if the inherited context carries no Job.
        val parentJob = parentContext[Job]!!
        supervisorJob = SupervisorJob(parentJob)
        coroutineContext = parentContext + supervisorJob
        val requestJob = supervisorJob[Job]!!
        // the selector lives until all requests of this engine are done
        GlobalScope.launch(parentContext, start = CoroutineStart.ATOMIC) {
            // ATOMIC start means this body begins even if parentContext is already cancelled, so
            // the finally still closes the selector.
            try {
                requestJob.join()
            } finally {
                selector.close()
            }
        }
    }

    override suspend fun execute(data: bl1): Any? {
        // Throws if the caller's coroutine context lacks the z04.S element.
        val callContext = kotlin.coroutines.coroutineContext[z04.S]!!.R

        while (coroutineContext.isActive) {
            // When data.e(zd7) is non-null, no connection is looked up: m84.o() runs and null is
            // returned.
            if (data.e(zd7) != null) {
                m84.o()
                return null
            }
            val url = ar7.Q(data.S as sf7)
            val protocol = url.Z
            // An unparsable URL yields a null uri, which skips the proxy lookup and connects to
            // the URL's own host and port.
            val uri = try {
                URI(url.W)
            } catch (cause: URISyntaxException) {
                null
            }
            val proxiedUrl: Proxy? = if (uri == null) {
                null
            } else {
                val proxies: List<Proxy> = ProxySelector.getDefault().select(uri)
                if (proxies.isNotEmpty()) {
                    // A list holding only one DIRECT entry maps to null, so the request goes
                    // straight to the target; otherwise the first proxy is used.
                    proxies.first().takeIf { proxies.size != 1 || it.type() != Proxy.Type.DIRECT }
                } else {
                    null
                }
            }
            val host: String
            val port: Int
            if (proxiedUrl != null) {
                val address: SocketAddress = proxiedUrl.address()
                val proxyAddress = address as? InetSocketAddress
                // Uses the proxy's host name, else its resolved address's host name.
                host = proxyAddress?.hostName ?: proxyAddress?.address?.hostName ?: ""
                port = proxyAddress?.port ?: 0
            } else {
                host = url.R
                port = url.a()
            }
            // one shared endpoint per host, port and protocol
            val endpointId = "$host:$port:$protocol:null"

            // The endpoint is created only when no entry exists for endpointId; later requests
            // reuse it.
            val engineConnection = connections.computeIfAbsent(endpointId) {
                go1(host, port, proxiedUrl, protocol, config, selectorManager, coroutineContext) {
                    connections.remove(endpointId)
                }
            }
            try {
                return engineConnection.l(data, callContext)
            } catch (cause: er0) {
                continue
            } finally {
                // Runs after a return or an exception; the connection is closed only once the
                // engine context is no longer active.
                if (!coroutineContext.isActive) {
                    engineConnection.close()
                }
            }
        }
        // Reached only when the loop exits because the engine context stopped being active.
        throw cq0(0)
    }

    override fun close() {
        super.close()
        connections.forEach { (_, endpoint) ->
            endpoint.close()
        }
        (supervisorJob[Job] as ap2).y0()
    }
}
