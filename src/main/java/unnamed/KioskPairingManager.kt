package unnamed

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Instant
import unnamed.PairingValidation.hasValidCredentials
import unnamed.PairingValidation.parseInstant

internal class KioskPairingManager(
	val host: ServerApi,
	credentialStore: CredentialStore,
	val scope: CoroutineScope,
	deviceId: String,
	val clock: Function0<Any?>,
	val attemptTokens: Function0<Any?>,
	val sessionTokens: Function0<Any?>
) {
	var startCount = 0L
	var stateVersion = 0L

	var session: PairingSession? = null
	var pairTimer: Job? = null
	var unpairTimer: Job? = null
	var cancelTimer: Job? = null
	var recoverTimer: Job? = null

	var paused = false
	var closed = false

	val logger = "KioskPairingManager"
	val mutex = Mutex()
	@JvmField val repository = PairingRepository(credentialStore, deviceId, clock)
	/**
	 * Starts at 1 when the stored credentials are already valid, otherwise at 0.
	 */
	var generation = if (hasValidCredentials(repository.credentials)) 1L else 0L

	/** Goes up on each pair and unpair: KioskSessionManager binds a session to one revision. */
	@JvmField var revision = 0L

	var extras: Map<String, Any?> = emptyMap()
	var autoConnect = true

	val stateFlow = MutableStateFlow(buildState(PairingState.IDLE, null))
	@JvmField val state: StateFlow<DeviceCommand> = stateFlow.asStateFlow()

	fun incrementVersion(pairingState: PairingState): Long {
		stateVersion++
		emitState(pairingState, null)
		return stateVersion
	}

	fun savePairingData(d: PairingCredentials) {
		// The store is written before memory, so a failed write leaves the in-memory credentials
		// unchanged.
		repository.credentialStore.storeTextDurably(
			repository.key,
			PairingRepository.json.encodeToString(PairingCredentials.serializer(), d)
		)
		repository.credentials = d
	}

	/**
	 * Only the first call does any work, because closed is checked and set under the mutex.
	 * Bumping stateVersion makes later emitIfCurrent calls with older versions no-ops.
	 */
	suspend fun runExclusive() {
		mutex.withLock {
			if (closed) return@withLock
			closed = true
			startCount++
			generation++
			stateVersion++
			cancelAll()
		}
	}

	/**
	 * The argument is compared with stateVersion, so a caller holding a version that has since
	 * been incremented is ignored.
	 */
	fun emitIfCurrent(generation: Long, message: String? = stateFlow.value.message) {
		if (closed || generation != stateVersion) return
		emitState(PairingState.IDLE, message)
	}

	fun isAwaitingReconnect(): Boolean {
		if (hasValidCredentials(repository.credentials)) {
			val expiresAt = repository.credentials.expiresAt
			if (expiresAt != null) {
				val expiry = parseInstant(expiresAt)
				// A missing or unparseable expiry counts as not awaiting.
				if (expiry != null && (clock.invoke() as Instant) < expiry) {
					return true
				}
			}
		}
		return false
	}

	fun buildState(pairingState: PairingState, devicesHelp: String?): DeviceCommand {
		val d = repository.credentials
		val valid = d.unpairRequested
		val pairedId = d.pairedAt
		val isCanceling = valid && pairedId != null
		// Non-null only when pairedAt is set and no unpair is requested.
		val pairedOnly = if (pairedId == null || valid) null else d.token
		val cancelSaving = d.cancelRequested
		val code = repository.credentials.pendingCode
		val expiresAt = repository.credentials.pendingUntil
		val isPending =
			pairedOnly == null && !cancelSaving && hasValidCredentials(d) &&
					!code.isNullOrBlank() &&
					expiresAt != null &&
					parseInstant(expiresAt).let { expiry ->
						expiry != null && (clock.invoke() as Instant) < expiry
					}
		val isUnpairing = !isCanceling && repository.credentials.cancelRequested && hasValidCredentials(repository.credentials)
		val recovering = pairedOnly == null && !isPending && !isUnpairing && hasValidCredentials(repository.credentials)

		// The conditions overlap, so this order decides the status. For example, a paired kiosk
		// with an unpair requested yields UNPAIRING even if a cancel is requested too.
		val status = when {
			isCanceling -> PairingStatus.UNPAIRING
			pairedOnly != null -> PairingStatus.PAIRED
			isUnpairing -> PairingStatus.CANCELING
			isPending -> PairingStatus.PENDING
			recovering -> PairingStatus.RECOVERING
			else -> PairingStatus.UNPAIRED
		}

		return DeviceCommand(
			status = status,
			token = repository.credentials.token,
			code = if (isPending) code else null,
			expiresAt = if (isPending) expiresAt else null,
			paired = pairedOnly,
			generation = if (isPending || recovering || isUnpairing) generation else null,
			state = pairingState,
			message = devicesHelp,
			connection = if (pairedOnly != null && d.kioskId != null && d.companyId != null) KioskIdentity(d.kioskId, d.companyId) else null
		)
	}

	fun emitState(
		pairingState: PairingState = stateFlow.value.state,
		devicesHelp: String? = stateFlow.value.message
	) {
		if (closed) return
		stateFlow.value = buildState(pairingState, devicesHelp)
	}

	fun clearPairing() {
		// Only the token survives. finally clears memory even when the write throws, and the
		// exception still propagates.
		val cleared = PairingCredentials(repository.credentials.token)
		if (repository.credentials.pairedAt != null) revision++
		try {
			repository.credentialStore.storeTextDurably(
				repository.key,
				PairingRepository.json.encodeToString(PairingCredentials.serializer(), cleared)
			)
		} finally {
			repository.credentials = cleared
		}
	}

	/** Stops the status poll; runExclusive calls it when the manager closes. */
	fun cancelAll() {
		pairTimer?.cancel()
		pairTimer = null
	}

	/**
	 * Asks the server for a code to show (REQUESTING_CODE). Stored tokens are reused only as a
	 * pair, otherwise both are replaced (and dropped again if the request fails). An issued code is
	 * stored and its status polled; an attempt the server has already resolved is applied as a status answer.
	 */
	suspend fun requestPairingCode(metadata: Map<String, String>) {
		val (request, before) = mutex.withLock {
			val d = repository.credentials
			if (closed || d.pairedAt != null) return
			if (!hasValidCredentials(d)) {
				savePairingData(PairingCredentials(token = sessionTokens.invoke() as String, attemptToken = attemptTokens.invoke() as String))
			}
			begin(PairingState.REQUESTING_CODE) to d
		}
		val reply = call(request, before) { host.requestPairingCode(metadata, request.attemptToken!!, request.token!!) } ?: return
		mutex.withLock {
			if (!finish(request)) return
			when (reply) {
				is PairingCodeIssued -> {
					val code = reply.offer.code
					savePairingData(repository.credentials.copy(pendingCode = code.code, pendingUntil = code.expiresAt, expiresAt = reply.offer.recoveryExpiresAt))
					startPolling()
					emitState(PairingState.IDLE, null)
				}
				is PairingCodeUnavailable -> applyStatus(reply.status)
			}
		}
	}

	/** Asks the server where the attempt stands (CHECKING_STATUS) and applies the answer. */
	suspend fun refreshPairingStatus() {
		val request = mutex.withLock {
			val d = repository.credentials
			if (closed || session != null || d.pairedAt != null || d.cancelRequested || !hasValidCredentials(d)) return
			begin(PairingState.CHECKING_STATUS)
		}
		val status = call(request, null) { host.getPairingStatus(request.attemptToken!!) } ?: return
		mutex.withLock {
			if (finish(request)) applyStatus(status)
		}
	}

	/** Withdraws the shown code (CANCELING); once the server confirms, the attempt is forgotten. */
	suspend fun cancelPairing() {
		val (request, before) = mutex.withLock {
			val d = repository.credentials
			if (closed || d.pairedAt != null || !hasValidCredentials(d)) return
			cancelAll()
			savePairingData(d.copy(cancelRequested = true))
			begin(PairingState.CANCELING) to d
		}
		call(request, before) { host.cancelPairing(request.attemptToken!!) } ?: run {
			mutex.withLock {
				val status = stateFlow.value.status
				if (!closed && (status == PairingStatus.PENDING || status == PairingStatus.RECOVERING)) startPolling()
			}
			return
		}
		mutex.withLock {
			if (!finish(request)) return
			clearPairing()
			emitState(PairingState.IDLE, null)
		}
	}

	/** Tells the server the kiosk leaves (UNPAIRING); once it confirms, the pairing is forgotten. */
	suspend fun unpair(reason: String) {
		val (request, before) = mutex.withLock {
			val d = repository.credentials
			if (closed || d.pairedAt == null || d.token == null) return
			savePairingData(d.copy(unpairRequested = true))
			begin(PairingState.UNPAIRING) to d
		}
		call(request, before) { host.unpairKiosk(request.token!!, reason) } ?: return
		mutex.withLock {
			if (!finish(request)) return
			clearPairing()
			emitState(PairingState.IDLE, null)
		}
	}

	/** A 401 naming the stored credential: the server dropped this kiosk, so the pairing is forgotten. */
	fun onUnauthorized(token: String?) {
		scope.launch {
			mutex.withLock {
				val d = repository.credentials
				if (closed || token == null || d.pairedAt == null || d.token != token) return@withLock
				clearPairing()
				emitState(PairingState.IDLE, "KIOSK_UNAUTHORIZED")
			}
		}
	}

	/**
	 * PAIRED keeps the session token as the kiosk's credential; PENDING keeps the code; any other
	 * answer ends the attempt, with the server's reason as the message.
	 */
	fun applyStatus(result: PairingStatusResult) {
		when (result.status) {
			PairingStatus.PAIRED -> {
				savePairingData(
					repository.credentials.copy(pendingCode = null, pendingUntil = null, expiresAt = null, pairedAt = (clock.invoke() as Instant).toString(), kioskId = result.kiosk?.kioskId, companyId = result.kiosk?.companyId)
				)
				revision++
			}
			PairingStatus.PENDING -> {}
			else -> clearPairing()
		}
		emitState(PairingState.IDLE, result.reason)
	}

	// A newer request replaces session, so the answer of an older one is dropped.
	private fun begin(step: PairingState): PairingSession {
		val d = repository.credentials
		return PairingSession(d.attemptToken, d.token).also {
			session = it
			emitState(step, null)
		}
	}

	private fun finish(request: PairingSession): Boolean {
		if (session !== request) return false
		session = null
		return true
	}

	/**
	 * Runs the server call without the mutex. A failure of the current request restores [before]
	 * (when given) and shows the error; the result is then null.
	 */
	private suspend fun <T : Any> call(request: PairingSession, before: PairingCredentials?, block: suspend () -> T): T? =
		try {
			block()
		} catch (e: CancellationException) {
			withContext(NonCancellable) { mutex.withLock { if (finish(request)) emitState(PairingState.IDLE, null) } }
			throw e
		} catch (e: Throwable) {
			Log.w(logger, "pairing step failed", e)
			mutex.withLock {
				if (finish(request)) {
					before?.let { savePairingData(it) }
					emitState(PairingState.IDLE, ErrorText.messageOf(e))
				}
			}
			null
		}

	// Every POLL_MS while the code is pending or recovering; after a failed poll the wait doubles
	// (backoffDelay), and a good answer goes back to POLL_MS.
	private fun startPolling() {
		if (pairTimer?.isActive == true) return
		pairTimer = scope.launch {
			var delayMs = POLL_MS
			while (true) {
				delay(delayMs)
				refreshPairingStatus()
				val current = stateFlow.value
				if (current.status != PairingStatus.PENDING && current.status != PairingStatus.RECOVERING) break
				delayMs = if (current.message == null) POLL_MS else backoffDelay(delayMs)
			}
		}
	}

	companion object {
		private const val POLL_MS = 2_000L
		private const val MAX_BACKOFF_MS = 60_000L

		// Doubles the given delay, capped at MAX_BACKOFF_MS.
		fun backoffDelay(attempt: Long): Long {
			// With attempt 10_000 this gives 20_000. Any attempt of 30_000 or more gives 60_000.
			return minOf(MAX_BACKOFF_MS, minOf(attempt, 30_000L) * 2L)
		}
	}
}

/** One request of the manager to the server, with the tokens it was made with. */
class PairingSession(val attemptToken: String?, val token: String?)
