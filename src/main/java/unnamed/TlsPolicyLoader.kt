/*
 * Keeps the current TLS policy in a flow. The flow starts from a signed copy in the settings store
 * and is replaced only when a downloaded body and signature pass PolicyVerifier. The constructor
 * verifies the stored pack with no prior policy and falls back to TlsPolicy.DEFAULT on any
 * failure. fetchPolicy verifies against the current value, then persists and publishes the policy
 * it accepts.
 */
package unnamed

class TlsPolicyLoader(
    val prefs: SettingsStore,
    val downloader: TextDownloader,
) {
    val lock = sl5()
    val policyFlow: t98
    val policyView: f67

    init {
        var policy: TlsPolicy? = null
        var stored: String? = null
        try {
            stored = prefs.getString("tls.policy.v1")
        } catch (e: Exception) {
            // an unreadable store counts as no stored policy
        }
        if (stored != null) {
            val pack: SignedPolicy? = try {
                policyJson.b(SignedPolicy.serializer(), stored)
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
        policyFlow = wa5.g(policy ?: TlsPolicy.DEFAULT)
        policyView = sc4.h(policyFlow)
    }

    suspend fun fetchPolicy(origin: String): PolicyCheck? {
        val base = origin.trimEnd('/')
        // If either download is missing, the method returns null without touching the lock, the
        // store or the flow.
        val body = downloader.download(ob0.l(base, "/.well-known/example-tls-policy.json")) ?: return null
        val signature = downloader.download(ob0.l(base, "/.well-known/example-tls-policy.sig")) ?: return null
        // Verifying, persisting and publishing all run between lock.f and lock.i. lock.i sits in
        // finally, so it runs even when one of these steps throws.
        lock.f()
        val check = try {
            val verified = PolicyVerifier.verify(body, signature, policyFlow.value as TlsPolicy)
            if (verified is AcceptedPolicy) {
                prefs.putString("tls.policy.v1", policyJson.d(SignedPolicy.serializer(), SignedPolicy(body, signature)))
                policyFlow.l(null, verified.policy)
            }
            verified
        } finally {
            lock.i(null)
        }
        return check
    }

    companion object {
        @JvmField
        val policyJson: zc3 = cd3.a(a68(29))
    }
}
