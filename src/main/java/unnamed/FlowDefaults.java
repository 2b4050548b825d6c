/*
 * Creates once, at class load, a state from Boolean.TRUE and a second object built from that same
 * state.
 */
package unnamed;

public abstract class FlowDefaults {

    public static final qo6 defaultTrueState;

    public static final hy5 trueStateFlow;

    static {
        qo6 state = td4.l(Boolean.TRUE);
        defaultTrueState = state;

        trueStateFlow = wr0.m(state);
    }
}
