/*
 * Shared action that, when applied, sends a dispatch lambda built from the composite and product
 * dispatchers to the product dispatcher's current state. It does not use the other dispatchers.
 */
package unnamed;

public final class NavigationAction extends ActionTask
{
    public static final NavigationAction INSTANCE;
    
    static {
        // The constructor arguments are passed unchanged to ActionTask.
        INSTANCE = new NavigationAction(0, 0, 3);
    }
    
    @Override
    public final void apply(final NavigationMviDispatchers navigation, final CollectionMviDispatchers collection, final ProductMviDispatchers product, final CompositeMviDispatchers composite, final KioskStartStopMviDispatchers kioskStartStop) {
        product.dispatch(product.currentState, new DispatchLambda(14, composite, product));
    }
    
    public NavigationAction(final int first, final int second, final int third) {
        super(first, second, third);
    }
}
