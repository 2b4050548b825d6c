package unnamed;

public final class NoOpConsumer implements ValueCollector {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final Object accept(Object value, rg1 continuation) {
        return p59.a;
    }
}
