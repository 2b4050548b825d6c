/*
 * Supplies a holder wrapping a fresh Object per instance and always reports
 * ProviderResults.DEFAULT as its result.
 */
package unnamed;

public final class ObjectHolderProvider implements MapProviderBase
{
    public final NullableHolder holder;
    
    public ObjectHolderProvider() {
        final Object o = new Object();
        this.holder = new NullableHolder(o);
    }
    
    @Override
    public final ProviderResult result() {
        return ProviderResults.DEFAULT;
    }
}
