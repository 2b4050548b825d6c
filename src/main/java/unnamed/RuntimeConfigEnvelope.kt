package unnamed

import kotlinx.serialization.Serializable

/** The locator's reply: {"ok": true, "data": RuntimeConfig}, read and written by RuntimeConfigEnvelopeSerializer. */
@Serializable(with = RuntimeConfigEnvelopeSerializer::class)
data class RuntimeConfigEnvelope(@JvmField val ok: Boolean, @JvmField val data: RuntimeConfig) {
    /** The serializer's: [seen] has bit 1 for "ok" and 2 for "data"; a reply without both is a missing-field error. */
    constructor(seen: Int, ok: Boolean, data: RuntimeConfig?) : this(ok, data.also {
        if (seen and 3 != 3) SerializationErrors.throwMissingFieldException(seen, 3, RuntimeConfigEnvelopeSerializer.INSTANCE.descriptor)
    }!!)
}
