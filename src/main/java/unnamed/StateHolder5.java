/*
 * Holds an atomic current value, starting at null, and an unlocked mutex. perform hands the holder
 * and the block to a PerformTask, which it runs through ArrangementConstants.runBlock with the
 * caller's continuation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class StateHolder5 {
    public final AtomicReference current = new AtomicReference(null);
    public final Mutex lock = MutexKt.Mutex(false);
    public static Object perform(StateHolder5 stateHolder, Function1 block, Continuation continuation) {
        // A null holder throws NullPointerException before any task is created.
        stateHolder.getClass();
        return ArrangementConstants.runBlock(new PerformTask(stateHolder, block, null), continuation);
    }
}
