package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Renders one layout node whose starting modifier depends on kind: 0 picks the first branch and
 * any other value picks the default branch. next is emitted as its content.
 */
public final class BoxContent implements Function2 {
    public final int kind;
    public final Function2 next;

    public BoxContent(int kind, Function2 next) {
        this.kind = kind;
        this.next = next;
    }

    // Both branches emit the same layout node and differ only in the starting modifier.
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        xu3 initializer = f24.J0;
        Function2 nextContent = next;
        switch (kind) {
            case 0:
                {
                    b42 composer = (b42) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    // When the low two bits of changed equal 2, the body can be skipped;
                    // composer.U() then keeps what was emitted before.
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        mj4 base = zz0.s0(jj4.b, ComposableSingletons.LAMBDA_B);
                        qr alignment = yd2.f0;
                        mj4 aligned = base.d(new ha2(alignment));
                        nf4 measurePolicy = pu.d(yd2.T, false);
                        int hash = kh3.u(composer);
                        p45 scope = composer.l();
                        mj4 finalModifier = af4.B(composer, aligned);
                        ox0.h.getClass();
                        composer.d0();
                        // S set means a new node is created through the initializer; otherwise the
                        // existing node is reused by m0().
                        if (composer.S) {
                            composer.k(initializer);
                        } else {
                            composer.m0();
                        }
                        ao2.M(f96.c0, composer, measurePolicy);
                        ao2.M(f96.b0, composer, scope);
                        sw0 hashKey = f96.d0;
                        // The hash is written only for a new node or when the stored value
                        // differs, which avoids redundant writes.
                        if (composer.S || !Intrinsics.areEqual(composer.O(), hash)) {
                            s20.u(hash, composer, hash, hashKey);
                        }
                        ao2.M(f96.a0, composer, finalModifier);
                        // Children must be emitted between d0() and p(true) so they land inside
                        // this node.
                        nextContent.o(composer, 0);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            default:
                {
                    b42 composer = (b42) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        // Starts from a w24 modifier instead of jj4.b; everything after this
                        // matches case 0.
                        mj4 base = zz0.s0(new w24(1.0F, false), ComposableSingletons.LAMBDA_C);
                        qr alignment = yd2.f0;
                        mj4 aligned = base.d(new ha2(alignment));
                        nf4 measurePolicy = pu.d(yd2.T, false);
                        int hash = kh3.u(composer);
                        p45 scope = composer.l();
                        mj4 finalModifier = af4.B(composer, aligned);
                        ox0.h.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.k(initializer);
                        } else {
                            composer.m0();
                        }
                        ao2.M(f96.c0, composer, measurePolicy);
                        ao2.M(f96.b0, composer, scope);
                        sw0 hashKey = f96.d0;
                        if (composer.S || !Intrinsics.areEqual(composer.O(), hash)) {
                            s20.u(hash, composer, hash, hashKey);
                        }
                        ao2.M(f96.a0, composer, finalModifier);
                        nextContent.o(composer, 0);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
        }
    }
}
