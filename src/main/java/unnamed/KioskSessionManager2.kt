/*
 * Serializes kiosk session binds behind one mutex and answers whether a bound kiosk may act for a
 * given revision. bindSession skips a bind equal to the current one. Otherwise it releases the
 * current owner and realtime link, resets or rescopes the carts, then switches ownership,
 * re-checking the connection holder's live token, pairing time and revision along the way.
 * sessionState holds the outcome. The query methods compare it with the private owner fields and
 * that live context, and some also require an idle cart handoff and QR payment counter.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.cancellation.CancellationException

class KioskSessionManager(
    private val connectionHolder: ConnectionHolder,
    private val carts: CartStore,
    private val handoffManager: KioskCartHandoffManager,
    private val qrPayments: QrPaymentRepository,
    private val realtime: RealtimeClient,
    private val ownership: KioskOwnershipController,
) {
    /**
     * owner, boundRevision and boundCredential are set together only after a complete bind and
     * cleared together before each new one.
     */
    private var owner: KioskIdentity? = null
    private var boundRevision: Long? = null
    var boundCredential: String? = null
    var stopped = false
    val mutex = Mutex()
    private val sessionTokenState = MutableStateFlow<String?>(connectionHolder.getSessionToken())
    val revisionState = MutableStateFlow(0L)
    private val bindingState = MutableStateFlow(false)
    private val bindingFlow = bindingState.asStateFlow()
    val sessionState = MutableStateFlow(KioskSessionBinding())
    private val sessionFlow = sessionState.asStateFlow()
    /**
     * Example: lastRevision 3 and a call with revision 4 sets revisionChanged; if resetCarts then
     * throws, the flag stays set and the next call resets again.
     */
    private var lastRevision = connectionHolder.manager.revision
    /**
     * Starts true when the holder has no session token, so the first bind resets the carts.
     */
    private var revisionChanged = connectionHolder.getSessionToken() == null
    var reportOnBind = true

    // Waits until no other caller holds the session lock.
    suspend fun start() {
        mutex.withLock {
        }
    }

    suspend fun bindSession(inputKiosk: KioskIdentity?, inputSessionId: String?, inputCredential: String?, sessionRevision: Long) {
        val cartStore = carts
        mutex.withLock {
            if (stopped) {
                return
            }
            revisionChanged = revisionChanged || sessionRevision != lastRevision
            // Either nothing is given, or a kiosk together with a non-blank session id and credential.
            val isValidInput = if (inputKiosk == null && inputSessionId == null && inputCredential == null) {
                true
            } else {
                inputKiosk != null &&
                    inputSessionId != null &&
                    !inputSessionId.isBlank() &&
                    inputCredential != null &&
                    !inputCredential.isBlank()
            }
            // Invalid input is treated as no kiosk, id or credential, so it takes the unbind path
            // but keeps the KIOSK_SESSION_INVALID code set below.
            val kiosk = inputKiosk.takeIf { isValidInput }
            val sessionId = inputSessionId.takeIf { isValidInput }
            val credential = inputCredential.takeIf { isValidInput && kiosk != null }
            // Example: kiosk id K1 with credential abc gives kiosk:K1:credential:abc;
            // requireNotNull holds because a kiosk only survives validation with a non-blank
            // credential.
            val cartScopeKey = kiosk?.let { activeKiosk ->
                "kiosk:${activeKiosk.kioskId}:credential:${requireNotNull(credential)}"
            }
            if (isValidInput) {
                // A repeat call changes nothing when owner, token, credential, cart scope and
                // revision all still match. For an empty bind it also needs empty carts and the
                // default binding, which a successful empty bind leaves.
                val isEquivalentSession = !revisionChanged &&
                    owner == kiosk &&
                    sessionTokenState.value == sessionId &&
                    boundCredential == credential &&
                    cartStore.scopeKey == cartScopeKey &&
                    (kiosk != null || cartStore.carts.value.values.all { it.items.isEmpty() }) &&
                    (
                        if (kiosk == null) {
                            sessionState.value == KioskSessionBinding()
                        } else {
                            sessionState.value.isBound && sessionState.value.sessionRevision == sessionRevision
                        }
                        )
                if (isEquivalentSession) {
                    return
                }
            }

            // Publishing the candidate first shows readers an unbound state during the teardown
            // and cart work below.
            sessionState.value = buildSessionState(kiosk, sessionId, credential, sessionRevision, errorCode = "KIOSK_SESSION_INVALID".takeIf { !isValidInput })
            realtime.disconnect()
            // Ownership is released before anything else, so a later failure never leaves the
            // previous kiosk owning the session.
            val isUnbound = ownership.switchOwner(null, null)
            bindingState.value = false
            owner = null
            boundRevision = null
            boundCredential = null
            if (!isUnbound) {
                sessionTokenState.value = null
                realtime.disconnect()
                sessionState.value = buildSessionState(
                    kiosk,
                    sessionId,
                    credential,
                    sessionRevision,
                    errorCode = "KIOSK_SESSION_BIND_FAILED",
                )
                return
            }
            // CancellationException is rethrown so cancellation still propagates; any other cart
            // error ends the bind with ErrorText's message as the code.
            try {
                if (revisionChanged || kiosk == null) {
                    cartStore.resetCarts()
                    lastRevision = sessionRevision
                    revisionChanged = false
                }
                kiosk?.let { carts.switchCredential(cartScopeKey) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val errorCode = ErrorText.messageOf(e)
                sessionTokenState.value = null
                realtime.disconnect()
                sessionState.value = buildSessionState(kiosk, sessionId, credential, sessionRevision, errorCode)
                return
            }

            // The live context is read again after cart work; a mismatch ends the bind with
            // KIOSK_SESSION_CHANGED, or with no code once stopped.
            if (stopped || !matchesSession(kiosk, sessionId, credential, sessionRevision)) {
                sessionTokenState.value = null
                realtime.disconnect()
                sessionState.value = KioskSessionBinding(errorCode = "KIOSK_SESSION_CHANGED".takeIf { !stopped })
                return
            }
            sessionTokenState.value = sessionId
            if (!isValidInput) {
                return
            }
            // On failure ownership is released again and the bind reports
            // KIOSK_SESSION_BIND_FAILED.
            if (!ownership.switchOwner(kiosk, credential)) {
                sessionTokenState.value = null
                realtime.disconnect()
                ownership.switchOwner(null, null)
                realtime.disconnect()
                sessionState.value = buildSessionState(
                    kiosk,
                    sessionId,
                    credential,
                    sessionRevision,
                    errorCode = "KIOSK_SESSION_BIND_FAILED",
                )
                return
            }
            if (!stopped && matchesSession(kiosk, sessionId, credential, sessionRevision)) {
                owner = kiosk
                boundRevision = sessionRevision
                boundCredential = credential
                // For an empty bind this equals KioskSessionBinding(), which the equivalence check
                // expects next time.
                sessionState.value = KioskSessionBinding(kiosk = kiosk, isBound = kiosk != null, sessionRevision = sessionRevision.takeIf { kiosk != null }, errorCode = null)
                realtime.refresh()
                if (reportOnBind && kiosk != null) {
                    ownership.activate()
                }
                return
            }
            // Reached when the context changed during the owner switch, so the new owner is
            // released.
            sessionTokenState.value = null
            realtime.disconnect()
            ownership.switchOwner(null, null)
            sessionState.value = KioskSessionBinding(errorCode = "KIOSK_SESSION_CHANGED".takeIf { !stopped })
        }
    }

    /**
     * Waits for a running bind. An unbound state passes only if it carries the expected revision,
     * which only buildSessionState's candidate does; the default binding has no revision.
     */
    suspend fun isSessionActive(expectedRevision: Long): Boolean {
        return mutex.withLock {
            if (stopped) {
                return@withLock false
            }
            val state = sessionState.value
            if (state.sessionRevision != expectedRevision || connectionHolder.manager.revision != expectedRevision) {
                return@withLock false
            }
            if (!state.isBound) {
                return@withLock true
            }
            val activeKiosk = state.kiosk ?: return@withLock false
            val handoff = handoffManager.cartFlow.value as CartSnapshot
            val counter = qrPayments.state.value
            handoff.cart == activeKiosk &&
                handoff.enabled &&
                // No handoff in hand (the manager keeps its kiosk's key once it has checked).
                handoff.handoff.handoff == null && !handoff.handoff.pending &&
                counter.kiosk == activeKiosk &&
                counter.isSynchronized &&
                !counter.hasPendingCommand &&
                counter.receipt == null &&
                !counter.hasPendingAcknowledgement &&
                !counter.hasPendingOrderEvents
        }
    }

    /**
     * Does not take the lock or touch sessionState.
     */
    fun bumpRevision() {
        revisionState.value++
        bindingState.value = false
    }

    /**
     * This compares against the live context: the connection, getSessionToken() as session id,
     * getPairedAt() as credential, and the revision.
     */
    fun matchesSession(
        kiosk: KioskIdentity?,
        sessionId: String?,
        credential: String?,
        sessionRevision: Long,
    ): Boolean {
        // Null matches only null, so an empty bind needs the holder to have no connection, token
        // or pairing time.
        return connectionHolder.pairing.value.connection == kiosk &&
            connectionHolder.getSessionToken() == sessionId &&
            connectionHolder.getPairedAt() == credential &&
            connectionHolder.manager.revision == sessionRevision
    }

    /**
     * The cheap revision check comes first; requireOwner's IllegalStateException becomes null.
     */
    fun getOwnerForRevision(expectedRevision: Long): KioskIdentity? {
        val current = sessionState.value
        if (!current.isBound || current.sessionRevision != expectedRevision) {
            return null
        }
        return try {
            requireOwner(expectedRevision)
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * Same checks as requireOwner, but without an expected revision or the paired-connection
     * comparison.
     */
    fun isBound(): Boolean {
        val current = sessionState.value
        if (!current.isBound) {
            return false
        }
        val activeKiosk = current.kiosk ?: return false
        if (activeKiosk != owner) {
            return false
        }
        val sessionId = sessionTokenState.value
        if (sessionId.isNullOrBlank() || connectionHolder.getSessionToken() != sessionId) {
            return false
        }
        val credential = boundCredential
        if (credential.isNullOrBlank() || connectionHolder.getPairedAt() != credential) {
            return false
        }
        return boundRevision == connectionHolder.manager.revision
    }

    /**
     * check throws with the first failing message, so order decides the error: a matching revision
     * with no bound owner gives KIOSK_SESSION_NOT_READY.
     */
    fun requireOwner(expectedRevision: Long): KioskIdentity {
        val current = sessionState.value
        check(current.sessionRevision == expectedRevision) { "KIOSK_SESSION_REVISION_MISMATCH" }
        val activeKiosk = current.kiosk
        check(current.isBound && activeKiosk != null && owner == activeKiosk) { "KIOSK_SESSION_NOT_READY" }
        check(connectionHolder.pairing.value.connection == activeKiosk) { "KIOSK_SESSION_OWNER_MISMATCH" }
        val sessionId = sessionTokenState.value
        val credential = boundCredential
        check(!sessionId.isNullOrBlank() && connectionHolder.getSessionToken() == sessionId) { "KIOSK_SESSION_CREDENTIAL_MISMATCH" }
        check(!credential.isNullOrBlank() && connectionHolder.getPairedAt() == credential && boundRevision == connectionHolder.manager.revision) { "KIOSK_SESSION_CREDENTIAL_MISMATCH" }
        return activeKiosk
    }

    /**
     * Stricter than isSessionActive: it needs a bound owner, no card or QR payment, and no
     * acknowledgement awaiting cart resolution. It reads without the lock.
     */
    fun getVerifiedOwner(expectedRevision: Long): KioskIdentity? {
        val owner = getOwnerForRevision(expectedRevision) ?: return null
        val handoff = handoffManager.cartFlow.value as CartSnapshot
        val counter = qrPayments.state.value
        return owner.takeIf {
            handoff.cart == owner &&
                handoff.enabled &&
                // No handoff in hand (the manager keeps its kiosk's key once it has checked).
                handoff.handoff.handoff == null && !handoff.handoff.pending &&
                counter.kiosk == owner &&
                counter.isSynchronized &&
                !counter.hasPendingCommand &&
                counter.receipt == null &&
                counter.cardPayment == null &&
                counter.qrPayment == null &&
                !counter.acknowledgementNeedsCartResolution &&
                !counter.hasPendingAcknowledgement &&
                !counter.hasPendingOrderEvents
        }
    }

    /**
     * Example: a kiosk with a blank credential yields KioskSessionBinding(errorCode = errorCode);
     * only complete, live-matching input keeps the kiosk and revision.
     */
    fun buildSessionState(
        kiosk: KioskIdentity?,
        sessionId: String?,
        credential: String?,
        sessionRevision: Long,
        errorCode: String?,
    ): KioskSessionBinding {
        return if (
            kiosk == null ||
            sessionId.isNullOrBlank() ||
            credential.isNullOrBlank() ||
            !matchesSession(kiosk, sessionId, credential, sessionRevision)
        ) {
            KioskSessionBinding(errorCode = errorCode)
        } else {
            KioskSessionBinding(
                kiosk = kiosk,
                isBound = false,
                sessionRevision = sessionRevision,
                errorCode = errorCode,
            )
        }
    }
}

/** The manager's binding: the kiosk bound (or being bound), whether the bind finished, its revision and the last error code. */
data class KioskSessionBinding(
    val kiosk: KioskIdentity? = null,
    val isBound: Boolean = false,
    val sessionRevision: Long? = null,
    val errorCode: String? = null,
)
