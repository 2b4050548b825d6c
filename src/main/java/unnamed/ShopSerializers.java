package unnamed;

public final class ShopSerializers {

    public final df3 serializer() {
        return (df3) ShopSerializerHolder.lazySerializer.getValue();
    }
}
