/*
 * Keeps the current TLS policy in a flow. The flow starts from a signed copy in the settings store
 * and is replaced only when a downloaded body and signature pass PolicyVerifier. The constructor
 * verifies the stored pack with no prior policy and falls back to PinningPolicy.DEFAULT on any
 * failure. fetchPolicy verifies against the current value, then persists and publishes the policy
 * it accepts.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json

class TlsPolicyLoader(
    val prefs: PreferenceStore,
    val downloader: suspend (String) -> String?,
) {
    val lock = Mutex()
    val policyFlow: MutableStateFlow<PinningPolicy>
    val policyView: StateFlow<PinningPolicy>

    init {
        var policy: PinningPolicy? = null
        var stored: String? = null
        try {
            stored = prefs.get("tls.policy.v1")
        } catch (e: Exception) {
            // an unreadable store counts as no stored policy
        }
        if (stored != null) {
            val pack: SignedPolicy? = try {
                policyJson.decodeFromString(SignedPolicy.serializer(), stored)
            } catch (e: Exception) {
                null
            }
            if (pack != null) {
                val check = PolicyVerifier.verify(pack.body, pack.signature, null)
                if (check is AcceptedPolicy) {
                    policy = check.policy
                }
            }
        }
        policyFlow = MutableStateFlow(policy ?: PinningPolicy.DEFAULT)
        policyView = policyFlow.asStateFlow()
    }

    suspend fun fetchPolicy(origin: String): PolicyCheck? {
        val base = origin.trimEnd('/')
        // If either download is missing, the method returns null without touching the lock, the
        // store or the flow.
        val body = downloader(base + "/.well-known/example-tls-policy.json") ?: return null
        val signature = downloader(base + "/.well-known/example-tls-policy.sig") ?: return null
        // Verifying, persisting and publishing all run between lock.lock and lock.unlock. lock.unlock sits in
        // finally, so it runs even when one of these steps throws.
        lock.lock()
        val check = try {
            val verified = PolicyVerifier.verify(body, signature, policyFlow.value)
            if (verified is AcceptedPolicy) {
                prefs.set("tls.policy.v1", policyJson.encodeToString(SignedPolicy.serializer(), SignedPolicy(body, signature)))
                policyFlow.value = verified.policy
            }
            verified
        } finally {
            lock.unlock(null)
        }
        return check
    }

    companion object {
        @JvmField
        val policyJson: Json = Json { ignoreUnknownKeys = true }
    }
}
