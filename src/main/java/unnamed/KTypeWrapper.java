/*
 * Wraps an ss2 and forwards a, b and c to it; hashCode and toString are also derived from the
 * wrapped value.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class KTypeWrapper implements ss2 {
    public final ss2 delegate;

    public KTypeWrapper(final ss2 kType) {
        super();
        this.delegate = kType;
    }

    @Override
    public boolean a() {
        return this.delegate.a();
    }

    @Override
    public hs2 c() {
        return this.delegate.c();
    }

    @Override
    public List b() {
        return this.delegate.b();
    }

    /**
     * Returns false for null and for anything that is not a KTypeWrapper with an equal delegate.
     * Past that check it returns true only when this delegate's c() is an ao0 and o, viewed as an
     * ss2, also yields an ao0 whose yl4.x result equals this one's; every other path ends in
     * false.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final KTypeWrapper kTypeWrapper2 = o instanceof KTypeWrapper ? (KTypeWrapper) o : null;
        ss2 delegate;
        if (kTypeWrapper2 != null) {
            delegate = kTypeWrapper2.delegate;
        } else {
            delegate = null;
        }
        if (!Intrinsics.areEqual(this.delegate, delegate)) {
            return false;
        }
        final hs2 classifier = this.delegate.c();
        if (classifier instanceof ao0) {
            ss2 kType;
            if (o instanceof ss2) {
                kType = (ss2) o;
            } else {
                kType = null;
            }
            hs2 c = null;
            if (kType != null) {
                c = kType.c();
            }
            if (c != null && c instanceof ao0) {
                return yl4.x((ao0) classifier).equals(yl4.x((ao0) c));
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public String toString() {
        return "KTypeWrapper: " + this.delegate;
    }
}
