/*
 * Holds the result of a suspended step for SetupController.runGuarded and re-enters that method
 * when resumed.
 */
package unnamed;

public final class DeferredState extends ContinuationImpl5 {

    public Object value;

    public int bitFlags;

    public final SetupController owner;

    public DeferredState(SetupController setupController, ContinuationImpl5 continuationImpl5) {
        super(continuationImpl5);
        this.owner = setupController;
    }

    @Override
    public final Object resume(Object result) {
        this.value = result;
        // Sets the top bit of bitFlags before re-entering, so runGuarded receives this object with
        // that bit marked and the result stored in value.
        this.bitFlags |= Integer.MIN_VALUE;
        return this.owner.runGuarded(null, this);
    }
}
