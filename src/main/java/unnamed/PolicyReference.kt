package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The TLS policy PageFetcher installs. With a store (the view model's pin journal) the [loader]
 * keeps it: the signed copy stored there if it verifies, else PinningPolicy.DEFAULT, replaced by
 * a policy it fetches through [fetch] that passes PolicyVerifier. Without a store it is the default.
 */
class PolicyReference(config: PreferenceStore?, fetch: suspend (String) -> String?) {
    val loader: TlsPolicyLoader? = config?.let { TlsPolicyLoader(it, fetch) }
    val policy: MutableStateFlow<PinningPolicy> = loader?.policyFlow ?: MutableStateFlow(PinningPolicy.DEFAULT)
}
