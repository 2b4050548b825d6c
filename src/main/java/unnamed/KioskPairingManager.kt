package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class KioskPairingManager(
	val host: PageApi,
	credentialStore: CredentialStore,
	val store: CoroutineScope,
	deviceId: String,
	val versionProvider: Function0<Any?>,
	val clockProvider: Function0<Any?>,
	val appVersionProvider: Function0<Any?>
) {
	var startCount = 0L
	var stateVersion = 0L

	var session: PairingSession? = null
	var pairTimer: CoroutineJob? = null
	var unpairTimer: CoroutineJob? = null
	var cancelTimer: CoroutineJob? = null
	var recoverTimer: CoroutineJob? = null

	var paused = false
	var closed = false

	val logger = Logger2(7, "KioskPairingManager", false)
	val mutex = Mutex()
	val repository = PairingRepository(credentialStore, deviceId, versionProvider)
	/**
	 * Starts at 1 when the stored credentials are already valid, otherwise at 0.
	 */
	var generation = if (hasValidCredentials(repository.credentials)) 1L else 0L

	var extras: Map<String, Any?> = emptyMap()
	var autoConnect = true

	val stateFlow = MutableStateFlow(buildState(PairingState.IDLE, null))
	val state: StateFlow<DeviceCommand> = stateFlow.asStateFlow()

	fun incrementVersion(pairingState: PairingState): Long {
		stateVersion++
		emitState(pairingState, null)
		return stateVersion
	}

	fun savePairingData(d: PairingCredentials) {
		// The store is written before memory, so a failed write leaves the in-memory credentials
		// unchanged.
		repository.credentialStore.write(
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
			coroutineMechanism(this)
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
				val expiry = parseTimestamp(expiresAt)
				// A missing or unparseable expiry counts as not awaiting.
				if (expiry != null && (versionProvider.invoke() as Timestamp) < expiry) {
					return true
				}
			}
		}
		return false
	}

	fun buildState(pairingState: PairingState, devicesHelp: String?): DeviceCommand {
		val d = repository.credentials
		val valid = d.valid
		val pairedId = d.pairedKioskId
		val isCanceling = valid && pairedId != null
		// Non-null only when pairedKioskId is set but the credentials are not valid.
		val pairedOnly = if (pairedId == null || valid) null else d.pairing
		val cancelSaving = d.saving
		val unpairAt = repository.credentials.pendingCode
		val expiresAt = repository.credentials.pendingUntil
		val isPending =
			pairedOnly == null && !cancelSaving && hasValidCredentials(d) &&
					!unpairAt.isNullOrBlank() &&
					expiresAt != null &&
					parseTimestamp(expiresAt).let { expiry ->
						expiry != null && (versionProvider.invoke() as Timestamp) < expiry
					}
		val isUnpairing = !isCanceling && repository.credentials.saving && hasValidCredentials(repository.credentials)
		val recovering = pairedOnly == null && !isPending && !isUnpairing && hasValidCredentials(repository.credentials)

		// The conditions overlap, so this order decides the status. For example, a valid
		// pairedKioskId yields UNPAIRING even if saving is set.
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
			unpairAt = if (isPending) unpairAt else null,
			expiresAt = if (isPending) expiresAt else null,
			paired = pairedOnly,
			generation = if (isPending || recovering || isUnpairing) generation else null,
			state = pairingState,
			message = devicesHelp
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
		try {
			repository.credentialStore.write(
				repository.key,
				PairingRepository.json.encodeToString(PairingCredentials.serializer(), cleared)
			)
		} finally {
			repository.credentials = cleared
		}
	}

	companion object {
		private const val MAX_BACKOFF_MS = 60_000L

		// Doubles the given delay, capped at MAX_BACKOFF_MS.
		fun backoffDelay(attempt: Long): Long {
			// With attempt 10_000 this gives 20_000. Any attempt of 30_000 or more gives 60_000.
			return minOf(MAX_BACKOFF_MS, minOf(attempt, 30_000L) * 2L)
		}
	}
}
