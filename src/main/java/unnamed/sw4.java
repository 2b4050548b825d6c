/*
 * Defines a jx4 operation, shared as c, that reads a ck6 from p0.e(1) and a w32 from p0.e(0), then
 * calls p2.d, p2.A and p2.k in that order.
 */
package unnamed;

public final class sw4 extends jx4 {
    public static final sw4 c = new sw4(0, 2, 1);

    public sw4(int opCount, int boundsIndex, int repeatCount) {
        super(opCount, boundsIndex, repeatCount);
    }

    @Override
    public final void a(pr0 p0, bi p1, fk6 p2, z36 p3, kx4 p4) {
        ck6 path = (ck6) p0.e(1);
        w32 offset = (w32) p0.e(0);
        p2.d();
        offset.getClass();
        p2.A(path, path.a(offset));
        p2.k();
    }
}
