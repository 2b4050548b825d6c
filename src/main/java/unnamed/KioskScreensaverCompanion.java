/*
 * Companion accessor that returns the shared serializer instance for the screensaver snapshot.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class KioskScreensaverCompanion {
    public final KSerializer serializer() {
        return KioskScreensaverSnapshotSerializer.INSTANCE;
    }
}
