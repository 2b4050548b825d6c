package unnamed;

public final class LoadContinuation3 extends ContinuationImpl5 {
    public final ResultCache repository;
    public Mutex buffer;
    public long position;
    public Object pending;
    public int labelIndex;
    public ByteStream stream;

    public LoadContinuation3(ResultCache repository, ContinuationImpl5 continuationimpl) {
        super(continuationimpl);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.pending = obj;
        labelIndex |= 0x80000000;
        return this.repository.hasMatch(null, 0L, this);
    }
}
