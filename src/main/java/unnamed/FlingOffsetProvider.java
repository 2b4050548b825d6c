/*
 * Turns a fling into a FlingVelocity that passes through the velocity only in one case: the main
 * axis is negative and the condition answers false.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlingOffsetProvider implements OffsetFling {

    public final Lambda0 condition;

    public FlingOffsetProvider(Lambda0 condition) {
        this.condition = condition;
    }

    @Override
    public final Object performFling(long j, long j2, Continuation continuation) {

        long v4 = 0L;
        // Otherwise v4 stays 0L. For example, a main-axis velocity of 300f, or a true condition,
        // gives a zero offset.
        if ((FlingVelocity.mainAxis(j2) < 0f) && !((Boolean) condition.invoke()).booleanValue()) {
            v4 = Offsets.of(0f, FlingVelocity.mainAxis(j2));
        }

        return new FlingVelocity(v4);
    }
}
