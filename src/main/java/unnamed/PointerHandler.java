/*
 * Pointer-input handler that picks one of nine gesture behaviours by kind and casts target to the
 * type that kind expects. Most kinds pass a gesture or scope lambda to collectWithScope. Kind 3
 * and the default case open a coroutine scope instead, and kind 4 loops with forEachGesture. When
 * the inner call suspends, COROUTINE_SUSPENDED is returned so the caller can resume later.
 * Otherwise the result is Unit, except for kinds 1 and 2, which return the inner result unchanged.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class PointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object target;

    public PointerHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        int kind = this.kind;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object unit = Unit.INSTANCE;
        Object target = this.target;
        // A target of the wrong type for its kind fails with ClassCastException at the cast. Any
        // kind outside 0 to 7 takes the default case.
        switch (kind) {
            case 0: {
                SimpleLifecycle lifecycle = (SimpleLifecycle) target;
                Object result = AudioRecorderInternalKt.collectWithScope(pointerInputScope, new PointerGestureLambda(lifecycle, null, 0), continuation);
                return result == suspended ? result : unit;
            }
            case 1: {
                MutableBooleanState state = (MutableBooleanState) target;
                return AudioRecorderInternalKt.collectWithScope(pointerInputScope, new PointerGestureLambda(state, null, 2), continuation);
            }
            case 2: {
                Function0 action = (Function0) target;
                return AudioRecorderInternalKt.collectWithScope(pointerInputScope, new PointerGestureLambda(action, null, 3), continuation);
            }
            case 3: {
                SourcePair pair = (SourcePair) target;
                Object result = BufferedKt.coroutineScope(new ScopeLaunchLambda(pointerInputScope, pair, null, 5), continuation);
                return result == suspended ? result : unit;
            }
            case 4: {
                GifEncoder encoder = (GifEncoder) target;
                PointerGestureLambda block = new PointerGestureLambda(encoder, null, 5);
                Object result = ((PointerInputScopeMixin) pointerInputScope).forEachGesture(block, continuation);
                return result == suspended ? result : unit;
            }
            case 5: {
                SimpleDatePickerState pickerState = (SimpleDatePickerState) target;
                Object result = AudioRecorderInternalKt.collectWithScope(pointerInputScope, new PointerScopeLambda(pickerState, null, 4), continuation);
                return result == suspended ? result : unit;
            }
            case 6: {
                RestartableSizePolicy policy = (RestartableSizePolicy) target;
                // The policy's tryShowContextMenu method is wrapped as a reference object, and the
                // gesture lambda receives that reference instead of the policy.
                MethodReference reference = new MethodReference(1, policy, RestartableSizePolicy.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 0, 3);
                Object result = AudioRecorderInternalKt.collectWithScope(pointerInputScope, new PointerGestureLambda(reference, null, 4), continuation);
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
            case 7: {
                GestureNode node = (GestureNode) target;
                GestureCallbacks callbacks = node.callbacks;
                GestureState state = node.state;
                PointerInputScopeMixin scope = (PointerInputScopeMixin) pointerInputScope;
                // The getClass call dereferences the scope, so a null scope fails here before the
                // node lookup.
                scope.getClass();
                // The view settings come from the node that hosts this scope, and the wrapper
                // hands them to the lambda along with the gesture node's callbacks and state.
                ViewSettings settings = NodeStatics.nodeOf(scope).viewSettings;
                ViewSettingsWrapper wrapper = new ViewSettingsWrapper(settings);
                Object result = AudioRecorderInternalKt.collectWithScope(pointerInputScope, new PointerScopeLambda(wrapper, callbacks, state, null, 3), continuation);
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
            default: {
                SelectionGestureTarget selection = (SelectionGestureTarget) target;
                Object result = BufferedKt.coroutineScope(new SelectionScopeLambda(pointerInputScope, selection, null), continuation);
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
        }
    }
}
