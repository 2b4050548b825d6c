/*
 * Runs one of four suspending jobs, chosen by which constructor built the worker. Kind 0 runs a
 * sync under the owner's mutex. Kind 1 loads a list into a value state. Kind 2 connects a till,
 * pausing longer after each failed try. Kind 3 records an upsale impression. The private fields
 * mean different things for each kind, so `invoke` casts them according to `kind`. The argument to
 * `invoke` is a `CoroutineScope` for kind 0 and a `TillConfig` for kind 2, and it is ignored
 * otherwise.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job

class SuspendWorker private constructor(
    private val kind: Int,
    private val source: Any?,
    private val sink: Any?,
    private val id: Long,
    private val session: Any?,
    private val target: Any?,
) {

    constructor(
        session: KioskSession,
        item: UpsaleItem,
        id: Long,
        context: StoreContext,
        candidate: UpsaleCandidate,
    ) : this(3, item, context, id, session, candidate)

    constructor(session: KioskSession) : this(2, null, null, 0L, null, session)

    constructor(owner: SyncSource, input: SyncInput, output: SyncOutput, id: Long) :
        this(0, owner, input, id, null, output)

    constructor(items: List<*>, repository: PlaybackDataSource, id: Long, state: ValueState) :
        this(1, items, repository, id, null, state)

    /**
     * Any cast that does not match the constructor used for `kind` throws `ClassCastException`.
     */
    suspend operator fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val owner = source as SyncSource
                val gate = owner.gate
                // The caller's job is handed to `SyncBlock`, so the sync work is tied to the scope
                // that invoked this worker.
                val job = (arg as CoroutineScope).coroutineContext.job
                // Only a cancellation is recorded here. Any other exception reaches `gate.close`
                // with a null cause.
                var cause: CancellationException? = null
                try {
                    owner.isSyncing = true
                    owner.mutex.mutate(
                        SyncPriority.Default,
                        SyncBlock(sink as SyncInput, owner, target as SyncOutput, id, job, null),
                    )
                    // `commit` is reached only when `mutate` returns normally. A failed or
                    // cancelled sync skips it and goes straight to the cleanup below.
                    gate.commit()
                } catch (t: CancellationException) {
                    cause = t
                    throw t
                } finally {
                    // Both flags are cleared and the gate is closed on every exit, whether it
                    // succeeds, fails or is cancelled.
                    owner.isSyncing = false
                    gate.close(cause)
                    owner.isPending = false
                }
            }
            1 -> {
                val state = target as ValueState
                // An empty source list skips the fetch and publishes an empty list. Otherwise the
                // fetch uses only `id`, not the list's contents.
                val list = if ((source as List<*>).isEmpty()) {
                    emptyList()
                } else {
                    val catalogRepo = sink as PlaybackDataSource
                    catalogRepo.fetch(id, CartSource.CART)
                }
                state.setValue(list)
            }
            2 -> {
                val kiosk = target as KioskSession
                val tillManager = kiosk.tillManager
                val config = arg as TillConfig
                // Pauses run 30 s, 60 s, 120 s, 240 s, 480 s and then stay at 900 s.
                var wait = 30_000L
                val tillId = config.tillId
                val address = config.address
                val provider = config.provider
                // Without a till id nothing is attempted.
                if (tillId == null) return
                if (address != null) {
                    // Retries the connection with a doubling pause until it no longer fails.
                    while (true) {
                        val result = tillManager.connectTill(tillId, address)
                        // Any result other than the two failure codes ends the job, including
                        // success.
                        if (result != ConnectResult.TILL_FAILED && result != ConnectResult.API_FAILED) return
                        delay(wait)
                        wait = nextDelay(wait)
                    }
                }
                // This point is reached only when there is no address. A provider other than the
                // local one returns without selecting a till.
                if (provider != null && provider != "quick_resto_local") return
                tillManager.selectTill(tillId)
                // The loop keeps going while the selected till is the kiosk-local one. A null till
                // also ends it.
                while (tillManager.state.value.till?.id == "kiosk_local") {
                    if (kiosk.orderFlow.retryOnce()) return
                    delay(wait)
                    wait = nextDelay(wait)
                }
            }
            else -> {
                val candidate = target as UpsaleCandidate
                val item = source as UpsaleItem
                val kioskSession = session as KioskSession
                // If `register` returns false, the impression is not new, and nothing is logged or
                // sent.
                if (kioskSession.impressions.register(item, id)) {
                    val storeId = (sink as StoreContext).storeId
                    val itemId = item.id
                    val position = item.position
                    val placement = KioskSession.placementName(candidate.placement)
                    kioskSession.eventLog.log(
                        storeId,
                        id,
                        "upsale-impression:" + itemId,
                        "upsale_impression",
                        placement,
                        itemId = itemId,
                        position = position,
                    )
                    kioskSession.analytics.send(
                        "upsale_impression",
                        KioskSession.upsaleParams(kioskSession, item.id, position, candidate.placement),
                    )
                }
            }
        }
    }

    // Doubles the pause, capped at 15 minutes.
    private fun nextDelay(current: Long): Long {
        // For example, 480000 doubles to 960000, which is above the cap, so the result is 900000.
        return if (current * 2 > 900000) 900000L else current * 2
    }
}
