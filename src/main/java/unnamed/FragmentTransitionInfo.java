/*
 * Picks a fragment's transitions for one operation. When operation.a is not 2, it takes the return
 * or exit transition and always allows overlap. When it is 2, it takes the reenter or enter
 * transition along with the fragment's own overlap setting. z picks the return-side variants, and
 * z2 decides whether a shared-element transition is taken at all.
 */
package unnamed;

import android.transition.Transition;

public final class FragmentTransitionInfo extends xq1 {

    public final Object transition;
    public final boolean allowOverlap;
    public final Object sharedElementTransition;

    public FragmentTransitionInfo(f88 operation, cf0 signal, boolean z, boolean z2) {
        super(operation, signal);
        if (operation.a != 2) {
            Object returnTransition = z ? operation.c.getReturnTransition() : operation.c.getExitTransition();
            this.transition = returnTransition;
            this.allowOverlap = true;
        } else {
            Object reenterTransition = z ? operation.c.getReenterTransition() : operation.c.getEnterTransition();
            this.transition = reenterTransition;
            this.allowOverlap = z ? operation.c.getAllowReturnTransitionOverlap() : operation.c.getAllowEnterTransitionOverlap();
        }
        if (!z2) {
            this.sharedElementTransition = null;
        } else if (z) {
            this.sharedElementTransition = operation.c.getSharedElementReturnTransition();
        } else {
            this.sharedElementTransition = operation.c.getSharedElementEnterTransition();
        }
    }

    /**
     * null maps to null. A framework Transition maps to wm2.a; anything else goes to wm2.b if that
     * is present and accepts it. Every other object throws IllegalArgumentException.
     */
    public final dn2 resolveTransition(Object obj) {
        if (obj == null) {
            return null;
        }
        bn2 bn2Var = wm2.a;
        if (obj instanceof Transition) {
            return bn2Var;
        }
        dn2 dn2Var = wm2.b;
        if (dn2Var != null && dn2Var.e(obj)) {
            return dn2Var;
        }
        throw new IllegalArgumentException("Transition " + obj + " for fragment " + ((f88) this.a).c + " is not a valid framework Transition or AndroidX Transition");
    }
}
