package unnamed;

public final class ContinuationImpl2 extends sg1 {
    public JsonCodec codec;
    public Object result;
    public int label;
    public final PageLoader loader;

    public ContinuationImpl2(PageLoader pageLoader, sg1 completion) {
        super(completion);
        this.loader = pageLoader;
    }

    @Override
    public final Object v(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.loader.getStatus(0, this, null);
    }
}
