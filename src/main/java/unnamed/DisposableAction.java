/*
 * Disposes of a subscription by cancelling it. The stored kind is kept, but every value of it
 * leads to the same cancel call.
 */
package unnamed;

/**
 * Both switch branches cancel the target, so the kind never changes the outcome of dispose.
 */
public final class DisposableAction implements Disposable
{
    public final int kind;
    public final Subscription target;
    
    public DisposableAction(final Subscription target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void dispose() {
        final int kind = this.kind;
        final Subscription target = this.target;
        switch (kind) {
            default: {
                target.cancel();
                return;
            }
            case 0: {
                target.cancel();
                return;
            }
        }
    }
}
