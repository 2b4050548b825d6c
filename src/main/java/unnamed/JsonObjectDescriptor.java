/*
 * Describes the JSON object type as a map from strings to JSON elements, shared through one static
 * instance. The constructor builds a MapDescriptor from the descriptors of the string and
 * JSON-element serializers. Index and element-descriptor lookups go to that delegate. Kind,
 * nullability, element count, names, annotations and optional flags are fixed answers, given after
 * the delegate is touched.
 */
package unnamed;

import java.util.List;

public final class JsonObjectDescriptor implements ElementDescriptor {
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String serialName;
    public final MapDescriptor delegate;

    public JsonObjectDescriptor() {
        ValueSerializer keySerializer = StringValueSerializer.INSTANCE;
        ValueSerializer valueSerializer = JsonElementValueSerializer.INSTANCE;
        ElementDescriptor keyDescriptor = keySerializer.getDescriptor();
        ElementDescriptor valueDescriptor = valueSerializer.getDescriptor();
        // getClass throws NullPointerException if either serializer returned a null descriptor,
        // before the map descriptor is built.
        keyDescriptor.getClass();
        valueDescriptor.getClass();
        this.delegate = new MapDescriptor("kotlin.collections.LinkedHashMap", keyDescriptor, valueDescriptor);
    }

    @Override
    public final String getSerialName() {
        // serialName is assigned in the static block after INSTANCE is built, and it is read here
        // at call time, so the assigned name is returned.
        return serialName;
    }

    @Override
    public final boolean isNullable() {
        delegate.getClass();
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        name.getClass();
        return delegate.getElementIndex(name);
    }

    @Override
    public final DescriptorKind getKind() {
        delegate.getClass();
        return StructureKinds.MAP;
    }

    @Override
    public final int getElementsCount() {
        delegate.getClass();
        // Two elements, key and value, as for any map.
        return 2;
    }

    @Override
    public final String getElementName(int index) {
        delegate.getClass();
        // Element names are the index as text; e.g. 0 gives "0".
        return String.valueOf(index);
    }

    @Override
    public final List getAnnotations() {
        delegate.getClass();
        return EmptyItems.INSTANCE;
    }

    @Override
    public final boolean isInline() {
        delegate.getClass();
        return false;
    }

    @Override
    public final List getElementAnnotations(int index) {
        // The delegate gets the index and its result is dropped; the returned list is always
        // EmptyItems.INSTANCE.
        delegate.getElementAnnotations(index);
        return EmptyItems.INSTANCE;
    }

    @Override
    public final ElementDescriptor getElementDescriptor(int index) {
        return delegate.getElementDescriptor(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        delegate.isElementOptional(index);
        return false;
    }
    static {
        serialName = "kotlinx.serialization.json.JsonObject";
    }
}
