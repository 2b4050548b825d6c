/*
 * A nested snapshot that, when applied through w, folds its recorded state into its parent hn4
 * instead of standing alone. The constructor calls parent.k(), and parent.l() follows at most
 * once, from c() or from a w() that merges, guarded by notified. Applying holds the hl6.c lock
 * while it checks for conflicting changes, advances the parent to this snapshot's target and moves
 * this snapshot's d, j and k into the parent.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class ChildSnapshot extends hn4 {
    public final hn4 parent;
    /**
     * Guards the single parent.l() call, so a dispose after apply, or a repeated dispose, does not
     * notify twice.
     */
    public boolean notified;

    public ChildSnapshot(long time, gl6 state, Function1 value, Function1 regionalReport, hn4 barrier) {
        super(time, state, value, regionalReport);
        this.parent = barrier;
        barrier.k();
    }

    @Override
    public final void c() {
        if (!this.c) {
            super.c();
            if (!this.notified) {
                this.notified = true;
                this.parent.l();
            }
        }
    }

    @Override
    public final tq2 w() {
        hn4 o = this.parent;
        // Once the parent has been applied or disposed, nothing is merged, m stays false and a dl6
        // result is returned.
        if (o.m || o.c) {
            return new dl6(this);
        }
        dn4 frame = this.h;
        long target = this.b;
        // The map is only computed when there is a recorded frame to check against the parent.
        HashMap map = frame != null ? hl6.b(o.g(), this, this.parent.d()) : null;
        Object rememberedLock = hl6.c;
        synchronized (rememberedLock) {
            hl6.c(this);
            // With no recorded frame, or a frame whose d is 0, there is nothing to check for
            // conflicts and the merge runs directly.
            if (frame == null || frame.d == 0) {
                a();
                if (ComparisonsKt.compareValues(this.parent.g(), target) < 0) {
                    this.parent.v();
                }
                cl6 o2 = this.parent;
                o2.r(o2.d().b(target).a(this.j));
                this.parent.A(target);
                hn4 o3 = this.parent;
                int d = this.d;
                this.d = -1;
                // d moves to the parent at most once, since it is reset to -1 first; example:
                // parent k [3] and d 5 give [3, 5].
                if (d >= 0) {
                    int[] k = o3.k;
                    k.getClass();
                    int length = k.length;
                    int[] is = Arrays.copyOf(k, length + 1);
                    is[length] = d;
                    o3.k = is;
                } else {
                    o3.getClass();
                }
                hn4 o4 = this.parent;
                gl6 j = this.j;
                o4.getClass();
                // Java monitors are reentrant, so locking hl6.c again here does not block.
                synchronized (rememberedLock) {
                    o4.j = o4.j.d(j);
                }
                hn4 o5 = this.parent;
                int[] k = this.k;
                o5.getClass();
                if (k.length != 0) {
                    int[] k1 = o5.k;
                    if (k1.length != 0) {
                        int length = k1.length;
                        int length1 = k.length;
                        int[] is = Arrays.copyOf(k1, length + length1);
                        System.arraycopy(k, 0, is, length, length1);
                        k = is;
                    }
                    // Appends this snapshot's k to the parent's; example: [3, 5] and [7, 8] give
                    // [3, 5, 7, 8]. When the parent's array is empty it takes this snapshot's
                    // array itself, without a copy.
                    o5.k = k;
                }
            } else {
                tq2 result = z(this.parent.g(), frame, map, this.parent.d());
                // Any result other than el6.a ends the apply early, with m still false and nothing
                // merged into the parent.
                if (!result.equals(el6.a)) {
                    return result;
                }
                // The checked frame goes to the parent's next frame when there is one; otherwise
                // it becomes the parent's own and is dropped from this snapshot.
                dn4 next = this.parent.x();
                if (next != null) {
                    next.j(frame);
                } else {
                    this.parent.B(frame);
                    this.h = null;
                }
                if (ComparisonsKt.compareValues(this.parent.g(), target) < 0) {
                    this.parent.v();
                }
                cl6 o2 = this.parent;
                o2.r(o2.d().b(target).a(this.j));
                this.parent.A(target);
                hn4 o3 = this.parent;
                int d = this.d;
                this.d = -1;
                if (d >= 0) {
                    int[] k = o3.k;
                    k.getClass();
                    int length = k.length;
                    int[] is = Arrays.copyOf(k, length + 1);
                    is[length] = d;
                    o3.k = is;
                } else {
                    o3.getClass();
                }
                hn4 o4 = this.parent;
                gl6 j = this.j;
                o4.getClass();
                synchronized (rememberedLock) {
                    o4.j = o4.j.d(j);
                }
                hn4 o5 = this.parent;
                int[] k = this.k;
                o5.getClass();
                if (k.length != 0) {
                    int[] k1 = o5.k;
                    if (k1.length != 0) {
                        int length = k1.length;
                        int length1 = k.length;
                        int[] is = Arrays.copyOf(k1, length + length1);
                        System.arraycopy(k, 0, is, length, length1);
                        k = is;
                    }
                    o5.k = k;
                }
            }
        }
        this.m = true;
        if (!this.notified) {
            this.notified = true;
            this.parent.l();
        }
        return el6.a;
    }
}
