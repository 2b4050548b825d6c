/*
 * Returns the shared ProfileSerializer instance whenever its companion is asked for a serializer.
 */
package unnamed;

public final class ProfileCompanion {
    public final KSerializer serializer() {
        return ProfileSerializer.INSTANCE;
    }
}
