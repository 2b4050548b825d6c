package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The TLS policy PageFetcher installs: [policy] starts at PinningPolicy.DEFAULT. Loading a signed
 * policy through [fetch] is TlsPolicyLoader's work, which stays out of the build while its
 * PolicyVerifier (and the server's signing key) are missing.
 */
class PolicyReference(val config: Any?, val fetch: suspend (String) -> String?) {
    val policy = MutableStateFlow(PinningPolicy.DEFAULT)
}
