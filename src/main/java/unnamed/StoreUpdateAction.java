/*
 * Handles an integer chosen for one entity. It writes the value to the store under entityId, then
 * replaces the state with a new StoreValue carrying that integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoreUpdateAction implements Function1 {
    public final int kind;
    public final PlaybackDataSource store;
    public final long entityId;
    public final fl5 state;

    public StoreUpdateAction(PlaybackDataSource playbackDataSource, long j, fl5 mutableState, int i) {
        this.kind = i;
        this.store = playbackDataSource;
        this.entityId = j;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 tags the update "product"; every other kind, not only 1, tags it "bundle".
        switch (this.kind) {
            case 0:
                int iIntValue = ((Integer) obj).intValue();
                // The store is updated before the state, so if updateEntity throws, the state
                // keeps its old value.
                this.store.updateEntity(this.entityId, iIntValue, "product");
                this.state.setValue(new StoreValue(iIntValue, (Object) null, (ValidationState) null, 6));
                return Unit.INSTANCE;
            default:
                int iIntValue2 = ((Integer) obj).intValue();
                this.store.updateEntity(this.entityId, iIntValue2, "bundle");
                this.state.setValue(new StoreValue(iIntValue2, (Object) null, (ValidationState) null, 6));
                return Unit.INSTANCE;
        }
    }
}
