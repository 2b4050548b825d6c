/*
 * Wires a StreamController to two steps. apply opens the controller's source, cast to
 * StreamSource, and returns its PendingResult. map sets the controller's state to STREAMING and
 * returns null.
 */
package unnamed;

public final class StreamingModeAction implements AsyncTransform, Mapper {
    public final StreamController owner;

    public StreamingModeAction(StreamController nonPrintableCharsAction) {
        this.owner = nonPrintableCharsAction;
    }

    @Override
    public PendingResult apply(Object paramT) {
        return ((StreamSource)this.owner.source).open();
    }

    @Override
    public Object map(Object paramT) {
        this.owner.setState(StreamState.STREAMING);
        return null;
    }
}
