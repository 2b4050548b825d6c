/*
 * Callback shaped like a Kotlin suspend function: run takes a value and a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object run(Object value, Continuation continuation);
}
