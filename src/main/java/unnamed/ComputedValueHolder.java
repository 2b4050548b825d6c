/*
 * Wraps a Function1 as an hh7, where a(scope) forwards the scope to the function and returns its
 * result. Equality, hashing and toString all go through the wrapped function, so two holders are
 * equal only when their functions are equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ComputedValueHolder implements hh7 {
    public final Function1 compute;

    public ComputedValueHolder(Function1 compute) {
        this.compute = compute;
    }

    @Override
    public final Object a(p45 scope) {
        return this.compute.invoke(scope);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComputedValueHolder)) {
            return false;
        }
        ComputedValueHolder other2 = (ComputedValueHolder) other;
        return Intrinsics.areEqual(this.compute, other2.compute);
    }

    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ")";
    }
}
