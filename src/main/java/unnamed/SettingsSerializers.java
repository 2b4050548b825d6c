/*
 * Returns the shared CorrectionRefSerializer instance from serializer().
 */
package unnamed;

public final class SettingsSerializers {
    public final KSerializer serializer() {
        return CorrectionRefSerializer.INSTANCE;
    }
}
