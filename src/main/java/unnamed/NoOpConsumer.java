/*
 * Collector that ignores every value and completes at once with Unit, without suspending. INSTANCE
 * is its single shared object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpConsumer implements ValueCollector {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final Object accept(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
