/*
 * Reads a value from the fa7 after first pushing the ca7's current segment into it. S maps a
 * segment to an sv1, and T maps a segment end to a value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ba7 implements no6 {
    public final ca7 U;
    public final fa7 R;
    public Function1 S;
    public Function1 T;

    public ba7(ca7 transition, fa7 animation, Function1 specForSegment, Function1 valueForState) {
        this.U = transition;
        this.R = animation;
        this.S = specForSegment;
        this.T = valueForState;
    }

    public final void a(da7 segment, Object value, pg listener) {
        Object targetValue = this.T.b(segment.c());
        // When U.c.g() is true, h receives the value mapped from segment.b() along with the target
        // and spec. Otherwise i receives the target, spec, value and listener.
        boolean seeking = this.U.c.g();
        fa7 animation = this.R;
        if (seeking) {
            animation.h(this.T.b(segment.b()), targetValue, (sv1) this.S.b(segment));
            return;
        }
        animation.i(targetValue, (sv1) this.S.b(segment), value, listener);
    }

    @Override
    public final Object getValue() {
        // Every read refreshes the fa7 for the current segment, with a null value and listener,
        // before returning a0's value.
        this.a(this.U.c.f(), null, null);
        return this.R.a0.getValue();
    }
}
