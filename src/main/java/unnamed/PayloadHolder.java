package unnamed;

/**
 * Wraps one Payload reference that is set once at construction.
 */
public final class PayloadHolder {
    public final Payload value;

    public PayloadHolder(Payload value) {
        this.value = value;
    }
}
