package unnamed;

public final class ValueSerializerHolder {
    public final df3 serializer() {
        return (df3) OrderStatus.lazySerializer.getValue();
    }
}
