package unnamed

/** A TLS policy violation as reported to PageFetcher's listener: the host, the verdict, the policy version and the chain's key pins. */
data class PinFailureReport(
    @JvmField val host: String,
    @JvmField val verdict: PinResult,
    @JvmField val policyVersion: Int,
    @JvmField val chainPins: List<String>,
)
