/*
 * Binds a kiosk session to a channel binder and the realtime client and answers whether the bound
 * session is still current and ready. bindSession, under sessionMutex, validates the kiosk, token
 * and credential triple, unbinds, resets or activates the realtime cache for an owner key, and
 * rebinds. It records the bound kiosk, revision and credential only if the session store still
 * matches at the end. The query methods compare those recorded values and boundToken against the
 * store on every call, so any store change after binding makes them report unbound; the readiness
 * checks also need the connection monitor and status repository to agree.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class KioskSessionManager(
    private val sessionStore: KioskSessionStore,
    private val cacheStore: KioskRealtimeStore,
    private val connectionMonitor: KioskConnectionMonitor,
    private val statusRepository: KioskStatusRepository,
    private val client: RealtimeClient,
    private val binder: KioskChannelBinder,
) {
    private val sessionMutex = Mutex()
    /**
     * Starts with the store's token, but the other bound fields start null, so isBound stays false
     * until a bind succeeds.
     */
    private val boundToken = MutableStateFlow(sessionStore.accessToken())
    val revisionFlow = MutableStateFlow(0L)

    private val statusFlow = MutableStateFlow(false)
    val status: StateFlow<Boolean> = statusFlow.asStateFlow()

    private val sessionFlow = MutableStateFlow(KioskSessionState())
    val session: StateFlow<KioskSessionState> = sessionFlow.asStateFlow()

    /**
     * Revision the cache was last reset for; a bind with another revision sets resetRequired.
     */
    private var lastSessionRevision: Long = sessionStore.snapshot.revision
    /**
     * Without a token at start, the first bind clears the cache.
     */
    private var resetRequired: Boolean = sessionStore.accessToken() == null
    /**
     * When true, a successful bind with a kiosk also calls binder.refresh.
     */
    var refreshOnBind: Boolean = true
    /**
     * While true, bindSession returns at once or ends unbound without an error code, and isReady
     * reports false.
     */
    var closing: Boolean = false

    private var boundKiosk: LoginErrorCode? = null
    private var boundRevision: Long? = null
    private var boundCredential: String? = null

    /**
     * True only when the session is bound to the kiosk recorded at bind time and the store's
     * token, credential id and snapshot revision still equal the bound values; blank token or
     * credential fails.
     */
    fun isBound(): Boolean {
        val value = session.value
        if (value.bound) {
            val kiosk = value.kiosk
            if (kiosk != null && kiosk == boundKiosk) {
                val token = boundToken.value
                if (token != null && !token.isBlank() && sessionStore.accessToken() == boundToken.value) {
                    val credential = boundCredential
                    if (credential != null && !credential.isBlank() && sessionStore.credentialId() == boundCredential) {
                        val revision = boundRevision
                        if (revision != null && sessionStore.snapshot.revision == revision) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    // Waits until any running session update has released the lock.
    suspend fun awaitIdle() {
        sessionMutex.withLock { }
    }

    /**
     * Also reports status false until a later bind sets it.
     */
    fun bumpRevision() {
        revisionFlow.value = revisionFlow.value + 1L
        statusFlow.value = false
    }

    /**
     * Same checks as requireChannel, but returns null instead of throwing; an unbound session or
     * another revision gives null.
     */
    fun getActiveChannel(revision: Long): LoginErrorCode? {
        val value = session.value
        if (value.bound && value.revision == revision) {
            return try {
                requireChannel(revision)
            } catch (e: IllegalStateException) {
                null
            }
        }
        return null
    }

    /**
     * Checks run in order, so session revision 5 asked for 6 fails with the revision code even
     * when unbound.
     */
    fun requireChannel(revision: Long): LoginErrorCode {
        val value = session.value
        if (value.revision != revision) {
            fail("KIOSK_SESSION_REVISION_MISMATCH")
        }
        val kiosk = value.kiosk
        if (!value.bound || kiosk == null || boundKiosk != kiosk) {
            fail("KIOSK_SESSION_NOT_READY")
        }
        // The store must still hold the same kiosk, not only the session flow.
        if (sessionStore.state.value.kiosk != kiosk) {
            fail("KIOSK_SESSION_OWNER_MISMATCH")
        }
        val token = boundToken.value
        if (token != null && !token.isBlank() && sessionStore.accessToken() == boundToken.value) {
            val credential = boundCredential
            if (credential != null && !credential.isBlank() && sessionStore.credentialId() == boundCredential) {
                val bound = boundRevision
                if (bound != null && sessionStore.snapshot.revision == bound) {
                    return kiosk
                }
            }
        }
        fail("KIOSK_SESSION_CREDENTIAL_MISMATCH")
    }

    /**
     * Beyond an active channel, needs a connected monitor and a ready status for that kiosk with
     * nothing loading, failed, pending or processing; unlike isReady it does not look at
     * refreshing or locked.
     */
    fun getReadyChannel(revision: Long): LoginErrorCode? {
        val channel = getActiveChannel(revision)
        if (channel != null) {
            val connection = connectionMonitor.state.value
            val kioskStatus = statusRepository.status.value
            if (connection.kiosk == channel && connection.isReady) {
                if (connection.status == ConnectionStatus.Connected && kioskStatus.kiosk == channel &&
                    kioskStatus.ready && !kioskStatus.loading && kioskStatus.error == null &&
                    kioskStatus.pendingRequest == null && kioskStatus.pendingResult == null &&
                    !kioskStatus.processing
                ) {
                    return channel
                }
            }
        }
        return null
    }

    suspend fun isReady(revision: Long): Boolean {
        // Taking sessionMutex means a bind in progress is never seen half done. An unbound session
        // whose revisions match counts as ready: not closing, revision 3 in session and store,
        // bound false gives true.
        return sessionMutex.withLock {
            val value = session.value
            var ready = true
            if (!closing) {
                if (value.revision == revision && sessionStore.snapshot.revision == revision) {
                    if (value.bound) {
                        val kiosk = value.kiosk
                        if (kiosk != null) {
                            val connection = connectionMonitor.state.value
                            val kioskStatus = statusRepository.status.value
                            if (connection.kiosk == kiosk && connection.isReady) {
                                if (connection.status != ConnectionStatus.Connected || kioskStatus.kiosk != kiosk ||
                                    !kioskStatus.ready || kioskStatus.loading || kioskStatus.error != null ||
                                    kioskStatus.refreshing || kioskStatus.locked
                                ) {
                                    ready = false
                                }
                            } else {
                                ready = false
                            }
                        } else {
                            ready = false
                        }
                    }
                } else {
                    ready = false
                }
            } else {
                ready = false
            }
            ready
        }
    }

    /**
     * Returning Nothing lets the compiler treat each failed check as the end of the method.
     */
    private fun fail(message: String): Nothing {
        throw IllegalStateException(message)
    }

    /**
     * expectedKiosk is compared with the store's access token and responseKiosk with its
     * credential id.
     */
    fun matchesSession(
        kiosk: LoginErrorCode?,
        expectedKiosk: String?,
        responseKiosk: String?,
        responseRevision: Long,
    ): Boolean {
        return sessionStore.state.value.kiosk == kiosk
            && sessionStore.accessToken() == expectedKiosk
            && sessionStore.credentialId() == responseKiosk
            && sessionStore.snapshot.revision == responseRevision
    }

    /**
     * Callers pass an error code or null as token. Only a complete, non-blank triple still
     * matching the store keeps kiosk and revision, unbound; anything else gives a default state
     * carrying just the error.
     */
    fun buildSessionState(
        kiosk: LoginErrorCode?,
        expectedKiosk: String?,
        responseKiosk: String?,
        responseRevision: Long,
        token: String?,
    ): KioskSessionState {
        if (kiosk != null && expectedKiosk != null && !expectedKiosk.isBlank() && responseKiosk != null &&
            !responseKiosk.isBlank() && matchesSession(kiosk, expectedKiosk, responseKiosk, responseRevision)
        ) {
            return KioskSessionState(kiosk, false, responseRevision, token)
        }
        return KioskSessionState(error = token)
    }

    suspend fun bindSession(
        kiosk: LoginErrorCode?,
        expectedKiosk: String?,
        responseKiosk: String?,
        responseRevision: Long,
    ) {
        sessionMutex.withLock {
            if (closing) return
            // A new revision means the cache belongs to an older session and must be reset.
            if (responseRevision != lastSessionRevision) {
                resetRequired = true
            }
            var currentKiosk = kiosk
            var currentToken = expectedKiosk
            var currentCredential = responseKiosk
            // Either all three values are absent, or all are present and non-blank.
            val valid = !((currentKiosk != null || currentToken != null || currentCredential != null) &&
                (currentKiosk == null || currentToken == null || currentToken.isBlank() ||
                    currentCredential == null || currentCredential.isBlank()))
            // A partial triple clears all values: kiosk present with a blank token ends with all
            // three null and KIOSK_SESSION_INVALID.
            if (!valid) {
                currentKiosk = null
            }
            if (!valid) {
                currentToken = null
            }
            if (!valid || currentKiosk == null) {
                currentCredential = null
            }
            // Kiosk id 4 with credential "c1" gives "kiosk:4:credential:c1"; no kiosk gives null.
            val ownerKey = if (currentKiosk != null) {
                requireNotNull(currentCredential)
                "kiosk:${currentKiosk.id}:credential:$currentCredential"
            } else {
                null
            }
            // When nothing changed and the cache already belongs to this owner, the bind returns
            // without unbinding; with no kiosk the cache must also be empty and the session at its
            // default.
            if (valid && !resetRequired && boundKiosk == currentKiosk && boundToken.value == currentToken &&
                boundCredential == currentCredential && cacheStore.cache.state.value.ownerKey == ownerKey &&
                (currentKiosk != null || cacheStore.cache.state.value.entries.isEmpty())
            ) {
                val unchanged = if (currentKiosk == null) {
                    sessionFlow.value == KioskSessionState()
                } else if (sessionFlow.value.bound) {
                    sessionFlow.value.revision == responseRevision
                } else {
                    false
                }
                if (unchanged) return
            }
            val initialError = if (valid) null else "KIOSK_SESSION_INVALID"
            // Published before the teardown, so readers see an unbound session while the rebind
            // runs.
            sessionFlow.value = buildSessionState(currentKiosk, currentToken, currentCredential, responseRevision, initialError)
            client.disconnect()
            // Unbinds first; if even that fails, the token is dropped and the session reports
            // KIOSK_SESSION_BIND_FAILED.
            val unbound = binder.bind(null, null)
            statusFlow.value = false
            boundKiosk = null
            boundRevision = null
            boundCredential = null
            if (!unbound) {
                boundToken.value = null
                client.disconnect()
                sessionFlow.value = buildSessionState(
                    currentKiosk, currentToken, currentCredential, responseRevision, "KIOSK_SESSION_BIND_FAILED"
                )
                return
            }
            try {
                // The cache is cleared on a revision change or when no kiosk is bound, and the
                // reset is recorded against this revision.
                if (resetRequired || currentKiosk == null) {
                    cacheStore.cache.replace(CacheState())
                    lastSessionRevision = responseRevision
                    resetRequired = false
                }
                if (currentKiosk != null) {
                    cacheStore.activate(ownerKey)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val code = errorCodeOf(e)
                boundToken.value = null
                client.disconnect()
                sessionFlow.value = buildSessionState(currentKiosk, currentToken, currentCredential, responseRevision, code)
                return
            }
            // Rechecks after the cache work; if the store no longer matches or closing is set, the
            // bind ends unbound.
            if (closing || !matchesSession(currentKiosk, currentToken, currentCredential, responseRevision)) {
                boundToken.value = null
                client.disconnect()
                sessionFlow.value = KioskSessionState(error = if (closing) null else "KIOSK_SESSION_CHANGED")
                return
            }
            boundToken.value = currentToken
            // Invalid input stops here with the token kept and the KIOSK_SESSION_INVALID state,
            // without a second bind.
            if (!valid) return
            // On bind failure the binder is unbound again and the client disconnected before
            // reporting KIOSK_SESSION_BIND_FAILED.
            if (!binder.bind(currentKiosk, currentCredential)) {
                boundToken.value = null
                client.disconnect()
                binder.bind(null, null)
                client.disconnect()
                sessionFlow.value = buildSessionState(
                    currentKiosk, currentToken, currentCredential, responseRevision, "KIOSK_SESSION_BIND_FAILED"
                )
                return
            }
            // Final check before recording the bound values, which isBound and requireChannel
            // compare against later.
            if (!closing && matchesSession(currentKiosk, currentToken, currentCredential, responseRevision)) {
                boundKiosk = currentKiosk
                boundRevision = responseRevision
                boundCredential = currentCredential
                statusFlow.value = true
                sessionFlow.value = KioskSessionState(
                    currentKiosk,
                    currentKiosk != null,
                    if (currentKiosk == null) null else responseRevision,
                )
                // Lets the client turn its connection request back on for existing subscriptions
                // after the disconnects above.
                client.refresh()
                if (refreshOnBind && currentKiosk != null) {
                    binder.refresh()
                }
                return
            }
            // Reached only when the store changed or closing was set during the bind, so
            // everything is unbound again.
            boundToken.value = null
            client.disconnect()
            binder.bind(null, null)
            sessionFlow.value = KioskSessionState(error = if (closing) null else "KIOSK_SESSION_CHANGED")
        }
    }
}
