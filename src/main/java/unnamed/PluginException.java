/*
 * Serialization error that carries only a message, passed straight to its superclass.
 */
package unnamed;

public final class PluginException extends SerializationError {
    public PluginException(String message) {
        super(message);
    }
}
