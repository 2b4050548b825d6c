/*
 * Mutable record of per-key composition state: content, composition, pending flags, observed
 * state, entry and a disposal mark, with no logic.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RequestState {
    public Object key;
    public Function2 content;
    public CompositionRef composition;
    public boolean recomposePending;
    public boolean reusePending;
    public ObservableState state;
    public StateEntry entry;
    public boolean disposed;
}
