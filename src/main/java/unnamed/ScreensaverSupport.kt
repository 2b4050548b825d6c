package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** What PersistentStateFlow writes under its key: the value and the version it was written with. */
@Serializable
class PersistedEnvelope<T>(val version: Int? = null, val value: T)

/** Where a screensaver fetch stands (KioskScreensaverState.operation). */
enum class SyncStatus { IDLE, RESTORING, REFRESHING }

/** The screensaver media last shown, kept with the kiosk and company it belongs to. */
@Serializable
class StoredScreensaver(
    val kioskId: Int?,
    val accountId: Int?,
    val media: @Serializable(with = KioskScreensaverSnapshotKSerializer::class) KioskScreensaverSnapshot?,
)

@Suppress("UNCHECKED_CAST")
object KioskScreensaverSnapshotKSerializer :
    KSerializer<KioskScreensaverSnapshot> by (KioskScreensaverSnapshotSerializer.INSTANCE as KSerializer<KioskScreensaverSnapshot>)

/** The connection and generation a fetch started under; its result counts only while both still hold. */
class StatusProbe(val connection: KioskIdentity, val generation: Long)

