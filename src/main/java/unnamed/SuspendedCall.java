package unnamed;

public final class SuspendedCall extends Continuation2 {
    public Object result;
    public int state;
    public final PageApi owner;

    public SuspendedCall(PageApi sticker, Continuation2 onceUsedSticker) {
        super(onceUsedSticker);
        this.owner = sticker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.spendLoyalty(null, this);
    }
}
