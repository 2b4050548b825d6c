/*
 * Deferred action that launches a LaunchCoroutine in the given scope for a cart item, session and
 * request id. Kinds 0, 1 and 2 differ only in the LaunchCoroutine constructor or mode value they
 * use. Each kind does nothing and returns Unit when the session id is null. The first constructor
 * always builds kind 0, and the second takes kind explicitly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchTask implements Function0 {
    public final KioskSession session;
    public final CartItem item;
    public final Long sessionId;
    public final long requestId;
    public final CoroutineScope scope;
    public final int kind;

    /**
     * Always kind 0. The argument order differs from the other constructor, which takes the
     * session before the request id and the item last.
     */
    public LaunchTask(Long sessionId, CoroutineScope scope, CartItem item, KioskSession session, long requestId) {
        this.kind = 0;
        this.sessionId = sessionId;
        this.scope = scope;
        this.item = item;
        this.session = session;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Long l = this.sessionId;
                // A null session id makes invoke do nothing and return Unit.
                if (l != null) {
                    // Kind 0 uses the LaunchCoroutine constructor that takes the item first, along
                    // with the unboxed session id.
                    Coroutines.launch(this.scope, null, null, new LaunchCoroutine(this.item, this.session, l.longValue(), this.requestId, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                Long l2 = this.sessionId;
                if (l2 != null) {
                    // Kind 1 passes the same data as the default branch but marks the coroutine
                    // with 1 instead of 2.
                    Coroutines.launch(this.scope, null, null, new LaunchCoroutine(this.session, l2.longValue(), this.requestId, this.item, null, 1), 3);
                }
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, not just 2, ends up here and launches with mode 2.
            default:
                Long l3 = this.sessionId;
                if (l3 != null) {
                    Coroutines.launch(this.scope, null, null, new LaunchCoroutine(this.session, l3.longValue(), this.requestId, this.item, null, 2), 3);
                }
                return Unit.INSTANCE;
        }
    }

    public LaunchTask(Long sessionId, CoroutineScope scope, KioskSession session, long requestId, CartItem item, int kind) {
        this.kind = kind;
        this.sessionId = sessionId;
        this.scope = scope;
        this.session = session;
        this.requestId = requestId;
        this.item = item;
    }
}
