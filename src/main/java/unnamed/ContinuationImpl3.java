package unnamed;

public final class ContinuationImpl3 extends sg1 {
    public long savedId;
    public LockHandle lock;
    public Object result;
    public int label;
    public final KioskCheckoutCoordinator coordinator;

    public ContinuationImpl3(KioskCheckoutCoordinator kioskCheckoutCoordinator, sg1 completion) {
        super(completion);
        this.coordinator = kioskCheckoutCoordinator;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.coordinator.cancelCartHandoffIfPresent(0L, this);
    }
}
