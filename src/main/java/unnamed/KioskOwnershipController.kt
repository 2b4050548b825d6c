/*
 * Drives six kiosk owners (runtime, cart, handoff, counter order, catalog and screensaver) and a
 * realtime client through one lifecycle. releaseAll stops them for good by setting each one's
 * disposed or closed flag. deactivate pauses them and disconnects realtime, activate resumes those
 * not released and reconnects, and switchOwner hands a new location and site to each. Stopping an
 * owner follows one pattern: its generation goes up, its running job is cancelled and cleared, and
 * on release its subscription and realtime listeners are dropped as well.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class KioskOwnershipController(
  private val runtime: KioskRuntimeManager,
  private val cartOwner: CartSyncController,
  private val handoffOwner: KioskCartHandoffManager,
  private val counterOrderOwner: QrPaymentRepository,
  private val catalogOwner: KioskCatalogRepository,
  private val screensaverOwner: ScreensaverController,
  private val realtime: RealtimeClient,
) {
  /**
   * Tag passed to KioskLog for each failed owner switch.
   */
  private val logger = "KioskOwnerGroup"
  /**
   * Starts true, so an activate call before any deactivate only connects realtime and restarts
   * nothing.
   */
  private var active = true

  // Stops every owner, cancels its work and drops its realtime listeners
  fun releaseAll() {
    val runtimeRealtime = runtime.realtime
    // Runtime, catalog, screensaver and handoff are guarded by their flags, so a second release
    // leaves them alone; cart and counter-order are not guarded and get a new generation on every
    // call.
    if (!runtime.disposed) {
      runtime.disposed = true
      runtime.generation += 1L
      runtime.refreshJob?.cancel()
      runtime.refreshJob = null
      runtime.cancelHandle?.unsubscribe()
      runtime.cancelHandle = null
      // Listeners are removed for the update event, onOpen and the resync event, each time passing
      // the listener object kept on the runtime.
      runtimeRealtime.removeListener("kiosk.updated", runtime.eventListener)
      runtimeRealtime.removeListener("onOpen", runtime.eventListener)
      runtimeRealtime.removeListener("__calrorel.realtime.resync_required", runtime.eventListener)
    }

    cartOwner.closed = true
    cartOwner.generation += 1L
    cartOwner.refreshJob?.cancel()
    cartOwner.refreshJob = null

    val catalogRealtime = catalogOwner.eventBus
    if (!catalogOwner.closed) {
      catalogOwner.closed = true
      catalogOwner.generation += 1L
      catalogOwner.refreshJob?.cancel()
      catalogOwner.refreshJob = null
      catalogOwner.companyReservation?.unsubscribe()
      catalogOwner.companyReservation = null
      // The catalog removes its change listener from the change event and its separate resync
      // listener from onOpen and the resync event.
      catalogRealtime.removeListener("kiosk.catalog_changed", catalogOwner.catalogChangedListener)
      catalogRealtime.removeListener("onOpen", catalogOwner.resyncListener)
      catalogRealtime.removeListener("__calrorel.realtime.resync_required", catalogOwner.resyncListener)
    }

    val screensaverRealtime = screensaverOwner.realtime
    if (!screensaverOwner.disposed) {
      screensaverOwner.disposed = true
      screensaverOwner.generation += 1L
      screensaverOwner.syncJob?.cancel()
      screensaverOwner.syncJob = null
      screensaverOwner.subscription?.unsubscribe()
      screensaverOwner.subscription = null
      screensaverRealtime.removeListener("kiosk.screensaver_changed", screensaverOwner.changeListener)
      screensaverRealtime.removeListener("onOpen", screensaverOwner.changeListener)
      screensaverRealtime.removeListener("__calrorel.realtime.resync_required", screensaverOwner.changeListener)
    }

    val handoff = handoffOwner
    val handoffRealtime = handoff.realtimeClient
    if (!handoff.disposed) {
      handoff.disposed = true
      handoff.generation += 1L
      // Handoff work is cancelled through cancelHandoffJobs rather than through a single job
      // field.
      cancelHandoffJobs(handoff)
      handoff.subscription?.unsubscribe()
      handoff.subscription = null
      handoffRealtime.removeListener("cart_handoff.updated", handoff.updatedListener)
      handoffRealtime.removeListener("onOpen", handoff.openListener)
      handoffRealtime.removeListener("__calrorel.realtime.resync_required", handoff.resyncListener)
    }

    counterOrderOwner.disposed = true
    counterOrderOwner.generation += 1L
    counterOrderOwner.syncJob?.cancel()
    counterOrderOwner.syncJob = null
  }

  fun activate() {
    // Reading the old value first means only a change from inactive to active runs the restart
    // block; a repeated activate skips it.
    val wasActive = active
    active = true
    if (!wasActive) {
      // Every restart branch checks its owner's disposed or closed flag, so owners stopped by
      // releaseAll stay stopped.
      if (!runtime.disposed) {
        runtime.started = true
        runtime.refresh()
      }

      if (!cartOwner.closed) {
        cartOwner.active = true
        val owner = cartOwner.cart
        if (owner != null) {
          // The refresh runs in the cart's own scope for the company id of the cart read here.
          cartOwner.scope.launch { cartOwner.refreshIfCurrent(owner.companyId) }
        }
      }

      if (!catalogOwner.closed) {
        catalogOwner.enabled = true
        catalogOwner.refreshForCurrentGeneration()
      }

      // The resumed check keeps start from being called on a screensaver that is already resumed.
      if (!screensaverOwner.disposed && !screensaverOwner.resumed) {
        screensaverOwner.resumed = true
        screensaverOwner.start()
      }

      val handoff = handoffOwner
      if (!handoff.disposed) {
        handoff.resumed = true
        // The handoff subscription is restored synchronously, and its refresh is launched
        // afterwards.
        subscribeHandoff(handoff)
        handoff.scope.launch { refreshHandoff(handoff) }
      }

      val counter = counterOrderOwner
      val counterScope = counter.scope
      if (!counter.disposed) {
        counter.resumed = true
        // An order sync is launched only when a current order exists.
        if (counter.currentOrder() != null) {
          counterScope.launch { counter.syncCurrentOrder() }
        }
        // Syncing the current order and re-sending a stored submission are separate launches and run
        // independently.
        if (counter.state.value.hasPendingCommand) {
          counterScope.launch { counter.resumeSubmission() }
        }
      }
    }
    // Realtime connects on every call, including repeated calls while already active.
    realtime.connect()
  }

  /**
   * The app left the foreground: the group goes inactive (so activate restarts it), each owner pauses,
   * its generation goes up and its running work is cancelled; realtime disconnects last.
   */
  fun deactivate() {
    active = false
    // Unlike releaseAll, no disposed or closed flag is set and no listener is removed, so a later
    // activate can restart these owners.
    runtime.started = false
    runtime.generation += 1L
    runtime.refreshJob?.cancel()
    runtime.refreshJob = null
    cartOwner.active = false
    cartOwner.generation += 1L
    cartOwner.refreshJob?.cancel()
    cartOwner.refreshJob = null
    catalogOwner.enabled = false
    catalogOwner.generation += 1L
    catalogOwner.refreshJob?.cancel()
    catalogOwner.refreshJob = null
    screensaverOwner.resumed = false
    screensaverOwner.generation += 1L
    screensaverOwner.syncJob?.cancel()
    screensaverOwner.syncJob = null
    handoffOwner.resumed = false
    handoffOwner.generation += 1L
    cancelHandoffJobs(handoffOwner)
    counterOrderOwner.resumed = false
    counterOrderOwner.generation += 1L
    counterOrderOwner.syncJob?.cancel()
    counterOrderOwner.syncJob = null
    realtime.disconnect()
  }

  /**
   * Applies the new location and site to each owner in turn and returns true only if none of the
   * six calls threw. A failure in one owner is logged and does not stop the others. A
   * CancellationException is rethrown at once, so coroutine cancellation propagates and the owners
   * after it are not switched.
   */
  suspend fun switchOwner(location: KioskIdentity?, site: String?): Boolean {
    var applied = true
    try {
      runtime.setOwner(location)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      KioskLog.log(logger, "failed to switch kiosk runtime owner: ${e.message}")
      // Runtime and handoff failures also go to that owner's own error handler; cart and
      // counter-order failures are only logged.
      runtime.handleError(e)
      applied = false
    }
    try {
      cartOwner.setSessionIdentity(location, site)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      KioskLog.log(logger, "failed to switch kiosk cart owner: ${e.message}")
      applied = false
    }
    try {
      switchHandoffOwner(handoffOwner, location, site)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      KioskLog.log(logger, "failed to switch kiosk handoff owner: ${e.message}")
      handoffOwner.reportError(e)
      applied = false
    }
    try {
      counterOrderOwner.switchOwner(location, site)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      KioskLog.log(logger, "failed to switch kiosk counter-order owner: ${e.message}")
      applied = false
    }
    try {
      catalogOwner.setSource(location)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      KioskLog.log(logger, "failed to switch kiosk catalog owner: ${e.message}")
      // Catalog and screensaver failures are reported from a coroutine launched in the owner's own
      // scope, so switchOwner does not wait for the report.
      catalogOwner.scope.launch { catalogOwner.reportFailure(e) }
      applied = false
    }
    try {
      screensaverOwner.switchOwner(location)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      KioskLog.log(logger, "failed to switch kiosk screensaver owner: ${e.message}")
      screensaverOwner.scope.launch { screensaverOwner.reportFailure(e) }
      applied = false
    }
    return applied
  }
}
