package unnamed;

/**
 * Pairs a ValueType with an untyped value, both set once.
 */
public final class ValueHolder2 {
    public final ValueType type;
    public final Object value;

    public ValueHolder2(ValueType type, Object value) {
        this.type = type;
        this.value = value;
    }
}
