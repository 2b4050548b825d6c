package unnamed;

/**
 * Adds no state. Only the message is passed to MessageException.
 */
public final class DetailedException extends MessageException {
    public DetailedException(String str) {
        super(str);
    }
}
