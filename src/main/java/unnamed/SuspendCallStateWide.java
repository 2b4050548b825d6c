/*
 * Saves ScreensaverController.commitState's media, mutex, token, lock owner and intermediate state
 * across suspension points. invokeSuspend records the resumed value, sets label's top bit and
 * re-enters commitState with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SuspendCallStateWide extends ContinuationImpl {
    public int label;
    public final ScreensaverController controller;
    public ScreensaverMedia media;
    public Object state;
    public Mutex mutex;
    public ScreensaverToken token;
    public LockOwner owner;
    public Object result;

    public SuspendCallStateWide(ScreensaverController controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= 0x80000000;
        return controller.commitState(this);
    }
}
