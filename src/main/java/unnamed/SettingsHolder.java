/*
 * A singleton whose serializer method returns the SettingsSerializer instance.
 */
package unnamed;

public final class SettingsHolder {
    public static final SettingsHolder INSTANCE = new SettingsHolder();

    public final TypeSerializer serializer() {
        return SettingsSerializer.INSTANCE;
    }
}
