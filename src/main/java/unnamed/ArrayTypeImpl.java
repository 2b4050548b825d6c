/*
 * Represents a generic array type by its component type, which is rejected if null and
 * canonicalized through Helpers on construction. Equality accepts any GenericArrayType and is
 * decided by Helpers.typesEqual; the hash is the component's hash, and the text form is the
 * component's text plus "[]".
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class ArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public ArrayTypeImpl(Type type) {
        Objects.requireNonNull(type);
        this.componentType = Helpers.canonicalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && Helpers.typesEqual(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return Helpers.typeToString(this.componentType) + "[]";
    }
}
