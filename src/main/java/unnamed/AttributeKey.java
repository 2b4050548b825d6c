/*
 * A key made of a name and a type. Equality and hashing use both, so two keys with the same name
 * but different types are not equal. The constructor fails with "Name can't be blank" when dc8.N0
 * accepts the name.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class AttributeKey {

    public final String name;
    public final h39 type;

    public AttributeKey(String name, h39 type) {
        this.name = name;
        this.type = type;
        if (StringsKt.isBlank(name)) {
            ErrorLog.log("Name can't be blank");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AttributeKey) {
                AttributeKey attributeKey = (AttributeKey) obj;
                if (this.name.equals(attributeKey.name) && this.type.equals(attributeKey.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AttributeKey: ".concat(this.name);
    }
}
