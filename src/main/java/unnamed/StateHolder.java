package unnamed;

/**
 * Supplies its host context and keeps, per instance, a mutable state that starts as a
 * ConstraintsHolder built from 0L, plus its own listener set.
 */
public final class StateHolder implements ContextProvider {
    public final HostContext context;
    public final MutableState2 state;
    public final ListenerSet listeners;

    public StateHolder(HostContext context) {
        this.context = context;
        this.state = StateKt.mutableStateOf(new ConstraintsHolder(0L));
        this.listeners = new ListenerSet();
    }

    @Override
    public final HostContext getContext() {
        return this.context;
    }
}
