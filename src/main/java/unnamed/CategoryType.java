/*
 * Single-value enum whose toString always returns "category", with a serializer delegate created
 * once in the static initializer through cd3.w.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

@tx7
public enum CategoryType {
    CATEGORY;

    public static final CategoryTypeCompanion Companion = new CategoryTypeCompanion();
    public static final fv4 $cachedSerializer$delegate;

    static {
        LazySerializerProvider provider = new LazySerializerProvider(9);
        $cachedSerializer$delegate = cd3.w(LazyThreadSafetyMode.PUBLICATION, provider);
    }

    @Override
    public final String toString() {
        return "category";
    }

    CategoryType() {}
}
