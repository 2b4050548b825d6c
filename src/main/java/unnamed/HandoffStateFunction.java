/*
 * Single-argument callback with two modes that drive a cart handoff screen, chosen by which
 * constructor ran. Mode 0 takes a HandoffStep, records it in stepState, and dispatches on its
 * ordinal to start, preview, snapshot or text-selection work against the CacheStore and the shared
 * loading, error and preview states. Mode 1 takes a ModalHost and shows the upsale content, then a
 * second modal keyed upsale when the upsale list is not empty. Several Object fields hold
 * different types in each mode, so invoke casts them back according to kind.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class HandoffStateFunction implements Function1 {
    /**
     * Set to 1 by the list-based constructor and to 0 by the state-based one; no other value is
     * ever assigned.
     */
    public final int kind;
    /**
     * Holds the item List in mode 1 and the note StateValue in mode 0; the other Object fields
     * switch type the same way, and a mismatch only shows up as a ClassCastException inside
     * invoke.
     */
    public final Object textOrItems;
    public final CacheStore store;
    public final Object stateOrLabel;
    public final Object stateOrStyle;
    public final boolean enabled;
    public final Object stateOrCallback;
    public final Object flagStateOrCallback;
    public final Long targetId;
    public final CoroutineScope scope;
    public final long revision;
    public final StateValue stepState;
    public final StateValue previewOrUpsaleState;
    public final Object controllerOrCallback;
    public final StateValue loadingState;
    public final StateValue errorState;

    /**
     * Mode 1 constructor; the label, the style and the first two callbacks go into the shared
     * Object fields, the third into controllerOrCallback, and upsaleState into
     * previewOrUpsaleState.
     */
    public HandoffStateFunction(List items, CacheStore store, String label, TextStyleData style, boolean enabled, Function1 firstCallback, Function1 secondCallback, Long targetId, CoroutineScope scope, long revision, StateValue stepState, StateValue upsaleState, Function1 thirdCallback, StateValue loadingState, StateValue errorState) {
        this.kind = 1;
        this.textOrItems = items;
        this.store = store;
        this.stateOrLabel = label;
        this.stateOrStyle = style;
        this.enabled = enabled;
        this.stateOrCallback = firstCallback;
        this.flagStateOrCallback = secondCallback;
        this.targetId = targetId;
        this.scope = scope;
        this.revision = revision;
        this.stepState = stepState;
        this.previewOrUpsaleState = upsaleState;
        this.controllerOrCallback = thirdCallback;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    /**
     * Mode 0 constructor; its argument order differs from the field order, with the controller
     * stored in controllerOrCallback and the note state in textOrItems.
     */
    public HandoffStateFunction(StateValue stepState, CacheStore store, Long targetId, CoroutineScope scope, StateValue previewState, StateValue loadingState, StateValue errorState, long revision, HandoffController controller, StateValue noteState, boolean enabled, StateValue stateOrLabel, StateValue stateOrStyle, StateValue stateOrCallback, StateValue flagState) {
        this.kind = 0;
        this.stepState = stepState;
        this.store = store;
        this.targetId = targetId;
        this.scope = scope;
        this.previewOrUpsaleState = previewState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.revision = revision;
        this.controllerOrCallback = controller;
        this.textOrItems = noteState;
        this.enabled = enabled;
        this.stateOrLabel = stateOrLabel;
        this.stateOrStyle = stateOrStyle;
        this.stateOrCallback = stateOrCallback;
        this.flagStateOrCallback = flagState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                HandoffController controller = (HandoffController) this.controllerOrCallback;
                StateValue noteState = (StateValue) this.textOrItems;
                StateValue firstState = (StateValue) this.stateOrLabel;
                StateValue secondState = (StateValue) this.stateOrStyle;
                StateValue thirdState = (StateValue) this.stateOrCallback;
                StateValue flagState = (StateValue) this.flagStateOrCallback;
                HandoffStep handoffStep = (HandoffStep) obj;
                // getClass throws NullPointerException for a null step before any state changes.
                handoffStep.getClass();
                // The step is stored before dispatch, so stepState is updated even for an ordinal
                // that only gets reported.
                this.stepState.setValue(handoffStep);
                int ordinal = handoffStep.ordinal();
                CacheStore cacheStore = this.store;
                Long l = this.targetId;
                CoroutineScope coroutineScopeProvider = this.scope;
                StateValue previewState = this.previewOrUpsaleState;
                StateValue loadingState = this.loadingState;
                StateValue errorState = this.errorState;
                long j = this.revision;
                // Ordinal 0 hands everything to handleHandoff. Ordinals 1 and 2 jump to
                // PREVIEW_END when the store is ready, or start loading for a known target.
                // Ordinal 3 starts the handoff, and any higher ordinal is reported.
                if (ordinal != 0) {
                    PreviewState previewEnd = PreviewState.PREVIEW_END;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                Checkouts.startHandoff(noteState, cacheStore, l, coroutineScopeProvider, previewState, loadingState, errorState, j);
                            } else {
                                // An unknown step is reported to diagnostics, and invoke returns
                                // null instead of Unit.
                                Diagnostics.report();
                                unit = null;
                            }
                        } else if (cacheStore.isReady()) {
                            previewState.setValue(previewEnd);
                        } else if (l != null) {
                            long longValue = l.longValue();
                            // Loading is raised and the old error cleared before the coroutine
                            // starts, so a stale error is not shown during the wait. For example,
                            // targetId 42 and revision 7 launch TextSelectionCoroutine for 42 at
                            // revision 7 with the note, loading, preview and error states.
                            loadingState.setValue(Boolean.TRUE);
                            errorState.setValue(null);
                            ComposeUtils.launchJob(coroutineScopeProvider, null, null, new TextSelectionCoroutine(cacheStore, longValue, j, noteState, loadingState, previewState, errorState, null, 1), 3);
                        }
                    } else if (cacheStore.isReady()) {
                        previewState.setValue(previewEnd);
                    } else if (l != null) {
                        long longValue = l.longValue();
                        loadingState.setValue(Boolean.TRUE);
                        errorState.setValue(null);
                        // Unlike ordinal 2, this path also sets the separate loading flag and
                        // saves the snapshot directly with the note text currently in noteState.
                        Checkouts.setLoadingFlag(flagState, true);
                        cacheStore.saveSnapshot(longValue, j, (String) noteState.getValue());
                    }
                } else {
                    Checkouts.handleHandoff(cacheStore, l, coroutineScopeProvider, previewState, loadingState, errorState, j, controller, noteState, this.enabled, firstState, secondState, thirdState);
                }
                return unit;
            }
            // Reached for kind 1, the only other value the constructors set.
            default: {
                Unit unit = Unit.INSTANCE;
                List list = (List) this.textOrItems;
                String label = (String) this.stateOrLabel;
                TextStyleData textStyleData = (TextStyleData) this.stateOrStyle;
                Function1 firstCallback = (Function1) this.stateOrCallback;
                Function1 secondCallback = (Function1) this.flagStateOrCallback;
                Function1 thirdCallback = (Function1) this.controllerOrCallback;
                ModalHost modalHost = (ModalHost) obj;
                // The upsale sheet is shown on every call and receives nearly all stored values,
                // including stepState.
                Checkouts.showUpsale(modalHost, list, this.store, label, textStyleData, this.enabled, firstCallback, secondCallback, this.targetId, this.scope, this.revision, this.stepState);
                StateValue upsaleState = this.previewOrUpsaleState;
                // upsaleState must hold a List; an empty list skips the second modal.
                if (!((List) upsaleState.getValue()).isEmpty()) {
                    UpsaleContent content = new UpsaleContent(this.store, this.revision, this.targetId, thirdCallback, this.scope, upsaleState, this.loadingState, this.errorState, 1);
                    // The second modal is registered under the key upsale, with content built from
                    // the store, revision, target, third callback and the upsale, loading and
                    // error states.
                    ModalHost.showDefault(modalHost, "upsale", new ComposableBlock(-1015498575, true, content), 2);
                }
                return unit;
            }
        }
    }
}
