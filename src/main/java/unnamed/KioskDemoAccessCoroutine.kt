package unnamed

import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The demo's company search: one page of companies and how many match. */
class KioskDemoCompanies(@JvmField val companies: List<KioskDemoCompany>, @JvmField val totalCount: Int)

/** POST /kiosk/demo/access: a four-digit demo code for the access token that unlocks the demo. */
internal suspend fun ServerApi.requestDemoAccess(code: String): String {
    val text = httpClient.post("/kiosk/demo/access", buildJsonObject { put("code", code) }).bodyAsText(Charsets.UTF_8)
    val data = Json.parseToJsonElement(text).jsonObject["data"]!!.jsonObject
    return data["access_token"]!!.jsonPrimitive.content
}

/** GET /kiosk/demo/companies: the companies the demo can show, by a name query. */
internal suspend fun ServerApi.searchCompanies(query: String): KioskDemoCompanies {
    val text = httpClient.get("/kiosk/demo/companies", mapOf("query" to query)).bodyAsText(Charsets.UTF_8)
    val data = Json.parseToJsonElement(text).jsonObject["data"]!!.jsonObject
    val companies = json.decodeFromJsonElement(ListSerializer(KioskDemoCompanySerializer.INSTANCE), data["companies"]!!.jsonArray)
    return KioskDemoCompanies(companies as List<KioskDemoCompany>, data["total_count"]!!.jsonPrimitive.int)
}

internal suspend fun KioskDemoViewModel.searchCompanies(query: String): Boolean {
    // The requestId is bumped and captured under the lock. Any later search, code entry or disposal
    // changes it, which is how the result below is judged stale.
    val searchId = mutex.withLock {
        // Returns false without touching state when disposed, when the demo is still locked, or
        // when a company is already linked.
        if (closed || !state.value.demoUnlocked || storage.currentCompany() != null) {
            return false
        }
        requestId += 1
        state.value = state.value.copy(
            query = query,
            selectedCompany = null,
            phase = KioskDemoPhase.SEARCHING,
            errorKey = null,
        )
        requestId
    }
    return try {
        // The request runs outside the lock, so newer requests can supersede this one while it is
        // in flight.
        val result = sender.searchCompanies(query)
        mutex.withLock {
            // A newer request or disposal makes this result stale.
            if (!closed && requestId == searchId) {
                state.value = state.value.copy(
                    companies = result.companies,
                    totalCount = result.totalCount,
                    query = query,
                    phase = KioskDemoPhase.IDLE,
                )
                true
            } else {
                false
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        KioskDemoViewModel.handleLoadFailure(this, searchId, e)
        false
    }
}

internal suspend fun KioskDemoViewModel.searchCompanyCode(enteredCode: String): Boolean {
    val code = enteredCode.trim()
    // Exactly four digits after trimming: " 0123 " passes, while "123" and "12345" fail. A bad
    // format sets the error without changing the requestId.
    if (!Pattern.compile("^\\d{4}$").matcher(code).matches()) {
        state.value = state.value.copy(phase = KioskDemoPhase.IDLE, errorKey = "KIOSK_DEMO_CODE_FORMAT")
        return false
    }
    val currentEpoch = mutex.withLock {
        if (closed) {
            return false
        }
        requestId += 1
        // Replaces the whole state, which discards earlier results and any prior unlock.
        state.value = KioskDemoUiState(kioskName = address, phase = KioskDemoPhase.UNLOCKING)
        requestId
    }
    return try {
        val accessProof = sender.requestDemoAccess(code)
        mutex.withLock {
            // A newer request or disposal makes this result stale.
            if (!closed && requestId == currentEpoch) {
                val store = storage
                if (KioskDemoStorage.isValidToken(accessProof)) {
                    (store.store as PreferenceStore).set(store.accessKey as String, accessProof)
                    store.accessToken = accessProof
                } else {
                    // Thrown inside the lock. The lock is released, then the catch below retakes
                    // it to record the error.
                    throw IllegalArgumentException("KIOSK_DEMO_ACCESS_PROOF_INVALID")
                }
                tokenUpdater.value = accessProof
                state.value = KioskDemoUiState(demoUnlocked = true, kioskName = address)
                true
            } else {
                false
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        mutex.withLock {
            if (!closed && requestId == currentEpoch) {
                state.value = KioskDemoUiState(
                    kioskName = address,
                    errorKey = if (e is ApiException && e.statusCode == 401) "KIOSK_DEMO_ACCESS_DENIED" else ErrorText.messageOf(e),
                )
            }
        }
        false
    }
}

/**
 * Keeps the chosen company (in memory and in the store under companyKey), shows it as loading and
 * loads its catalog; a closed or still-locked demo does nothing.
 */
internal suspend fun KioskDemoViewModel.selectCompanyNow(company: KioskDemoCompany): Boolean {
    mutex.withLock {
        if (closed || !state.value.demoUnlocked) {
            return false
        }
        requestId += 1
        val cache = storage
        (cache.store as PreferenceStore).set(cache.companyKey as String, (cache.json as Json).encodeToString(KioskDemoCompanySerializer.INSTANCE, company))
        cache.company = company
        state.value = state.value.copy(selectedCompany = company, catalog = null, session = null, phase = KioskDemoPhase.LOADING_CATALOG, errorKey = null)
    }
    reloadCatalog()
    return true
}
