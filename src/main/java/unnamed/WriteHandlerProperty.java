/*
 * Property-reference object for f93's writeHandlerReference, typed as CancellableContinuation. get
 * reads it through f93.d and n writes it through f93.h, so the field can be reached generically.
 */
package unnamed;

public final class WriteHandlerProperty extends vk5 {
    /**
     * One shared instance; the class holds no state of its own.
     */
    public static final WriteHandlerProperty INSTANCE = new WriteHandlerProperty(f93.class, "writeHandlerReference", "getWriteHandlerReference()Lkotlinx/coroutines/CancellableContinuation;", 0);

    @Override
    public final Object get(Object target) {
        return f93.d((f93) target);
    }

    @Override
    public final void n(Object target, Object value) {
        f93.h((f93) target, (CancellableContinuation) value);
    }

    public WriteHandlerProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
