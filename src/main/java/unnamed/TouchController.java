/*
 * Measurable touch holder with a late-set TouchHandler, a listener built around this controller, a
 * callback and a dragging flag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TouchController implements Measurable {
    public TouchHandler nativeLocation;
    public final ImmutableLists listener;
    public TouchCallback callback;
    public boolean dragging;

    public TouchController() {
        this.listener = new ImmutableLists(this);
    }

    public Function1 getNativeLocation() {
        TouchHandler nativeloc = this.nativeLocation;
        if (nativeloc != null) return nativeloc;
        // With nativeLocation unset, throwUninitializedProperty gets "onTouchEvent"; throw null
        // runs only if that call returns.
        Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
        throw null;
    }
}
