/*
 * Acts as one flow collector whose mode, fixed at construction, decides which value type emit
 * expects and where it goes on the shared KioskSession. Each mode casts the emitted value once,
 * then either writes it into a state holder on the session or hands it to a helper such as
 * applyHostStatus, applyOrder, handlePair or onLanSlot. Every instance built over the same session
 * reads and writes the same registries, timers, wizard and payment options through host. A value
 * of the wrong type for the mode fails at its cast with ClassCastException.
 */
package unnamed

import java.security.KeyStore
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * mode is read on every emit and again inside handlePair. Modes 0 to 12 each have a branch, and
 * any other mode treats its value as a profile pair.
 */
class KioskSessionSync(val host: KioskSession, val mode: Int) : FlowCollector<Any?> {

    /**
     * Flushes the outbox only when the device is registered and at least one order is pending, so
     * nothing is sent before registration.
     */
    suspend fun retryPending() {
        val session = this.host
        if (session.deviceRegistry.state.value.registered && session.orders.pending.isNotEmpty()) {
            session.outbox.flush()
        }
    }

    suspend fun applyHostStatus(status: HostStatus) {
        val session = this.host
        val config = status.config
        val endpoint = status.endpoint
        // The host link gets a config only when config, endpoint and the config's till are all
        // present, and is configured with null otherwise.
        val linkConfig = if (config != null && endpoint != null && config.till != null) {
            val venue = config.venue
            HostLinkConfig(
                config.till!!.id,
                config.siteId,
                venue.id,
                venue.timezone,
                resolveLocale(config.locale),
                endpoint
            )
        } else {
            null
        }
        session.hostLink.configure(linkConfig)

        session.hostStatus.value = status
        val picker = session.languagePicker
        val languages = status.config?.languages
        // Defaults to true when the config or its display section is absent.
        val showLanguages = status.config?.display?.showLanguages ?: true
        // Entries that normalizeLanguage maps to null are dropped, and results that differ only in
        // case keep their first occurrence; for example, normalized values "en", "EN", "de" become
        // ["en", "de"].
        val normalized = (languages ?: emptyList<String>())
            .mapNotNull { normalizeLanguage(it) }
            .distinctBy { it.lowercase(Locale.ROOT) }
        // Records whether the config listed languages at all, so an empty list from the config is
        // told apart from no list.
        val fromConfig = languages != null
        // Returns the same instance when nothing differs, so collectors of the picker state see no
        // new value for a repeated status.
        picker.state.update { current ->
            if (current.languages != normalized ||
                current.fromConfig != fromConfig ||
                current.showLanguages != showLanguages
            ) {
                current.copy(fromConfig = fromConfig, showLanguages = showLanguages, languages = normalized)
            } else {
                current
            }
        }

        val till = status.config?.till
        if (till != null) {
            val binding = session.tillBinding
            val id = till.id
            val name = till.name
            // changed is handed to the TillChange update, and the listener is told only if the
            // flag comes back set.
            val changed = Ref.BooleanRef()
            binding.update(TillChange(id, name, changed, 2))
            if (changed.element) {
                (binding.listener as TillListener?)?.onTillChanged(id)
            }
        }
    }

    /**
     * A null order does nothing. An order without payment becomes a pending basket, and only when
     * the order service already has a session. A paid order goes to the relay and bumps
     * ordersVersion.
     */
    suspend fun applyOrder(activeOrder: ActiveOrder?): Any? {
        val kioskSession = this.host
        if (activeOrder == null) {
            return Unit
        }
        if (activeOrder.payment == null) {
            val service = kioskSession.orderService
            if ((service.sessionState as OrderSessionState).session == null) {
                return Unit
            }
            val cartLines = kioskSession.cartLines()
            // The pickup time falls back to the order's creation time when none is set.
            val pickupAt = activeOrder.pickupAt ?: activeOrder.createdAt
            val groups = cartLines.map { line ->
                val items = line.modifiers.map { modifier ->
                    BasketItem(modifier.id, modifier.quantity, modifier.name)
                }
                BasketGroup(line.productId, line.name, line.quantity, items, line.type == "bundle")
            }
            // The basket's own timestamp is the current clock time, not the order's createdAt.
            val createdAt = ClockSource.system.now().toEpochMillis()
            val basket = Basket(
                activeOrder.number,
                activeOrder.uuid,
                activeOrder.customerName,
                activeOrder.customerPhone,
                pickupAt,
                groups,
                createdAt,
                BasketStatus.PENDING,
                null,
                null,
                null,
                0,
                null,
                emptyList<Any?>(),
                0,
                null,
                emptyList<Any?>()
            )
            // Returns the result of save, and ordersVersion is not bumped on this path.
            return service.save(basket)
        }
        kioskSession.orderRelay.submit(activeOrder)

        val ordersVersion = kioskSession.ordersVersion
        // Incremented by one on each relay submission, for example 5 becomes 6, so observers of
        // the version always see a new value.
        val value = ordersVersion.value + 1L
        ordersVersion.value = value
        return Unit
    }

    /**
     * Registers the pairing event with this device's id, name and registration time, and only then
     * refreshes the LAN status so the refresh sees the new registration.
     */
    suspend fun registerPairing(pairing: Pairing) {
        val session = this.host
        val identity = session.identity
        session.deviceRegistry.register(
            pairing.event,
            identity.deviceId(),
            identity.deviceName(),
            identity.info.registeredAt
        )
        session.lanStatus.refresh()
    }

    suspend fun handlePair(pair: Pair<*, *>) {
        val session = this.host
        when (this.mode) {
            4 -> {
                // The clock event is recorded, pushed, then queued as a task, in that order, all
                // with the same timestamp.
                val event = pair.first as ClockEvent
                val at = (pair.second as Number).toLong()
                session.clockLog.record(event, at)
                session.clockSync.push(event, at)
                val queue = session.clockQueue
                queue.post(ClockTask(event, queue, at))
            }

            else -> {
                val profile = pair.first as RemoteProfile?
                val apply = pair.second as Boolean
                // A null profile returns before anything is applied.
                if (profile == null) {
                    return
                }
                // A profile with no cabinet form also returns without being applied.
                val cabinet = cabinetProfileOf(profile) ?: return
                // The wizard is steered only when apply is true; the profile itself is applied
                // below either way.
                if (apply) {
                    val wizard = session.setupWizard
                    val wizardState = wizard.state
                    val tillKind = cabinet.tillKind
                    val tillMode = cabinet.tillMode
                    val current = wizard.uiState.value
                    // Steering happens only while the wizard is active in the MODE step and no
                    // profile has been followed yet.
                    if (current.active && current.mode == SetupMode.MODE && !wizard.profileApplied) {
                        val ownTill = TillMode.OWN_TILL
                        // OWN_TILL is followed only once the wizard already holds an own till.
                        // profileApplied is set before any step, so a later profile does not steer
                        // again.
                        if (tillMode != ownTill || wizard.ownTill != null) {
                            wizard.profileApplied = true
                            EventLog.log(
                                "setup",
                                "following the cabinet profile " + cabinet.name + ": " + tillMode + ", till " + tillKind
                            )
                            val none = TillKind.NONE
                            // branches follow the declaration order of the till mode and till kind
                            when (tillMode.ordinal) {
                                0 -> when (tillKind.ordinal) {
                                    0 -> {
                                        val bridgeId = cabinet.bridgeId
                                        // With no bridge id the till setup starts by hand; with
                                        // one, the state switches to bridge search and a step is
                                        // launched with that id.
                                        if (bridgeId == null) {
                                            wizard.startTillSetup(TillKind.WINDOWS)
                                        } else {
                                            val next = wizard.currentState(true).copy(
                                                mode = SetupMode.BRIDGE_SEARCH,
                                                searchingBridge = true
                                            )
                                            wizardState.value = next
                                            wizard.launchStep(SetupStep(wizard, bridgeId, null, 4))
                                        }
                                    }

                                    1 -> {
                                        val quickRestoId = cabinet.quickRestoId
                                        // Same pattern as the branch above, using the cabinet's
                                        // quickRestoId.
                                        if (quickRestoId == null) {
                                            wizard.startTillSetup(TillKind.QUICK_RESTO)
                                        } else {
                                            val next = wizard.currentState(true).copy(
                                                mode = SetupMode.QUICK_RESTO
                                            )
                                            wizardState.value = next
                                            wizard.launchStep(SetupStep(wizard, quickRestoId, null, 5))
                                        }
                                    }

                                    2 -> wizard.selectMode(TillMode.WITH_TILL, none)
                                    else -> throw NoWhenBranchMatchedException()
                                }

                                1 -> wizard.selectTillMode(ownTill)
                                2 -> wizard.selectMode(TillMode.MENU_ONLY, none)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
                // The profile is applied with false. Cancellation is rethrown so the collecting
                // coroutine still stops, while any other failure is only logged under "setup".
                try {
                    session.applyProfile(profile, false)
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (th: Throwable) {
                    EventLog.log(
                        "setup",
                        "\u043f\u0440\u043e\u0444\u0438\u043b\u044c \u043d\u0435 \u043f\u0440\u0438\u043c\u0435\u043d\u0451\u043d: " +
                            th.message
                    )
                }
            }
        }
    }

    /**
     * A null slot wipes the stored LAN key and LAN prefs, but only when the device has no id yet.
     * With an id, a null slot does nothing. A non-null slot re-registers and syncs.
     */
    suspend fun onLanSlot(slot: Int?) {
        if (slot == null) {
            val session = this.host
            val deviceId = session.identity.deviceId()
            if (deviceId == null || deviceId.length == 0) {
                val bridge = this.host.lanBridge
                val key = bridge.keyProvider.get()
                if (key != null) {
                    // Locks on the key object so the deletion does not interleave with other code
                    // that synchronizes on the same key.
                    synchronized(key) {
                        try {
                            val keyStore = KeyStore.getInstance("AndroidKeyStore")
                            // AndroidKeyStore must be loaded, here with null parameters, before
                            // entries can be deleted.
                            keyStore.load(null)
                            keyStore.deleteEntry("calrorel-kiosk-lan-key")
                        } catch (e: Throwable) {
                            // a key that cannot be deleted is left as it is
                        }
                    }
                }
                bridge.prefs.remove("kiosk.lan.device_key_registered")
                bridge.prefs.remove("kiosk.lan.till_bridges")
                // The cached bridges and last sync time are cleared together with the prefs.
                bridge.bridges = null
                bridge.lastSyncAt = 0L
            }
            return
        }
        this.host.lanBridge.register(false)
        // Sync runs after register, with 0L as its argument.
        this.host.lanBridge.sync(0L)
    }

    override suspend fun emit(value: Any?) {
        val session = this.host
        when (this.mode) {
            0 -> registerPairing(value as Pairing)

            1 -> {
                val pair = value as Pair<*, *>
                // The pair is (enabled, timeout). Disabled stops the timer, and enabled with a
                // timeout starts it.
                val timer = session.idleTimer
                val enabled = pair.first as Boolean
                val timeout = pair.second as Int?
                if (!enabled) {
                    timer.stop()
                } else if (timeout == null) {
                    val state = timer.state
                    timer.job?.cancel(null)
                    timer.job = null
                    timer.deadline = null
                    if (state.value.phase != IdleTimerPhase.EXPIRED) {
                        state.value = IdleTimerState()
                    }
                } else {
                    timer.start()
                }
            }

            2 -> {
                (value as Number).toLong()
                session.logEvent("visitor_reset")
                val visitFlow = session.visitFlow
                val draft = visitFlow.draft
                // Both checks are taken before the update so the reset rule below uses one
                // snapshot of the cart.
                val hasCustomer = draft.cartStore.cart.value.customer != null
                val hasItems = draft.hasItems()
                draft.state.update { current ->
                    val step = current.step.ordinal
                    // Step ordinal 0 is never reset, and ordinals 6 and 7 always are. Any other
                    // step is reset only when there is neither a customer nor items; for example,
                    // ordinal 3 with items in the cart is kept.
                    if (step != 0 && (step == 6 || step == 7 || !hasCustomer && !hasItems)) {
                        OrderState()
                    } else {
                        current
                    }
                }
                val relay = visitFlow.relay
                // The relay is reset only when its link is not busy.
                if (!relay.link.isBusy()) {
                    relay.reset()
                }
                session.checkout.clear()
                // The idle timer is stopped only when the cart has no visitor.
                if (visitorOf(session.cartStore.cart.value) == null) {
                    session.idleTimer.stop()
                }
                session.languagePicker.reset()
                val config = session.hostMonitor.state.value.config
                if (config != null) {
                    val language = defaultLanguage(config)
                    val locale = config.locale
                    // A locale that fails to resolve counts as null, so it differs from the
                    // default language and triggers a restore.
                    val current = runCatching { resolveLocale(locale) }.getOrNull()
                    if (current != language) {
                        // The language restore is launched on the session scope with mode 0, so
                        // emit does not wait for it.
                        session.scope.launch(block = VisitLanguageRestorer(session, language, 0))
                    }
                }
            }

            3 -> applyHostStatus(value as HostStatus)

            4 -> handlePair(value as Pair<*, *>)

            5 -> onLanSlot(value as Int?)

            6 -> {
                val status = value as TerminalStatus
                session.terminalStatus.value = status
            }

            7 -> applyOrder(value as ActiveOrder?)

            8 -> {
                val online = value as Boolean
                session.lanOnline.value = online
            }

            // Only the CARD entry is set. An empty map becomes a single-entry map, and otherwise a
            // copy keeps insertion order; for example, {CASH: a} becomes {CASH: a, CARD: b}. A new
            // map is assigned rather than changing the old one.
            9 -> {
                val channel = value as PaymentChannel
                val options = session.paymentOptions
                val method = PaymentMethod.CARD
                val methods = options.methods
                val updated: Map<PaymentMethod, PaymentChannel>
                if (methods.isEmpty()) {
                    updated = Collections.singletonMap(method, channel)
                } else {
                    val copy = LinkedHashMap(methods)
                    copy.put(method, channel)
                    updated = copy
                }
                options.methods = updated
                options.refresh(false)
            }

            // An order counts as in progress when it is past DRAFT and AWAITING_PAYMENT and not
            // closed. Options are refreshed unless the order was and still is in progress; for
            // example, false to true refreshes, and true to true does not.
            10 -> {
                value as List<*>
                val options = session.paymentOptions
                val orders = session.orders
                val order = orders.currentOrder()
                val lines = orders.lines()
                val wasInProgress = options.orderInProgress
                var inProgress = false
                if (order != null) {
                    val status = order.status
                    if (status != OrderStatus.DRAFT && status != OrderStatus.AWAITING_PAYMENT && !order.isClosed()) {
                        inProgress = true
                    }
                }
                options.orderInProgress = inProgress
                options.orderLines = lines
                if (!inProgress || !wasInProgress) {
                    options.refresh(true)
                }
            }

            // A null route is ignored. Failures other than cancellation are logged under "engine",
            // and cancellation is rethrown.
            11 -> {
                val route = value as List<*>?
                if (route != null) {
                    try {
                        session.orderRelay.updateRoute(route)
                    } catch (cancellationException: CancellationException) {
                        throw cancellationException
                    } catch (th: Throwable) {
                        EventLog.log(
                            "engine",
                            "\u043c\u0430\u0440\u0448\u0440\u0443\u0442 Quick Resto: " + th.message
                        )
                    }
                }
            }

            12 -> {
                value as List<*>
                retryPending()
            }

            else -> handlePair(value as Pair<*, *>)
        }
    }
}
