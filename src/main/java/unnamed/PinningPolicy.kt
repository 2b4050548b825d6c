package unnamed

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * The TLS policy: its version, its mode until expiresAt (after that, violations are only
 * reported), and the SPKI SHA-256 pins of each host.
 */
@Serializable
data class PinningPolicy(
    @JvmField val version: Int,
    @JvmField val mode: PinningMode,
    @JvmField val expiresAt: Instant,
    @JvmField val pins: Map<String, Set<String>>,
) {
    /** The pins of [host] (case-insensitive), or null when the policy names no pins for it. */
    fun pinsFor(host: String): Set<String>? = pins[host.lowercase()]

    companion object {
        /**
         * The policy in force before a signed one has been loaded. It names no pins,
         * so it pins nothing and only reports: a host it does not pin is
         * logged (PageFetcher.logPolicy), and only a signed policy in ENFORCE mode blocks.
         */
        @JvmField
        val DEFAULT = PinningPolicy(0, PinningMode.REPORT, Instant.DISTANT_FUTURE, emptyMap())
    }
}
