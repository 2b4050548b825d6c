/*
 * Runs one of two coroutine bodies, chosen by kind, which each constructor fixes. Kind 0 launches
 * a SelectionSyncTask in the held scope when enabled is true and the held boolean state reads
 * false. Kind 1 passes the session's pending product to the callback only when the catalog screen
 * is showing and ready, enabled is false and the selection state is unset. For each call, invoke
 * builds a fresh copy through create and runs invokeSuspend on it. create passes every field to
 * the constructor that matches the kind, so target must hold a CoroutineScope for kind 0 and a
 * Callback for any other kind.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class CatalogSyncContinuation extends SuspendLambda implements CompletionListener {
    /**
     * The value 0 selects the scope path and any other value selects the callback path; invoke,
     * create and invokeSuspend all switch on it.
     */
    public final int kind;
    public final boolean enabled;
    public final MutableBooleanState catalogState;
    /**
     * This field is cast per kind: a CoroutineScope for kind 0, a Callback otherwise. A mismatch
     * throws ClassCastException when the copy is created or run.
     */
    public final Object target;
    public final KioskSession session;
    public final MutableBooleanState selectionState;

    /**
     * Builds the kind 1 instance, with the callback as target; the argument order differs from the
     * kind 0 constructor, which is how create tells the two apart.
     */
    public CatalogSyncContinuation(boolean enabled, KioskSession session, Callback callback, MutableBooleanState catalogState, MutableBooleanState selectionState, Continuation continuation2) {
        super(2, continuation2);
        this.kind = 1;
        this.enabled = enabled;
        this.session = session;
        this.target = callback;
        this.catalogState = catalogState;
        this.selectionState = selectionState;
    }

    /**
     * Neither path suspends, so every call finishes its fresh copy synchronously and returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) obj;
                ((CatalogSyncContinuation) create(scope, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            default: {
                Unit value = (Unit) obj;
                ((CatalogSyncContinuation) create(value, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.target;
                return new CatalogSyncContinuation(this.enabled, this.catalogState, scope, this.session, this.selectionState, continuation2);
            }
            default: {
                Callback callback = (Callback) this.target;
                return new CatalogSyncContinuation(this.enabled, this.session, callback, this.catalogState, this.selectionState, continuation2);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Rethrows a failure carried by the resumed value before any state is read.
                ResultKt.throwOnFailure(obj);
                if (this.enabled) {
                    ObservableState state = this.catalogState;
                    if (!((Boolean) state.getValue())) {
                        Coroutines.launch((CoroutineScope) this.target, null, null, new SelectionSyncTask(this.session, this.selectionState, state, null, 4), 3);
                    }
                }
                return unit;
            default: {
                ResultKt.throwOnFailure(obj);
                ObservableState state = this.catalogState;
                // All four checks must pass. For example, with the screen at CATALOG and
                // catalogReady true, an enabled flag or a set selection state still skips the
                // callback.
                if (((MainScreenState) state.getValue()).screen == ScreenKind.CATALOG && !this.enabled && !StateChecks.isSet(this.selectionState) && ((MainScreenState) state.getValue()).catalogReady) {
                    PendingProduct product = this.session.getPendingProduct();
                    // When no product is pending, the callback is not called.
                    if (product != null) {
                        ((Callback) this.target).invoke(product);
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Builds the kind 0 instance, with the scope as target.
     */
    public CatalogSyncContinuation(boolean enabled, MutableBooleanState catalogState, CoroutineScope scope, KioskSession session, MutableBooleanState selectionState, Continuation continuation2) {
        super(2, continuation2);
        this.kind = 0;
        this.enabled = enabled;
        this.catalogState = catalogState;
        this.target = scope;
        this.session = session;
        this.selectionState = selectionState;
    }
}
