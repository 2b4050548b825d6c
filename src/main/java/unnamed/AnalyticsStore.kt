package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** KioskAnalyticsEvent's generated serializer, typed for Kotlin models that hold the events. */
object AnalyticsEventSerializer : KSerializer<KioskAnalyticsEvent> {
    @Suppress("UNCHECKED_CAST")
    private val generated = KioskAnalyticsEventSerializer.INSTANCE as KSerializer<KioskAnalyticsEvent>
    override val descriptor: SerialDescriptor get() = generated.descriptor
    override fun serialize(encoder: Encoder, value: KioskAnalyticsEvent) = generated.serialize(encoder, value)
    override fun deserialize(decoder: Decoder): KioskAnalyticsEvent = generated.deserialize(decoder)
}

/** Who the analytics visits belong to: the paired kiosk and its company. */
data class AnalyticsOwner(val connectionId: Int, val slot: Int)

/** A batch of up to 50 events of one visit, sent as one request under its id. */
@Serializable
data class AnalyticsBatchInput(
    val id: String,
    @SerialName("created_at") val createdAt: String,
    val events: List<@Serializable(with = AnalyticsEventSerializer::class) KioskAnalyticsEvent>,
)

/** A visit's analytics kept until sent: its loose events and its sealed batches. */
@Serializable
data class StoredEvent(
    val id: String,
    @SerialName("ownerKioskId") val connectionId: Int,
    @SerialName("companyId") val slot: Int,
    @SerialName("visitorRevision") val sessionTimestamp: Long,
    val devicePlatform: String,
    val clientVersion: String? = null,
    val startedAt: String,
    @SerialName("lastActivityAt") val lastSeenAt: String,
    @SerialName("terminal") val closed: Boolean = false,
    @SerialName("openEvents") val events: List<@Serializable(with = AnalyticsEventSerializer::class) KioskAnalyticsEvent> = emptyList(),
    @SerialName("sealedBatches") val batches: List<AnalyticsBatchInput> = emptyList(),
)

/** What the analytics manager persists under its storage key. */
@Serializable
data class StoredState(val events: List<StoredEvent>, val version: Int = 1)
