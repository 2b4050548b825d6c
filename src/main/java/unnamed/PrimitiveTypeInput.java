/*
 * Wraps a single primitive value under the "primitive" tag added at construction, so every element
 * index maps to 0 and a tag lookup returns that one stored value.
 */
package unnamed;

public final class PrimitiveTypeInput extends BaseInput {

    public final BridgeErrorCode primitive;

    public PrimitiveTypeInput(HttpClient httpClient, BridgeErrorCode serialPrimitive, String value) {
        super(httpClient, value);

        // Calling getClass() on the argument throws NullPointerException on null, so it acts as a
        // null check.
        httpClient.getClass();

        this.primitive = serialPrimitive;
        this.tags.add("primitive");
    }

    @Override
    public BridgeErrorCode getNode() {
        return this.primitive;
    }

    @Override
    public int getIndex(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        return 0;
    }

    @Override
    public BridgeErrorCode getNodeFor(String tag) {
        tag.getClass();
        if (tag == "primitive") {
            return this.primitive;
        }
        // Any other tag reports an error and yields null.
        AudioEvent.reportError("This input can only handle primitives with 'primitive' tag");
        return null;
    }
}
