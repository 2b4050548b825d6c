/*
 * Handles a swipe over the EntryStore's stack of entries. Starting or continuing a swipe prepares
 * the top two entries, remembers the top one in lastSelection, and publishes the selecting flag,
 * progress and edge through state holders. stopSelection pops the remembered entry and clears that
 * state; reset clears the same state without popping. The superclass receives the current top
 * entry, which is null for an empty list.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class LastTwoSelector extends BackHandlerBase {
    public StackEntry lastSelection;
    public final EntryStore store;
    public final ObservableState isSelecting;
    public final FloatStateHolder progress;
    public final IntStateHolder pageIndex;

    public LastTwoSelector(EntryStore store) {
        super(new EntryInfo((StackEntry)CollectionsKt.lastOrNull((List)store.getState().entries.current.getValue())), true);
        this.store = store;
        this.isSelecting = KioskUtilsKt.wrapInState(Boolean.FALSE);
        this.progress = new FloatStateHolder(0.0f);
        // 2 is also the value that reset and stopSelection restore.
        this.pageIndex = new IntStateHolder(2);
    }

    @Override
    public final void reset() {
        this.isSelecting.setValue(Boolean.FALSE);
        this.progress.setFloat(0.0f);
        this.pageIndex.setInt(2);
        this.lastSelection = null;
    }

    @Override
    public final void stopSelection() {
        ObservableState selecting = this.isSelecting;
        // A stop with no prior swipe still selects first, so the top entry is popped.
        if(!(Boolean)selecting.getValue()) {
            this.selectLastTwo();
        }
        StackEntry last = this.lastSelection;
        if(last != null) {
            this.store.popEntry(last, false);
        }
        selecting.setValue(Boolean.FALSE);
        this.progress.setFloat(0.0f);
        this.pageIndex.setInt(2);
        this.lastSelection = null;
    }

    @Override
    public final void onStart(SwipeEvent event) {
        this.selectLastTwo();
        this.isSelecting.setValue(Boolean.TRUE);
        float progressValue = event.progress;
        this.progress.setFloat(progressValue);
        int page = event.edge;
        this.pageIndex.setInt(page);
    }

    @Override
    public final void onSwipe(SwipeEvent event) {
        this.selectLastTwo();
        this.isSelecting.setValue(Boolean.TRUE);
        float progressValue = event.progress;
        this.progress.setFloat(progressValue);
        int page = event.edge;
        this.pageIndex.setInt(page);
    }

    public final void selectLastTwo() {
        EntryStore store = this.store;
        List value = (List)store.getState().entries.current.getValue();
        // With fewer than two entries nothing is prepared and lastSelection keeps its previous
        // value, so if it is null, a later stop pops nothing.
        if(value.size() < 2) {
            return;
        }
        StackEntry last = (StackEntry)CollectionsKt.last((List)value);
        StackEntry previous = (StackEntry)value.get(value.size() - 2);
        store.prepareEntry(last);
        store.prepareEntry(previous);
        this.lastSelection = last;
    }
}
