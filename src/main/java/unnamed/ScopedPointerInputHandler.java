/*
 * Pointer input handler whose behavior is fixed by the kind passed at construction, with six
 * shared constants for kinds 0 to 5. Kinds 0, 1 and 4 run the same wi8.d call. Kinds 2 and 3 run
 * V0 with an au3 that differs only in its last argument. Any other kind returns the unit value at
 * once.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScopedPointerInputHandler implements PointerInputEventHandler {
    public static final ScopedPointerInputHandler TAPS_FIRST = new ScopedPointerInputHandler(0);
    public static final ScopedPointerInputHandler TAPS_SECOND = new ScopedPointerInputHandler(1);
    public static final ScopedPointerInputHandler POINTER_EVENTS_FIRST = new ScopedPointerInputHandler(2);
    public static final ScopedPointerInputHandler POINTER_EVENTS_SECOND = new ScopedPointerInputHandler(3);
    public static final ScopedPointerInputHandler TAPS_THIRD = new ScopedPointerInputHandler(4);
    public static final ScopedPointerInputHandler NO_OP = new ScopedPointerInputHandler(5);
    public final int kind;

    public ScopedPointerInputHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(t86 scope, Continuation continuation) {
        int kind = this.kind;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object unit = Unit.INSTANCE;
        // A suspending call returns COROUTINE_SUSPENDED when it suspends; cases 2 and 3 pass that
        // through and replace any other result with the unit value p59.a.
        switch (kind) {
            case 0:
                return wi8.d(scope, null, new dg3(10), continuation, 7);
            case 1:
                return wi8.d(scope, null, new dg3(10), continuation, 7);
            case 2:
                {
                    au3 handler = new au3(2, null, 0);
                    // This assumes the scope is a dg8; any other t86 implementation throws
                    // ClassCastException.
                    Object result = ((dg8) scope).V0(handler, continuation);
                    return result == suspended ? result : unit;
                }
            case 3:
                {
                    au3 handler = new au3(2, null, 1);
                    Object result = ((dg8) scope).V0(handler, continuation);
                    return result == suspended ? result : unit;
                }
            case 4:
                return wi8.d(scope, null, new dg3(10), continuation, 7);
            // Kind 5 (NO_OP) and any unknown kind do nothing and finish immediately.
            default:
                return unit;
        }
    }
}
