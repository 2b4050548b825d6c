package unnamed

import kotlinx.serialization.KSerializer

/** StoredKioskCartSync's companion: its serializer. */
class StoredKioskCartSyncCompanion {
    fun serializer(): KSerializer<StoredKioskCartSync> = StoredKioskCartSyncSerializer
}
