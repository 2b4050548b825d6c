/*
 * Returns the shared item serializer instance.
 */
package unnamed;

public final class ItemCompanion
{
    public final KSerializer serializer() {
        return (KSerializer)ItemSerializer.INSTANCE;
    }
}
