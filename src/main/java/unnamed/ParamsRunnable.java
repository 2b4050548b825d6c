/*
 * A callback bound to a screen entry and several state cells. Each call clears stateFlow; if
 * textFlow is empty, it stores the entry id there and launches a task on the dispatcher's scope.
 * Index 0 launches an EntryTask and any other index a SessionTask, and both receive the session,
 * the entry, and the flag, text and other cells.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ParamsRunnable implements Function0 {
    public final int index;
    public final ScreenEntry scope;
    public final ScopeHandle dispatcher;
    public final StateCell stateFlow;
    public final StateCell textFlow;
    public final KioskSession action;
    public final StateCell flagFlow;
    public final StateCell otherFlow;

    public ParamsRunnable(ScreenEntry entry, ScopeHandle scopeHandle, StateCell stateCell, StateCell textCell, KioskSession kioskSession, StateCell flagCell, StateCell otherCell, int i) {
        index=i;
        scope=entry;
        dispatcher=scopeHandle;
        stateFlow=stateCell;
        textFlow=textCell;
        action=kioskSession;
        flagFlow=flagCell;
        otherFlow=otherCell;
    }

    @Override
    public final Object invoke() {
        int i=index;
        VoidResult unit= VoidResult.INSTANCE;
        StateCell mutableState=stateFlow;
        ScopeHandle scopeHandle=dispatcher;
        switch (i) {
            case 0:
                mutableState.setValue(null);
                StateCell mutableState2=textFlow;
                // Once textFlow holds an id, later calls launch nothing until the value is cleared
                // elsewhere, so one entry cannot start duplicate tasks.
                if ((String) mutableState2.getValue()==null) {
                    ScreenEntry entry=scope;
                    mutableState2.setValue(entry.id);
                    Coroutines.launch(scopeHandle, LaunchContext.SHARED, null, new EntryTask(action, entry, flagFlow, mutableState2, otherFlow, null), 2);
                }
                return unit;
            default:
                mutableState.setValue(null);
                StateCell mutableState3=textFlow;
                if ((String) mutableState3.getValue()==null) {
                    ScreenEntry entry3=scope;
                    mutableState3.setValue(entry3.id);
                    Coroutines.launch(scopeHandle, LaunchContext.SHARED, null, new SessionTask(action, entry3, flagFlow, mutableState3, otherFlow, null, 3), 2);
                }
                return unit;
        }
    }
}
