/*
 * Mutable record of per-key composition state: content, composition, pending flags, observed
 * state, entry and a disposal mark, with no logic.
 */
package unnamed;

public final class RequestState {
    public Object key;
    public BiCallback content;
    public CompositionRef composition;
    public boolean recomposePending;
    public boolean reusePending;
    public ObservableState state;
    public StateEntry entry;
    public boolean disposed;
}
