/*
 * Dispatches each value a flow emits by the variant fixed at construction, acting on the shared
 * KioskSession in service. Variants 2, 3 and 4 and the default branch delegate to applyConfig,
 * scheduleRetry, clearDeviceKey and sendHeartbeat, while the other variants update the session
 * timer, visitor flow, status updates, order queue or online flag inline. Each branch casts the
 * value to the type it expects, so a wrong type makes the cast throw.
 */
package unnamed

import java.security.KeyStore
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeviceSyncHandler(
  private val service: KioskSession,
  private val variant: Int
) : FlowCollector<Any?> {
  suspend fun applyConfig(config: SyncRequest) {
    val targetManagerId = config.snapshot
    // A registration is built only when both the snapshot and the credential are present;
    // otherwise null is passed on to save.
    val registration = if (targetManagerId != null && config.credential != null) {
      val location = targetManagerId.location
      DeviceRegistration(
        targetManagerId.bridge.port,
        targetManagerId.deviceId,
        location.id,
        location.name,
        normalizeSetting(targetManagerId.setting),
        config.credential
      )
    } else {
      null
    }
    this.service.registrationStore.save(registration)
    this.service.matcher.push(config)
    val lanIps = targetManagerId?.lanIps
    // LAN counts as enabled when the snapshot or its lanSettings is absent.
    val lanEnabled = targetManagerId?.lanSettings?.enabled ?: true
    // Entries that asValidLanIpv4 rejects are dropped, and entries equal apart from letter case
    // keep only the first.
    val validIps = lanIps.orEmpty()
        .mapNotNull { ip -> ip.asValidLanIpv4() }
        .distinctBy { ip -> ip.lowercase(Locale.ROOT) }
    // A present but empty list still counts as configured, unlike a null list, even though
    // validIps is empty in both cases.
    val lanConfigured = lanIps != null
    this.service.interceptorArgb.state.update { current ->
      if (current.lanIps != validIps || current.lanConfigured != lanConfigured || current.lanEnabled != lanEnabled) {
        current.copy(lanConfigured = lanConfigured, lanEnabled = lanEnabled, lanIps = validIps)
      } else {
        current
      }
    }
    // The bridge host and port go into the mDNS snapshot before the listener, if set, is told of
    // the port.
    targetManagerId?.bridge?.let { networkSettings ->
      val mdns = service.mdns
      val port = networkSettings.port
      val host = networkSettings.host
      mdns.updateSnapshot { snapshot -> snapshot.withBridge(host, port) }
      mdns.listener?.onPortChanged(port)
    }
  }

  suspend fun sendHeartbeat(identity: DeviceCommand) {
    val saved = this.service.storage
    // Device id, token and expected LAN certificate come from storage, and the kiosk session check
    // runs after binding.
    this.service.sessionGateway.bindSession(identity.connection, saved.resolveCurrentDeviceId(), saved.resolveDeviceToken(), saved.identity.expectedLanCert)
    this.service.checkoutController.checkKioskSession()
  }

  suspend fun scheduleRetry(endpoint: Pair<Connection, Long>) {
    val pending = endpoint.first
    val baseOrHash = endpoint.second
    this.service.eventTracker.updateSession(pending, baseOrHash)
    this.service.connectivityController.awaitConnection(pending, baseOrHash)
    val retryScheduler = this.service.retryScheduler
    // The retry is posted only after awaitConnection returns, and reuses the same connection and
    // Long.
    retryScheduler.post { retryScheduler.retry(pending, baseOrHash) }
  }

  suspend fun clearDeviceKey(filterId: Int?) {
    // A non-null filterId resets the bridge connection and schedules registration with 0L, leaving
    // the stored key and preferences untouched.
    if (filterId != null) {
      this.service.bridgeController.resetConnection(false)
      this.service.bridgeController.scheduleRegistration(0L)
      return
    }
    val deviceId = this.service.storage.resolveCurrentDeviceId()
    // Only when no device id is stored; the keystore entry needs a lock, but the preferences and
    // cached fields are cleared either way.
    if (deviceId.isNullOrEmpty()) {
      val bridgeController = this.service.bridgeController
      val keyLock = bridgeController.keyStoreLockProvider()
      if (keyLock != null) {
        synchronized(keyLock) {
          try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry("calrorel-kiosk-lan-key")
          } catch (error: Throwable) {
            // Removing the key is best effort.
          }
        }
      }
      bridgeController.preferences.remove("kiosk.lan.device_key_registered")
      bridgeController.preferences.remove("kiosk.lan.till_bridges")
      bridgeController.cachedTillBridges = null
      bridgeController.lastRegisteredAt = 0L
    }
  }

  override suspend fun emit(value: Any?) {
    when (variant) {
      0 -> {
        val pair = value as Pair<*, *>
        val sessionTimer = service.sessionTimer
        // Inactive stops the timer, active with a null index cancels the job and clears the
        // deadline, and a non-null index restarts.
        val active = pair.first as Boolean
        val pendingIndex = pair.second as Int?
        if (!active) {
          sessionTimer.stop()
        } else if (pendingIndex == null) {
          val timerState = sessionTimer.state
          sessionTimer.job?.cancel(null)
          sessionTimer.job = null
          sessionTimer.deadline = null
          // An EXPIRED phase is kept; any other phase is reset to a fresh SessionTimerState.
          if (timerState.value.phase != SessionTimerPhase.EXPIRED) {
            timerState.value = SessionTimerState()
          }
        } else {
          sessionTimer.restart()
        }
      }
      1 -> {
        service.track("visitor_reset")
        val visitorFlow = service.visitorFlow
        val hasVisitor = visitorFlow.repository.sessionStore.state.value.visitor != null
        val hasPending = visitorFlow.hasPendingWork()
        visitorFlow.flowState.update { current ->
          val ordinal = current.step.ordinal
          // Steps 6 and 7 always reset, other non-zero steps only with neither visitor nor pending
          // work, so ordinal 3 with a visitor is kept.
          if (ordinal != 0 && (ordinal == 6 || ordinal == 7 || !hasVisitor && !hasPending)) {
            VisitorFlowState()
          } else {
            current
          }
        }
        service.cart.reset()
        if (activeVisit(service.visitorRepository.sessionStore.state.value) == null) {
          service.sessionTimer.stop()
        }
        service.interceptorArgb.clearLanState()
        val snapshot = service.deviceRepository.snapshotStore.state.value.snapshot
        if (snapshot != null) {
          val expected = preferredSetting(snapshot)
          // A setting that fails to normalize becomes null; applySetting is launched in
          // service.scope so emit does not wait for it.
          val current = runCatching { normalizeSetting(snapshot.setting) }.getOrNull()
          if (current != expected) {
            service.scope.launch { service.applySetting(expected) }
          }
        }
      }
      2 -> applyConfig(value as SyncRequest)
      3 -> {
        @Suppress("UNCHECKED_CAST")
        scheduleRetry(value as Pair<Connection, Long>)
      }
      4 -> clearDeviceKey(value as Int?)
      5 -> service.statusUpdates.push(value as DeviceStatus)
      6 -> {
        val draft = value as OrderDraft?
        if (draft != null) {
          val orderQueue = service.orderQueue
          // A ticket is queued only for a non-null draft while a printer id is set; placedAt falls
          // back to updatedAt when createdAt is null.
          if (orderQueue.settings.printerId != null) {
            val items = service.cartItems()
            val number = draft.orderNumber
            val orderId = draft.orderId
            val label = draft.label
            val note = draft.note
            val placedAt = draft.createdAt ?: draft.updatedAt
            val lines = items.map { item ->
              val modifiers = item.options.map { option ->
                OrderModifier(option.optionId, option.quantity, option.name)
              }
              OrderLine(item.productId, item.name, item.quantity, modifiers, item.kind == "bundle")
            }
            val queuedAt = KioskClock.now().epochMillis()
            orderQueue.enqueue(
              OrderTicket(
                number, orderId, label, note, placedAt, lines, queuedAt, OrderStatus.PENDING,
                null, null, null, 0, null, emptyList(), 0, null, emptyList()
              )
            )
          }
        }
      }
      7 -> service.onlineState.value = value as Boolean
      else -> sendHeartbeat(value as DeviceCommand)
    }
  }
}
