/*
 * A record operation that snapshots the set held in the record state. It stores the snapshot in
 * the state's scope map under the scope update taken from argument 0, and adds a change entry for
 * it to the state's listeners.
 */
package unnamed;

import java.util.Set;

public final class SetRecordBinder extends RecordOperation {
    public static final SetRecordBinder INSTANCE = new SetRecordBinder(0, 1, 1);

    public SetRecordBinder(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotEditor editor, RecordState state, RememberTracker tracker) {
        ScopeUpdate scopeUpdate = (ScopeUpdate) args.getObject(0);
        Set set = state.values;
        // If the state has no values set, the operation does nothing.
        if (set == null) {
            return;
        }
        SetSnapshot snapshot = new SetSnapshot(set);
        ScopeMap binder = state.bindings;
        // The scope map is created on first use and stored back into the state, so later
        // executions reuse it.
        if (binder == null) {
            long[] emptyBits = EmptyArrays.LONGS;
            binder = new ScopeMap();
            state.bindings = binder;
        }
        binder.put(scopeUpdate, snapshot);
        // The change is registered with -1 next to the same snapshot object that was stored in the
        // map.
        state.listeners.add(new SetChange(snapshot, -1));
    }
}
