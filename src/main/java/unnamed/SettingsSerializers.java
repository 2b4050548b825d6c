/*
 * Returns the shared CorrectionRefSerializer instance from serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializers {
    public final KSerializer serializer() {
        return CorrectionRefSerializer.INSTANCE;
    }
}
