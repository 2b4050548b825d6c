package unnamed;

public final class CartUpsaleSerializers {

    public final df3 serializer() {
        return CartUpsaleSerializer.INSTANCE;
    }
}
