/*
 * Base for scope types that wrap a delegate. The constructor's getClass() call throws
 * NullPointerException on null, and subclasses supply the collect, snapshot and start operations.
 */
package unnamed;

public abstract class AbstractDelegate
implements CoroutineScope2 {
    public final Object delegate;

    public AbstractDelegate(Object object) {
        object.getClass();
        this.delegate = object;
    }

    public abstract Object collect(rg1 continuation);

    public abstract Object collectWith(rg1 continuation, Object value);

    public abstract Object snapshot();

    public abstract Object startFlow(Object value, sg1 continuation);
}
