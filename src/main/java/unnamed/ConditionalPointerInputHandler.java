/*
 * Pointer-input handler whose gesture handling is switched on or off by a flag fixed at
 * construction.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConditionalPointerInputHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final CoroutineScopeProvider scopeProvider;
    public final MutableState state;

    public ConditionalPointerInputHandler(boolean enabled, CoroutineScopeProvider scopeProvider, MutableState state) {
        this.enabled = enabled;
        this.scopeProvider = scopeProvider;
        this.state = state;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // When disabled, it returns Unit at once and handles no gestures. When enabled, each
        // invocation builds a new PollingWatcher from the scope provider and state and runs the
        // suspending gesture call under the given continuation.
        return this.enabled ? MediaUtils.handleGestures(scope, new PollingWatcher(this.scopeProvider, this.state, null, 1), continuation) : Unit.INSTANCE;
    }
}
