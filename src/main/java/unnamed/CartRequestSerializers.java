package unnamed;

public final class CartRequestSerializers {

    public final df3 serializer() {
        return GetKioskOrderResponseSerializer.INSTANCE;
    }
}
