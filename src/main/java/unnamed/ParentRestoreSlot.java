/*
 * A single shared operation that reads a scope from object slot 0 of the step. If that scope has
 * an entry in the coroutine's scopeMap, it pops the newest SavedState off stateStack, makes it
 * current when it is non-null, and drops the scope from the map. Otherwise it leaves the coroutine
 * untouched.
 */
package unnamed;

import java.util.ArrayList;

public final class ParentRestoreSlot extends ShapeClipStateDefaults {

    public static final ParentRestoreSlot INSTANCE = new ParentRestoreSlot(0, 1, 1);

    @Override
    public final void restoreParent(PollStep step, ActionTask task, SlotWriter writer, Coroutine coroutine, ApplyContext context) {
        ScopeUpdate scope = (ScopeUpdate) step.getObject(0);
        IndentFilter scopeMap = coroutine.scopeMap;
        if (scopeMap != null && (ScopeEntry) scopeMap.get(scope) != null) {
            ArrayList states = coroutine.stateStack;
            if (states != null) {
                SavedState state = (SavedState) states.remove(states.size() - 1);
                if (state != null) {
                    coroutine.currentState = state;
                }
            }
            scopeMap.remove(scope);
        }
    }

    public ParentRestoreSlot(int intCount, int objectCount, int slotCount) {
        super(intCount, objectCount, slotCount);
    }
}
