/*
 * Describes an enum-kind serial type by serial name and element count and builds its element
 * descriptors lazily. Equality and hashing rest on the serial name and the element names rather
 * than identity, so two such descriptors with the same name and keys compare equal.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GeneratedDescriptor extends SerialDescriptorImpl {
    public final SerialKind kind = SerialKind.ENUM;
    public final LazyValue lazyDescriptors;

    public GeneratedDescriptor(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
        // Element descriptors are built by DescriptorsProvider through LazyValue when
        // getElementDescriptor first asks for them, not here.
        this.lazyDescriptors = new LazyValue(new DescriptorsProvider(serialName, elementsCount, this, 1));
    }

    @Override // unnamed.SerialDescriptorImpl, unnamed.ElementDescriptor
    public final CollectionsKtKind getKind() {
        return this.kind;
    }

    @Override // unnamed.SerialDescriptorImpl
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ElementDescriptor)) {
                return false;
            }
            ElementDescriptor otherSerial = (ElementDescriptor) other;
            // Another descriptor matches only when it reports the enum kind, the same serial name
            // and an equal key list from KeyBuilder.keys.
            if (otherSerial.getKind() != SerialKind.ENUM || !this.serialName.equals(otherSerial.getSerialName()) || !Intrinsics.areEqual(KeyBuilder.keys(this), KeyBuilder.keys(otherSerial))) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override // unnamed.SerialDescriptorImpl
    public final int hashCode() {
        // Combines the name hash with a list-style hash of element names. With name hash h and
        // names a and b, the result is h*31 + ((31 + hash(a))*31 + hash(b)), and a null name
        // counts as 0.
        int result = this.serialName.hashCode();
        ListIterator2 listIterator = new ListIterator2(this);
        int result2 = 1;
        while (listIterator.hasNext()) {
            String next = (String) listIterator.next();
            result2 = (result2 * 31) + (next != null ? next.hashCode() : 0);
        }
        return (result * 31) + result2;
    }

    @Override // unnamed.SerialDescriptorImpl
    public final ElementDescriptor getElementDescriptor(int index) {
        // index is not range-checked here, so an out-of-range value raises
        // ArrayIndexOutOfBoundsException from the array access.
        return ((ElementDescriptor[]) this.lazyDescriptors.getValue())[index];
    }

    @Override // unnamed.SerialDescriptorImpl
    public final String toString() {
        // Prints the serial name followed by the elements, comma-separated, inside parentheses.
        return CollectionsKt.joinToString(new ElementFormatter(2, this), ", ", this.serialName.concat("("), ")", null, 56);
    }
}
