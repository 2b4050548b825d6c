package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@SerializableType
public enum ItemKind {
    PRODUCT;

    public static final ItemKindCompanion Companion = new ItemKindCompanion();
    public static final Lazy lazySerializer;

    static {
        ItemKindSerializerFactory itemKindSerializerFactory = new ItemKindSerializerFactory(8);
        // PUBLICATION mode may build the serializer on several threads but keeps only one.
        lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, itemKindSerializerFactory);
    }
}
