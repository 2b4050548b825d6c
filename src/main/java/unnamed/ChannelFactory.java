/*
 * Joins coroutine context elements (a job and a dispatcher) into one context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ChannelFactory {

    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
