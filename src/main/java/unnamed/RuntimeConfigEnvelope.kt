package unnamed

import kotlinx.serialization.Serializable

/** The locator's reply: {"ok": true, "data": RuntimeConfig}. */
@Serializable
data class RuntimeConfigEnvelope(@JvmField val ok: Boolean, @JvmField val data: RuntimeConfig)
