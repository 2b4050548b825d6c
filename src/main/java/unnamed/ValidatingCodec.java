package unnamed;

public final class ValidatingCodec extends ContinuationStep {
    public ValidatingCodec(Continuation2 continuation) {
        super(continuation);
    }
    @Override
    public final Object encode(Object obj) {
        // The same object is returned; any failure comes from checkResult, not from a conversion.
        KioskUtilsKt.checkResult(obj);
        return obj;
    }
}
