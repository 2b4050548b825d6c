/*
 * Declares a shared instance c, built with 0, 0 and 3, whose a() uses only slotTable: after the n
 * check it calls G() and then resets t, u, i, j and o.
 */
package unnamed;

public final class ax4 extends jx4 {
    public static final ax4 c = new ax4(0, 0, 3);

    public ax4(int intCount, int objectCount, int mask) {
        super(intCount, objectCount, mask);
    }

    // Moves the writer back to its initial position; not allowed while inserting.
    @Override
    public final void a(pr0 pipelineScope, bi listener, fk6 slotTable, z36 tracker, kx4 resetState) {
        if (slotTable.n != 0) {
            yx0.a("Cannot reset when inserting");
        }
        slotTable.G();
        slotTable.t = 0;
        slotTable.u = slotTable.o() - slotTable.h;
        slotTable.i = 0;
        slotTable.j = 0;
        slotTable.o = 0;
    }
}
