/*
 * Keeps six kiosk runtimes in step when the owner changes, when the group resumes and when it
 * shuts down. switchOwner gives the new owner to each runtime in a fixed order and keeps going
 * after a failure, so one bad runtime does not block the rest; the result is false if any step
 * failed. activate restarts the runtimes that are not closed, but only when the group was
 * inactive, and then always refreshes the realtime channel. close marks each runtime closed,
 * raises its generation, cancels its jobs and timers and removes its realtime listeners. The
 * handoff runtime is always reached by casting the EventSender delegate to CartHandoffRuntime.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

internal class KioskOwnerGroup(
    private val kioskRuntime: KioskRuntime,
    private val cartRuntime: CartSyncController,
    private val handoffHolder: EventSender,
    private val counterOrderRuntime: CounterOrderRuntime,
    private val catalogRuntime: CatalogRuntime,
    private val screensaverRuntime: ScreensaverRuntime,
    private val realtimeChannel: RealtimeClient,
) {
    private val logger = ServerTimingLogger("KioskOwnerGroup", 7, false)
    /**
     * The restart block in activate runs only when this was false before the call.
     */
    private var active = true

    suspend fun switchOwner(owner: KioskIdentity, serverUrl: String): Boolean {
        // Stays true only if all six steps succeed; if just the catalog fails, all six are still
        // tried and the result is false.
        var committed = true
        // CancellationException is rethrown so that coroutine cancellation ends switchOwner
        // instead of counting as a failed step.
        try { kioskRuntime.updateOwner(owner) } catch (cause: CancellationException) { throw cause } catch (cause: Throwable) {
            logger.e("failed to switch kiosk runtime owner", cause.message)
            // The kiosk and handoff runtimes get the error reported directly, while cart and
            // counter-order failures are only logged.
            kioskRuntime.reportError(cause)
            committed = false
        }
        try { cartRuntime.syncOwner(owner, serverUrl) } catch (cause: CancellationException) { throw cause } catch (cause: Throwable) {
            logger.e("failed to switch kiosk cart owner", cause.message)
            committed = false
        }
        // The cast sits inside the try, so a delegate of another type counts as a failed step like
        // any other exception.
        try { (handoffHolder.delegate as CartHandoffRuntime).restoreCartHandoff(owner, serverUrl) } catch (cause: CancellationException) { throw cause } catch (cause: Throwable) {
            logger.e("failed to switch kiosk handoff owner", cause.message)
            handoffHolder.reportError(cause)
            committed = false
        }
        try { counterOrderRuntime.switchOwner(owner, serverUrl) } catch (cause: CancellationException) { throw cause } catch (cause: Throwable) {
            logger.e("failed to switch kiosk counter-order owner", cause.message)
            committed = false
        }
        try { catalogRuntime.switchOwner(owner) } catch (cause: CancellationException) { throw cause } catch (cause: Throwable) {
            logger.e("failed to switch kiosk catalog owner", cause.message)
            // The report runs in a coroutine on the runtime's own scope, so switchOwner does not
            // wait for it.
            catalogRuntime.scope.launch { catalogRuntime.reportError(cause) }
            committed = false
        }
        try { screensaverRuntime.switchOwner(owner) } catch (cause: CancellationException) { throw cause } catch (cause: Throwable) {
            logger.e("failed to switch kiosk screensaver owner", cause.message)
            screensaverRuntime.scope.launch { screensaverRuntime.reportError(cause) }
            committed = false
        }
        return committed
    }

    fun activate() {
        // The previous value is kept so that the restarts happen only on the change from inactive
        // to active.
        val wasActive = active
        active = true
        if (!wasActive) {
            // A runtime that is closing or closed is never restarted.
            if (!kioskRuntime.closing) {
                kioskRuntime.started = true
                kioskRuntime.start()
            }
            if (!cartRuntime.closed) {
                cartRuntime.started = true
                // Without a current owner the cart is marked started but not refreshed.
                val owner = cartRuntime.currentOwner
                if (owner != null) {
                    cartRuntime.scope.launch { cartRuntime.refresh(owner) }
                }
            }
            if (!catalogRuntime.closing) {
                catalogRuntime.started = true
                catalogRuntime.start()
            }
            // Unlike the other runtimes, the screensaver is also skipped if it is already started.
            if (!screensaverRuntime.closing && !screensaverRuntime.started) {
                screensaverRuntime.started = true
                screensaverRuntime.start()
            }
            val handoff = handoffHolder.delegate as CartHandoffRuntime
            if (!handoff.closed) {
                handoff.started = true
                handoff.resumeCartHandoff()
                handoff.scope.launch { handoff.refresh() }
            }
            val counterOrders = counterOrderRuntime
            if (!counterOrders.closed) {
                counterOrders.started = true
                val session = counterOrders.session.state
                // Idle only when there is neither a current nor a draft order.
                counterOrders.uiState.value = counterOrders.uiState.value.copy(
                    idle = session.value.currentOrder == null && session.value.draftOrder == null
                )
                if (session.value.currentOrder != null) {
                    counterOrders.scope.launch { counterOrders.resumeCurrentOrder() }
                }
                // Queued orders are flushed in their own coroutine, separate from resuming the
                // current order.
                if (session.value.queuedOrders.isNotEmpty()) {
                    counterOrders.scope.launch { counterOrders.flushQueuedOrders() }
                }
            }
        }
        // This refresh runs on every call, even when the group was already active.
        realtimeChannel.refresh()
    }

    /**
     * Kiosk, catalog, screensaver and handoff teardown is guarded by their closing or closed flag,
     * so a repeated close does nothing for them. The cart and counter-order steps have no guard,
     * so their generation rises on every call.
     */
    fun close() {
        val kiosk = kioskRuntime
        if (!kiosk.closing) {
            kiosk.closing = true
            kiosk.generation += 1L
            kiosk.syncJob?.cancel()
            kiosk.syncJob = null
            kiosk.pendingTimer?.cancel()
            kiosk.pendingTimer = null
            // The same listener is removed from all three events it was registered under.
            kiosk.realtime.off("kiosk.updated", kiosk.realtimeListener)
            kiosk.realtime.off("onOpen", kiosk.realtimeListener)
            kiosk.realtime.off("__calrorel.realtime.resync_required", kiosk.realtimeListener)
        }

        cartRuntime.closed = true
        cartRuntime.generation += 1L
        cartRuntime.refreshJob?.cancel()
        cartRuntime.refreshJob = null

        val catalog = catalogRuntime
        if (!catalog.closing) {
            catalog.closing = true
            catalog.generation += 1L
            catalog.syncJob?.cancel()
            catalog.syncJob = null
            catalog.pendingTimer?.cancel()
            catalog.pendingTimer = null
            // The catalog uses a separate listener for change events and another for open and
            // resync events.
            catalog.realtime.off("kiosk.catalog_changed", catalog.catalogListener)
            catalog.realtime.off("onOpen", catalog.realtimeListener)
            catalog.realtime.off("__calrorel.realtime.resync_required", catalog.realtimeListener)
        }

        val screensaver = screensaverRuntime
        if (!screensaver.closing) {
            screensaver.closing = true
            screensaver.generation += 1L
            screensaver.syncJob?.cancel()
            screensaver.syncJob = null
            screensaver.pendingTimer?.cancel()
            screensaver.pendingTimer = null
            screensaver.realtime.off("kiosk.screensaver_changed", screensaver.realtimeListener)
            screensaver.realtime.off("onOpen", screensaver.realtimeListener)
            screensaver.realtime.off("__calrorel.realtime.resync_required", screensaver.realtimeListener)
        }

        val handoff = handoffHolder.delegate as CartHandoffRuntime
        if (!handoff.closed) {
            handoff.closed = true
            handoff.generation += 1L
            // The handoff job is cancelled through a method call rather than by clearing a field
            // here.
            handoff.cancelHandoffJob()
            handoff.pendingTimer?.cancel()
            handoff.pendingTimer = null
            // Handoff has a different listener for each of its three events, so each one is
            // removed by name.
            handoff.realtime.off("cart_handoff.updated", handoff.updatedListener)
            handoff.realtime.off("onOpen", handoff.openListener)
            handoff.realtime.off("__calrorel.realtime.resync_required", handoff.resyncListener)
        }

        counterOrderRuntime.closed = true
        counterOrderRuntime.generation += 1L
        counterOrderRuntime.syncJob?.cancel()
        counterOrderRuntime.syncJob = null
    }
}
