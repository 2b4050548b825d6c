/*
 * Combines two CoroutineScope3 values into one. matches requires both parts to match. fold runs
 * the first part, then feeds its result as the seed to the second. toString folds the pair into
 * bracketed text.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AndNodeChain implements CoroutineScope3 {
    public final CoroutineScope3 first;
    public final CoroutineScope3 second;

    public AndNodeChain(CoroutineScope3 coroutineScope3, CoroutineScope3 coroutineScope32) {
        this.first = coroutineScope3;
        this.second = coroutineScope32;
    }

    @Override // unnamed.CoroutineScope3
    public final boolean matches(Function1 dataFunction) {
        // Short-circuits, so second is never consulted when first fails.
        return this.first.matches(dataFunction) && this.second.matches(dataFunction);
    }

    @Override // unnamed.CoroutineScope3
    public final Object fold(Function2 function2, Object obj) {
        // The order is fixed: first folds before second on every call.
        return this.second.fold(function2, this.first.fold(function2, obj));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndNodeChain) {
            AndNodeChain andNodeChain = (AndNodeChain) obj;
            // Order matters, so a chain of (a, b) is not equal to one of (b, a).
            if (this.first.equals(andNodeChain.first) && Intrinsics.areEqual(this.second, andNodeChain.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        return ((StringBuilder) fold(new LambdaHolder(13, (byte) 0), builder)).append("]").toString();
    }
}
