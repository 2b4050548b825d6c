/*
 * Shared action that, when applied, only asks the collection dispatchers to skip. It ignores the
 * other dispatchers.
 */
package unnamed;

public final class SkipAction extends ActionTask
{
    public static final SkipAction INSTANCE;
    
    static {
        // The same constructor arguments as the other singleton actions are passed to ActionTask.
        INSTANCE = new SkipAction(0, 0, 3);
    }
    
    @Override
    public final void apply(final NavigationMviDispatchers navigation, final CollectionMviDispatchers collection, final ProductMviDispatchers product, final CompositeMviDispatchers composite, final KioskStartStopMviDispatchers kioskStartStop) {
        collection.skip();
    }
    
    public SkipAction(final int first, final int second, final int third) {
        super(first, second, third);
    }
}
