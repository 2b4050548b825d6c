package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Stops, resumes and switches the kiosk owners as one group.
 */
internal class KioskOwnershipController(
  private val runtime: KioskRuntimeManager,
  private val cartOwner: CartGateway,
  private val handoffOwner: CartSynchronizerHolder,
  private val counterOrderOwner: CounterService,
  private val catalogOwner: KioskCatalogRepository,
  private val screensaverOwner: ScreensaverController,
  private val realtime: RealtimeClient,
) {
  private val logger = PhaseKey(7, "KioskOwnerGroup", false)
  /**
   * activate restarts owners only when this goes from false to true.
   */
  private var active = true

  // Stops every owner, cancels its work and drops its realtime listeners
  fun releaseAll() {
    val runtimeRealtime = runtime.realtime
    // The disposed guard makes repeated calls skip the generation bump and listener removal.
    if (!runtime.disposed) {
      runtime.disposed = true
      runtime.generation += 1L
      runtime.syncJob?.cancel()
      runtime.syncJob = null
      runtime.subscription?.dispose()
      runtime.subscription = null
      runtimeRealtime.off("kiosk.updated", runtime.updatesListener)
      runtimeRealtime.off("onOpen", runtime.updatesListener)
      runtimeRealtime.off("__calrorel.realtime.resync_required", runtime.updatesListener)
    }

    // Cart and counter owners have no disposed guard, so every call bumps their generation again.
    cartOwner.disposed = true
    cartOwner.generation += 1L
    cartOwner.syncJob?.cancel()
    cartOwner.syncJob = null

    val catalogRealtime = catalogOwner.realtime
    if (!catalogOwner.disposed) {
      catalogOwner.disposed = true
      catalogOwner.generation += 1L
      catalogOwner.syncJob?.cancel()
      catalogOwner.syncJob = null
      catalogOwner.subscription?.dispose()
      catalogOwner.subscription = null
      catalogRealtime.off("kiosk.catalog_changed", catalogOwner.changeListener)
      catalogRealtime.off("onOpen", catalogOwner.reconnectListener)
      catalogRealtime.off("__calrorel.realtime.resync_required", catalogOwner.reconnectListener)
    }

    val screensaverRealtime = screensaverOwner.realtime
    if (!screensaverOwner.disposed) {
      screensaverOwner.disposed = true
      screensaverOwner.generation += 1L
      screensaverOwner.syncJob?.cancel()
      screensaverOwner.syncJob = null
      screensaverOwner.subscription?.dispose()
      screensaverOwner.subscription = null
      screensaverRealtime.off("kiosk.screensaver_changed", screensaverOwner.changeListener)
      screensaverRealtime.off("onOpen", screensaverOwner.changeListener)
      screensaverRealtime.off("__calrorel.realtime.resync_required", screensaverOwner.changeListener)
    }

    val handoff = handoffOwner.store as CartHandoffStore
    val handoffRealtime = handoff.realtime
    if (!handoff.disposed) {
      handoff.disposed = true
      handoff.generation += 1L
      // Handoff cancels its work through cancelHandoffJobs instead of a single syncJob.
      cancelHandoffJobs(handoff)
      handoff.subscription?.dispose()
      handoff.subscription = null
      handoffRealtime.off("cart_handoff.updated", handoff.updateListener)
      handoffRealtime.off("onOpen", handoff.openListener)
      handoffRealtime.off("__calrorel.realtime.resync_required", handoff.resyncListener)
    }

    counterOrderOwner.disposed = true
    counterOrderOwner.generation += 1L
    counterOrderOwner.syncJob?.cancel()
    counterOrderOwner.syncJob = null
  }

  fun activate() {
    val wasActive = active
    active = true
    if (!wasActive) {
      if (!runtime.disposed) {
        runtime.resumed = true
        runtime.start()
      }

      if (!cartOwner.disposed) {
        cartOwner.resumed = true
        val owner = cartOwner.owner
        if (owner != null) {
          // Reload runs only when an owner is set, and is launched so activate never suspends.
          cartOwner.scope.launch { cartOwner.reload(owner) }
        }
      }

      if (!catalogOwner.disposed) {
        catalogOwner.resumed = true
        catalogOwner.start()
      }

      // Screensaver also skips owners already resumed, so start is not called twice.
      if (!screensaverOwner.disposed && !screensaverOwner.resumed) {
        screensaverOwner.resumed = true
        screensaverOwner.start()
      }

      val handoff = handoffOwner.store as CartHandoffStore
      if (!handoff.disposed) {
        handoff.resumed = true
        subscribeHandoff(handoff)
        handoff.scope.launch { handoff.refresh() }
      }

      val counter = counterOrderOwner
      val counterScope = counter.scope
      val orders = counter.orders
      if (!counter.disposed) {
        counter.resumed = true
        val uiState = counter.uiState
        val current = uiState.value
        val ordersState = orders.state
        // Idle only when there is neither a current order nor a pending checkout.
        uiState.value = current.copy(
          isIdle = ordersState.value.currentOrder == null && ordersState.value.pendingCheckout == null,
        )
        if (ordersState.value.currentOrder != null) {
          counterScope.launch { counter.syncCurrentOrder() }
        }
        // Syncing the current order and flushing pending orders are separate launches and run
        // independently.
        if (ordersState.value.pendingOrders.isNotEmpty()) {
          counterScope.launch { counter.flushPendingOrders() }
        }
      }
    }
    // Connects on every call, even when nothing was restarted.
    realtime.connect()
  }

  /**
   * Every owner switch is attempted even after an earlier failure; returns true only if all
   * succeeded. Cancellation is rethrown at once and skips the remaining owners.
   */
  suspend fun switchOwner(location: Connection, site: String): Boolean {
    var applied = true
    try {
      runtime.switchOwner(location)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      logger.warning("failed to switch kiosk runtime owner", e.message)
      // Only runtime, handoff, catalog and screensaver report failures; cart and counter failures
      // are only logged.
      runtime.reportFailure(e)
      applied = false
    }
    try {
      cartOwner.switchOwner(location, site)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      logger.warning("failed to switch kiosk cart owner", e.message)
      applied = false
    }
    try {
      switchHandoffOwner(handoffOwner.store as CartHandoffStore, location, site)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      logger.warning("failed to switch kiosk handoff owner", e.message)
      handoffOwner.reportFailure(e)
      applied = false
    }
    try {
      counterOrderOwner.switchOwner(location, site)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      logger.warning("failed to switch kiosk counter-order owner", e.message)
      applied = false
    }
    try {
      catalogOwner.switchOwner(location)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      logger.warning("failed to switch kiosk catalog owner", e.message)
      // Reporting is launched in the catalog scope, so switchOwner does not wait for it.
      catalogOwner.scope.launch { catalogOwner.reportFailure(e) }
      applied = false
    }
    try {
      screensaverOwner.switchOwner(location)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      logger.warning("failed to switch kiosk screensaver owner", e.message)
      screensaverOwner.scope.launch { screensaverOwner.reportFailure(e) }
      applied = false
    }
    return applied
  }
}
