/*
 * Keeps one velocity vector and refills it from a decay spec on each call, one component at a
 * time, using that component's initial velocity and the play time. A second constructor instead
 * holds the application Context, a preset vector g22.k0 and a friction of 8.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class VelocityEstimator {
    public final Object decaySpec;
    public Object velocityVector;
    public final float friction;
    public Object sourceValue;
    public Object initialTime;

    public VelocityEstimator(final Context context) {
        this.decaySpec = context.getApplicationContext();
        this.velocityVector = g22.k0;
        this.friction = 8.0f;
    }

    public VelocityEstimator(final zf2 decaySpec) {
        super();
        this.decaySpec = decaySpec;
        this.friction = decaySpec.g();
    }

    /**
     * The vector is created from initialValue.c() only on first use; after that each of its b()
     * components is overwritten with the spec's j for that component's initial velocity at
     * playTime. The same object is returned on every call, so a caller keeping it sees later
     * updates.
     */
    public final rj updateVelocity(final long playTime, final rj initialValue, final rj initialVelocity) {
        rj velocity;
        if ((velocity = (rj)this.velocityVector) == null) {
            this.velocityVector = initialValue.c();
        }
        if ((velocity = (rj)this.velocityVector) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        for (int size = velocity.b(), i = 0; i < size; ++i) {
            if ((velocity = (rj)this.velocityVector) == null) {
                Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
                throw null;
            }
            initialValue.getClass();
            velocity.e(i, ((zf2)this.decaySpec).j(initialVelocity.a(i), playTime));
        }
        if ((velocity = (rj)this.velocityVector) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        return velocity;
    }
}
