/*
 * Continuation frame for CatalogRuntime.loadIdentity that keeps its locals across suspensions. On
 * resume it stores the value, sets the top bit of label and calls loadIdentity again with this
 * frame.
 */
package unnamed;

public final class CoroutineResumeStateA extends sg1 {
    public KioskIdentity result;
    public sl5 state;
    public Object value;
    public int label;
    public final CatalogRuntime owner;

    public CoroutineResumeStateA(final CatalogRuntime owner, final sg1 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object v(final Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadIdentity(null, this);
    }
}
