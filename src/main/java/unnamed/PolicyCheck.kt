package unnamed

/** What PolicyVerifier makes of a downloaded TLS policy. */
sealed interface PolicyCheck

/** The signature holds and the policy may replace the current one. */
class AcceptedPolicy(val policy: PinningPolicy) : PolicyCheck

/** The policy is refused for [reason]; the current one stays. */
class RefusedPolicy(val reason: String) : PolicyCheck
