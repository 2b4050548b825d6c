package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** What KioskRuntimeManager publishes: the owner, its config, whether the server confirmed it, the running step and the last error. */
data class KioskRuntimeState(
    val connection: KioskIdentity?,
    val config: KioskSettings?,
    val available: Boolean,
    val kind: SyncStatus,
    val message: String?,
)

/** The runtime's stored config, kept with the kiosk it belongs to (the kept-out Java StoredKioskRuntimeState has no serializer). */
@Serializable
class StoredKioskRuntimeState(
    val ownerKioskId: Int? = null,
    @Serializable(with = KioskSettingsKSerializer::class) val config: KioskSettings? = null,
)

/** Stores ServerApi's KioskSettings (no serializer of its own) as its values. */
object KioskSettingsKSerializer : KSerializer<KioskSettings> {
    @Serializable
    private class Stored(
        val kioskId: Int, val locationId: Int, val name: String, val active: Boolean, val configVersion: Int,
        val currency: String, val mode: KioskMode, val tillMode: KioskTillMode, val openHours: Map<String, List<String>>?,
        val timezone: String, val openEnabled: Boolean, val closeEnabled: Boolean, val closeAt: String?, val byOpenHours: Boolean,
        val vat: String?,
    )

    override val descriptor = Stored.serializer().descriptor

    override fun serialize(encoder: Encoder, value: KioskSettings) = with(value) {
        encoder.encodeSerializableValue(Stored.serializer(), Stored(
            kioskId, locationId, name, active, configVersion, currency, mode, tillMode, openHours, timezone,
            autoShift.openEnabled, autoShift.closeEnabled, autoShift.closeAt, autoShift.byOpenHours, fiscal.vat,
        ))
    }

    override fun deserialize(decoder: Decoder): KioskSettings = with(decoder.decodeSerializableValue(Stored.serializer())) {
        KioskSettings(
            kioskId, locationId, name, active, configVersion, currency, mode, tillMode, openHours, timezone,
            AutoShift(openEnabled, closeEnabled, closeAt, byOpenHours), FiscalSettings(vat),
        )
    }
}
