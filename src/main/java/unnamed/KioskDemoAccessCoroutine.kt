package unnamed

import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlinx.coroutines.sync.withLock

internal suspend fun KioskSessionManager.searchCompanies(query: String): Boolean {
    // The epoch is bumped and captured under the lock. Any later search, code entry or disposal
    // changes it, which is how the result below is judged stale.
    val searchEpoch = mutex.withLock {
        // Returns false without touching state when disposed, when the demo is still locked, or
        // when a company is already linked.
        if (isDisposed || !state.value.demoUnlocked || storage.linkedCompany() != null) {
            return false
        }
        epoch += 1
        cancelPendingWork()
        state.value = state.value.copy(
            query = query,
            selectedCompany = null,
            companyDetail = null,
            pendingSelection = null,
            phase = KioskPhase.SEARCHING,
            errorKey = null,
        )
        epoch
    }
    return try {
        // The request runs outside the lock, so newer requests can supersede this one while it is
        // in flight.
        val result = holder.searchCompanies(query)
        mutex.withLock {
            // A newer request or disposal makes this result stale.
            if (!isDisposed && epoch == searchEpoch) {
                state.value = state.value.copy(
                    companies = result.companies,
                    totalCount = result.totalCount,
                    query = query,
                    phase = KioskPhase.IDLE,
                )
                true
            } else {
                false
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onSearchFailed(searchEpoch, e)
        false
    }
}

internal suspend fun KioskSessionManager.searchCompanyCode(enteredCode: String): Boolean {
    val code = enteredCode.trim()
    // Exactly four digits after trimming: " 0123 " passes, while "123" and "12345" fail. A bad
    // format sets the error without changing the epoch.
    if (!Pattern.compile("^\\d{4}$").matcher(code).matches()) {
        state.value = state.value.copy(phase = KioskPhase.IDLE, errorKey = "KIOSK_DEMO_CODE_FORMAT")
        return false
    }
    val currentEpoch = mutex.withLock {
        if (isDisposed) {
            return false
        }
        epoch += 1
        cancelPendingWork()
        // Replaces the whole state, which discards earlier results and any prior unlock.
        state.value = KioskState(kioskName = holder.kioskName as String, phase = KioskPhase.UNLOCKING)
        epoch
    }
    return try {
        val accessProof = holder.requestDemoAccess(code)
        mutex.withLock {
            // A newer request or disposal makes this result stale.
            if (!isDisposed && epoch == currentEpoch) {
                val store = storage
                if (isValidAccessProof(accessProof)) {
                    (store.preferences as KeyValueStore).putString(store.proofKey as String, accessProof)
                    store.accessProof = accessProof
                } else {
                    // Thrown inside the lock. The lock is released, then the catch below retakes
                    // it to record the error.
                    throw IllegalArgumentException("KIOSK_DEMO_ACCESS_PROOF_INVALID")
                }
                accessProofListener.onAccessProof(accessProof)
                state.value = KioskState(demoUnlocked = true, kioskName = holder.kioskName as String)
                true
            } else {
                false
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        mutex.withLock {
            if (!isDisposed && epoch == currentEpoch) {
                state.value = KioskState(
                    kioskName = holder.kioskName as String,
                    errorKey = if (e is ApiException && e.statusCode == 401) "KIOSK_DEMO_ACCESS_DENIED" else errorKeyOf(e),
                )
            }
        }
        false
    }
}
