/*
 * Forwards the tag bag and timestamp to the wrapped TimedSource while reporting a fixed
 * orientation.
 */
package unnamed;

public final class DelegatingTimeSource implements TimedInfo {
    public final TimedSource delegate;

    public DelegatingTimeSource(TimedSource delegate) {
        this.delegate = delegate;
    }

    @Override // unnamed.TimedInfo
    public final TagBag getTagBag() {
        return this.delegate.getTagBag();
    }

    @Override // unnamed.TimedInfo
    public final long getTimestamp() {
        return this.delegate.getTimestamp();
    }

    @Override // unnamed.TimedInfo
    public final int getOrientation() {
        // Orientation is never read from the delegate.
        return 0;
    }
}
