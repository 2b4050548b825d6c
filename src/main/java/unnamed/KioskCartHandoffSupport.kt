@file:JvmName("StateKt")

package unnamed

import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/*
 * KioskCartHandoffManager's state types and the handoff steps its callers run on it (switchHandoffOwner,
 * startHandoff, refreshHandoff, cancelHandoff, finishHandoff), written from those callers over ServerApi's handoff calls.
 */

/** What KioskCartHandoffManager keeps across restarts: the kiosk and session it works for, and its handoff's id and revision. */
@Serializable
data class PersistedCartState(
    @JvmField val kioskKey: Int? = null,
    @JvmField val sessionKey: String? = null,
    @JvmField val handoffId: Int? = null,
    @JvmField val revision: Long? = null,
)

/** The kept state is this kiosk's, under this session. */
fun matchesKey(state: PersistedCartState, kioskId: Int, sessionKey: String): Boolean =
    state.kioskKey == kioskId && state.sessionKey == sessionKey

/** The handoff the manager works on: the kiosk it belongs to, the server's snapshot, and whether a cancel is under way. */
data class HandoffState(
    @JvmField val key: Int? = null,
    @JvmField val handoff: KioskCartHandoffSnapshot? = null,
    @JvmField val pending: Boolean = false,
) {
    companion object {
        @JvmField val EMPTY = HandoffState()
    }
}

enum class CartStatus { IDLE, SYNCHRONIZING }

/** What KioskCartHandoffManager.cartFlow shows: the kiosk, its handoff, whether one is kept, and the last refusal. */
data class CartSnapshot(
    @JvmField val cart: KioskIdentity? = null,
    @JvmField val handoff: HandoffState = HandoffState.EMPTY,
    @JvmField val hasHandoff: Boolean = false,
    @JvmField val hasRevision: Boolean = false,
    @JvmField val enabled: Boolean = false,
    @JvmField val status: CartStatus = CartStatus.IDLE,
    @JvmField val reason: String? = null,
)

/** A realtime event for the manager (a handoff changed, the connection opened, a resync): the handoff is read again. */
class HandoffListener(private val manager: KioskCartHandoffManager, val kind: Int) : (RealtimeEnvelope) -> Unit {
    override fun invoke(event: RealtimeEnvelope) {
        // On the kiosk's channel (RealtimeClient hands events out by channel) only handoff changes count.
        if (manager.lastRequest == null || (kind == 0 && event.eventType != "cart_handoff.updated")) return
        manager.scope.launch {
            try {
                refreshHandoff(manager)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                manager.reportError(e)
            }
        }
    }
}

/** A failed handoff step (the checkout reports its own): shown as the snapshot's reason, handoff otherwise as it was. */
fun KioskCartHandoffManager.reportError(error: Throwable) {
    KioskCartHandoffManager.updateWithDefaults(this, false, ErrorText.messageOf(error), 1)
}

/** Stops the manager's pending work (the debounced expiry job and the sync). */
fun cancelHandoffJobs(manager: KioskCartHandoffManager) {
    cancelHandoffJob(manager)
    manager.syncJob?.cancel()
    manager.syncJob = null
}

// The handoff's expiry job (moved out of the R8 bag AppUtils): a waiting handoff is read again once it has expired.

/**
 * Cancels the pending debounce job, if there is one. It then clears the field, so
 * resumeCartHandoff always starts from no scheduled job.
 */
fun cancelHandoffJob(manager: KioskCartHandoffManager) {
    val job = manager.debounce
    if (job != null) {
        job.cancel(null)
    }
    manager.debounce = null
}

fun resumeCartHandoff(manager: KioskCartHandoffManager) {
    // Any earlier job is dropped first, so each call replaces the scheduled job rather than
    // adding a second one.
    cancelHandoffJob(manager)
    val orderKey = manager.lastRequest ?: return
    val state = manager.handoffState
    // Scheduling happens only when the manager is initialized, not paused and the handoff is
    // WAITING; otherwise the call ends with no job pending.
    if (manager.disposed || !manager.resumed || state.handoff?.status != KioskCartHandoffStatus.WAITING) {
        return
    }
    if (!manager.matchesOrder(orderKey.kioskId)) {
        return
    }
    val parsed: Result<Instant> =
        try {
            // A missing expiresAt throws inside the try. It is therefore handled like an
            // unparsable expiry and ends in the CART_HANDOFF_EXPIRY_INVALID abort.
            val expiresAt = state.handoff.expiresAtIso ?: throw IllegalArgumentException("Required value was null.")
            Result.success(Instant.parse(expiresAt))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    // parsed holds either the parsed expiry or the caught throwable. Only when
    // it holds no throwable is it used as an Instant.
    if (parsed.exceptionOrNull() == null) {
        val expiry = parsed.getOrThrow()
        val sessionKey = manager.sessionKey
        val count = state.handoff.revision
        if (count != null) {
            val countValue = count.toInt()
            // remaining is the expiry minus the clock's now, in milliseconds. A gap of zero or more
            // gets 1000 added, an already-passed expiry uses 10000, and the result is floored at
            // 1000. For example, 250 gives 1250, -5 gives 10000 and 0 gives 1000.
            val remaining = expiry.toEpochMilliseconds() - (manager.clock.invoke() as Instant).toEpochMilliseconds()
            val delayCandidate = if (remaining >= 0) remaining + 1000 else 10000L
            val delayMs = if (delayCandidate < 1000) 1000L else delayCandidate
            // The job captures the session key, order key and count as they are now. Its handle is
            // kept in debounce so that cancelHandoffJob can stop it.
            manager.debounce = manager.scope.launch { expireHandoff(delayMs, manager, sessionKey, orderKey, countValue) }
            return
        }
        // A WAITING state without a count fails with the required-value message and
        // schedules nothing.
        throw IllegalArgumentException("Required value was null.")
    }
    KioskCartHandoffManager.updateWithDefaults(manager, false, "CART_HANDOFF_EXPIRY_INVALID", 2)
}

/** The expiry job's body: once the handoff has expired, it is read again, if the manager still holds the same one. */
private suspend fun expireHandoff(delayMs: Long, manager: KioskCartHandoffManager, sessionKey: String?, orderKey: KioskIdentity, count: Int) {
    delay(delayMs)
    if (manager.sessionKey != sessionKey || manager.lastRequest != orderKey || manager.handoffState.handoff?.revision?.toInt() != count) return
    try {
        refreshHandoff(manager)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        manager.reportError(e)
    }
}

/** Listens again for the handoff events (and the owner's channel) after the owners were released. */
fun subscribeHandoff(manager: KioskCartHandoffManager) {
    manager.realtimeClient.addListener("cart_handoff.updated", manager.updatedListener)
    manager.realtimeClient.addListener("onOpen", manager.openListener)
    manager.realtimeClient.addListener("__calrorel.realtime.resync_required", manager.resyncListener)
    val kiosk = manager.lastRequest ?: return
    if (manager.subscription == null) {
        manager.realtimeClient.addListener("kiosk:" + kiosk.kioskId, manager.updatedListener)
        manager.subscription = manager.realtimeClient.subscribe("kiosk:" + kiosk.kioskId)
    }
}

/** The manager now works for [kiosk] under [sessionKey]; state kept for another kiosk or session is dropped. */
suspend fun switchHandoffOwner(manager: KioskCartHandoffManager, kiosk: KioskIdentity?, sessionKey: String?) {
    manager.subscription?.let {
        manager.realtimeClient.removeListener(it.channel, manager.updatedListener)
        it.unsubscribe()
    }
    manager.subscription = kiosk?.let {
        manager.realtimeClient.addListener("kiosk:" + it.kioskId, manager.updatedListener)
        manager.realtimeClient.subscribe("kiosk:" + it.kioskId)
    }
    manager.lastRequest = kiosk
    manager.sessionKey = sessionKey
    manager.handoffState = HandoffState.EMPTY
    if (kiosk == null || sessionKey == null) {
        manager.publishState(false, CartStatus.IDLE, null)
        return
    }
    if (!matchesKey(manager.cartStore.flow.value, kiosk.kioskId, sessionKey)) {
        manager.cartStore.emit(PersistedCartState(kiosk.kioskId, sessionKey))
    }
    refreshHandoff(manager)
}

/** Hands the cart over to a phone: the server opens a handoff (its continue URL is shown as a QR) and it waits to be claimed. */
suspend fun startHandoff(manager: KioskCartHandoffManager, cart: KioskCartReference, tableLocator: String?): KioskCartHandoffSnapshot? {
    val kiosk = manager.lastRequest ?: return null
    val claim = ByteArray(32).also { SecureRandom().nextBytes(it) }
    val command = KioskCartHandoffStartCommand(
        cart, tableLocator, Base64.getUrlEncoder().withoutPadding().encodeToString(claim), UUID.randomUUID().toString()
    )
    val started = manager.updatesSignal.withLock { manager.api.createCartHandoff(command) }
    return keepHandoff(manager, kiosk, started.handoff)
}

/** Reads the kiosk's current handoff from the server (waiting, transferred, expired or canceled). */
suspend fun refreshHandoff(manager: KioskCartHandoffManager): KioskCartHandoffSnapshot? {
    val kiosk = manager.lastRequest ?: return null
    manager.publishState(true, CartStatus.SYNCHRONIZING, null)
    val current = manager.refreshSignal.withLock { manager.api.getCurrentCartHandoff() }
    return keepHandoff(manager, kiosk, current.handoff)
}

/** Cancels the waiting handoff at the revision the kiosk last saw; a handoff claimed meanwhile comes back as it is. */
suspend fun cancelHandoff(manager: KioskCartHandoffManager): KioskCartHandoffSnapshot? {
    val kiosk = manager.lastRequest ?: return null
    val handoff = manager.handoffState.handoff ?: return null
    val id = handoff.cartHandoffId ?: return null
    manager.handoffState = manager.handoffState.copy(pending = true)
    manager.publishState(true, CartStatus.SYNCHRONIZING, null)
    val canceled = try {
        manager.dismissSignal.withLock { manager.api.cancelCartHandoff(KioskCartHandoffCancelCommand(id, handoff.revision ?: 0L)) }
    } finally {
        manager.handoffState = manager.handoffState.copy(pending = false)
    }
    return keepHandoff(manager, kiosk, canceled.handoff)
}

/** Ends a handoff the server has closed (transferred, expired or canceled): the kiosk forgets it; a waiting one stays. */
suspend fun finishHandoff(manager: KioskCartHandoffManager): Boolean {
    val kiosk = manager.lastRequest ?: return false
    val status = manager.handoffState.handoff?.status ?: return false
    if (status == KioskCartHandoffStatus.WAITING) return false
    keepHandoff(manager, kiosk, null)
    return true
}

/** Keeps what the server answered, if the manager still works for [kiosk], and shows it. */
private suspend fun keepHandoff(manager: KioskCartHandoffManager, kiosk: KioskIdentity, handoff: KioskCartHandoffSnapshot?): KioskCartHandoffSnapshot? {
    if (manager.lastRequest != kiosk) return null
    manager.handoffState = HandoffState(kiosk.kioskId, handoff, false)
    manager.cartStore.emit(manager.cartStore.flow.value.copy(handoffId = handoff?.cartHandoffId, revision = handoff?.revision))
    manager.publishState(true, CartStatus.IDLE, null)
    resumeCartHandoff(manager)
    return handoff
}
