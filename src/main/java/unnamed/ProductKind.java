/*
 * A single-constant enum whose toString returns product. kindFlow is built once, when the class
 * loads, by cd3.w from a SerializerFactory3 of kind 6 in PUBLICATION mode.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

@tx7
public enum ProductKind {
    PRODUCT;

    public static final fv4 kindFlow;
    public static final ProductKindCompanion Companion = new ProductKindCompanion();

    @Override
    public String toString() {
        return "product";
    }

    static {
        SerializerFactory3 factory = new SerializerFactory3(6);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        kindFlow = cd3.w(mode, factory);
    }
}
