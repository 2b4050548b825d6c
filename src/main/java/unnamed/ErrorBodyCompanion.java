/*
 * Hands back the shared ErrorBodySerializer instance for any caller requesting a serializer.
 */
package unnamed;

public final class ErrorBodyCompanion {
    public final KSerializer serializer() {
        return ErrorBodySerializer.INSTANCE;
    }
}
