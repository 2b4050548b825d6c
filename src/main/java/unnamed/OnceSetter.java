/*
 * A zero-argument callback that starts an action at most once per indexState. It clears loading,
 * and if no index is recorded yet, it stores startIndex and launches an ActionContinuation on the
 * IO dispatcher with the shared error and progress states.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

public final class OnceSetter implements Function0 {
    public final ActionSource action;
    public final int startIndex;
    public final CoroutineScopeProvider scope;
    public final MutableValueState loading;
    public final MutableValueState indexState;
    public final MutableValueState errorState;
    public final MutableValueState progress;

    public OnceSetter(int startIndex, CoroutineScopeProvider scope, MutableValueState loading, MutableValueState indexState, ActionSource action, MutableValueState errorState, MutableValueState progress) {
        this.startIndex = startIndex;
        this.scope = scope;
        this.loading = loading;
        this.indexState = indexState;
        this.action = action;
        this.errorState = errorState;
        this.progress = progress;
    }

    @Override
    public final Object invoke() {
        // loading is cleared on every call, even when the launch below is skipped.
        this.loading.setValue(null);
        MutableValueState state = this.indexState;
        // A non-null index means an action was already started, so later calls return without
        // launching.
        if (((Integer) state.getValue()) != null) {
            return Unit.INSTANCE;
        }
        int i = this.startIndex;
        // The index is written before the launch, so a later call sees it and returns early.
        state.setValue(Integer.valueOf(i));
        Coroutines.launch(this.scope, Dispatchers.getIO(), null, new ActionContinuation(this.action, i, state, this.errorState, this.progress, null), 2);
        return Unit.INSTANCE;
    }
}
