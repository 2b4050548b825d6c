package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * kind 0, 1 or any other value picks which LaunchCoroutine constructor is used.
 */
public final class LaunchTask implements Function0 {
    public final KioskSession store;
    public final CartItem source;
    public final Long key;
    public final long timestamp;
    public final CoroutineScope scope;
    public final int kind;

    /**
     * This constructor always sets kind to 0.
     */
    public LaunchTask(Long l, CoroutineScope coroutineScopeProvider, CartItem cartItem, KioskSession cacheStore, long j) {
        this.kind = 0;
        this.key = l;
        this.scope = coroutineScopeProvider;
        this.source = cartItem;
        this.store = cacheStore;
        this.timestamp = j;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Long l = this.key;
                // A null key makes invoke do nothing and return Unit.
                if (l != null) {
                    Coroutines.launch(this.scope, null, null, new LaunchCoroutine(this.source, this.store, l.longValue(), this.timestamp, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                Long l2 = this.key;
                if (l2 != null) {
                    // Case 1 and the default case differ only in the last argument, 1 versus 2.
                    Coroutines.launch(this.scope, null, null, new LaunchCoroutine(this.store, l2.longValue(), this.timestamp, this.source, null, 1), 3);
                }
                return Unit.INSTANCE;
            default:
                Long l3 = this.key;
                if (l3 != null) {
                    Coroutines.launch(this.scope, null, null, new LaunchCoroutine(this.store, l3.longValue(), this.timestamp, this.source, null, 2), 3);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Any kind other than 0 or 1 takes the default branch.
     */
    public LaunchTask(Long l, CoroutineScope coroutineScopeProvider, KioskSession cacheStore, long j, CartItem cartItem, int i) {
        this.kind = i;
        this.key = l;
        this.scope = coroutineScopeProvider;
        this.store = cacheStore;
        this.timestamp = j;
        this.source = cartItem;
    }
}
