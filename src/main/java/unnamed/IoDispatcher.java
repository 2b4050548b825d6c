/*
 * Singleton dispatcher that hands work to the backend of DefaultDispatcher, so both share one
 * pool; the second enqueue flag is true for every task here, and the third marks the yield case.
 */
package unnamed;

public final class IoDispatcher extends BaseDispatcher {
    public static final IoDispatcher INSTANCE;

    static {
        INSTANCE = new IoDispatcher();
    }

    @Override
    public final void dispatch(FlowContext context, Runnable runnable) {
        DefaultDispatcher.INSTANCE.backend.enqueue(runnable, true, false);
    }

    @Override
    public final void dispatchYield(FlowContext context, Runnable runnable) {
        DefaultDispatcher.INSTANCE.backend.enqueue(runnable, true, true);
    }

    @Override
    public final BaseDispatcher limitedParallelism(int parallelism) {
        SaleFlowUtils.requirePositiveParallelism(parallelism);
        // A request at or above DispatcherLimits.maxParallelism returns this dispatcher itself
        // rather than a new view; smaller positive values go to the base implementation.
        return parallelism >= DispatcherLimits.maxParallelism ? this : super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
