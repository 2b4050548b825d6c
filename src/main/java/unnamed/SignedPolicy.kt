package unnamed

import kotlinx.serialization.Serializable

/** A TLS policy document as downloaded ([body], JSON) with its [signature], as TlsPolicyLoader stores it. */
@Serializable
data class SignedPolicy(val body: String, val signature: String)
