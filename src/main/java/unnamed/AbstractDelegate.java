/*
 * Base for scope types that wrap a delegate. The constructor's getClass() call throws
 * NullPointerException on null, and subclasses supply the collect, snapshot and start operations.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public abstract class AbstractDelegate
implements CoroutineScope {
    public final Object delegate;

    public AbstractDelegate(Object object) {
        object.getClass();
        this.delegate = object;
    }

    public abstract Object collect(Continuation continuation);

    public abstract Object collectWith(Continuation continuation, Object value);

    public abstract Object snapshot();

    public abstract Object startFlow(Object value, Continuation continuation);
}
