/*
 * Reads the kiosk session's current binding state once, stores any bound connection in the session
 * cache under the controller's revision, and queues logger events. Variant 0 stops there. Any
 * other variant also hands the connection to the session timer, records a catalog interaction and
 * tracks catalog_viewed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CatalogViewLambda(
    val owner: KioskSession,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val trackingRef = owner

        when (variant) {
            0 -> {
                val st = trackingRef.connectivityController.binding.stateFlow.value
                // A connection counts only while the state reports it bound, so a stale connection
                // on an unbound state is treated as none.
                val connection = st.connection.takeIf { st.isBound }
                val controller = trackingRef.connectivityController
                if (connection == null) {
                    // With no connection, the awaiting flag is cleared only if it was set, and
                    // nothing is cached or logged.
                    controller.awaitingConnection.compareAndSet(true, false)
                    return
                }
                val gen = controller.revision.value
                trackingRef.cache.updateConnection(connection, gen)
                val kl = trackingRef.logger
                kl.enqueue(ConnectionEvent(connection, kl, gen))
                val kl2 = trackingRef.logger
                kl2.enqueue(LoggerEvent(kl2, 1))
            }

            else -> {
                val cache = trackingRef.cache
                val controller = trackingRef.connectivityController
                val kl = trackingRef.logger
                val st = controller.binding.stateFlow.value
                val connection = st.connection.takeIf { st.isBound }
                if (connection == null) {
                    controller.awaitingConnection.compareAndSet(true, false)
                    return
                }
                // The revision is read once, so the cache, timer, interaction and event all carry
                // the same generation.
                val gen = controller.revision.value
                cache.updateConnection(connection, gen)
                val tracker = trackingRef.sessionTimer
                tracker.runHandoffTask(connection, gen)

                kl.enqueue(ConnectionEvent(connection, kl, gen))
                val connId = connection.id
                cache.trackInteraction(connId, gen, "catalog:$connId", "catalog_viewed", "catalog")
                kl.enqueue(LoggerEvent(kl, 1))
                kl.track("catalog_viewed", emptyMap())
            }
        }
    }
}
