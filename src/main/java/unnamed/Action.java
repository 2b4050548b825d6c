/*
 * Declares a suspending callback that takes a SuspendAction collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Action {
    Object invoke(SuspendAction collector, Continuation completion);
}
