package unnamed

/**
 * Checks a TLS policy document: its body must carry a base64 SHA256withECDSA signature by one of
 * the server's policy keys, decode as a PinningPolicy and be newer than the [current] one. The tree
 * holds none of the server's public keys, so nothing is trusted and every policy is refused.
 */
object PolicyVerifier {
    /** The server's policy-signing keys (base64 X.509 EC): none was recovered. */
    private val trustedKeys: List<String> = emptyList()

    fun verify(body: String, signature: String, current: PinningPolicy?): PolicyCheck {
        val message = body.encodeToByteArray()
        if (trustedKeys.none { BridgeSigning.verify(it, message, signature.trim()) }) {
            return refuse("the signature is by no trusted key")
        }
        val policy = try {
            TlsPolicyLoader.policyJson.decodeFromString(PinningPolicy.serializer(), body)
        } catch (e: Exception) {
            return refuse("the policy does not decode")
        }
        if (current != null && policy.version <= current.version) {
            return refuse("version ${policy.version} is not newer than ${current.version}")
        }
        return AcceptedPolicy(policy)
    }

    private fun refuse(reason: String): PolicyCheck {
        android.util.Log.w("tls", "policy refused: $reason")
        return RefusedPolicy(reason)
    }
}
