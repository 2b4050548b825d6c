/*
 * Attribute holder that copies another holder's map into its own attributes on construction and
 * reads values by key. The int constructor starts from EmptyAttributes.INSTANCE.
 */
package unnamed;

public final class AttributeMap extends AttributeBase {
    public AttributeMap(int load) {
        this(EmptyAttributes.INSTANCE);
    }

    public AttributeMap(AttributeBase other) {
        this.attributes.putAll(other.attributes);
    }

    @Override
    public final Object getNodeAttribute(AttributeKey attrKey) {
        return attributes.get(attrKey);
    }
}
