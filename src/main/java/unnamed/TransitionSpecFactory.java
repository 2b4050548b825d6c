/*
 * Supplies animation values for the enter and exit transition of one node, as a one-argument
 * function. Kind 0 receives a transition segment and returns the same default spec whether it
 * enters, exits or neither. Before returning, it checks that the node's enter or exit field is
 * non-null. Any other kind maps an EnterExitState to a Color.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransitionSpecFactory extends Lambda implements Function1 {
    public final int kind;
    public final EnterExitNode node;

    public TransitionSpecFactory(EnterExitNode node, int kind) {
        super(1);
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                TransitionSegment triggerTransition = (TransitionSegment) arg;
                EnterExitState preEnter = EnterExitState.PreEnter;
                EnterExitState visible = EnterExitState.Visible;
                if (triggerTransition.isTransitioningTo(preEnter, visible)) {
                    EnterExitNode enterNode = this.node;
                    // getClass() throws NullPointerException if enter is null, so this branch
                    // doubles as a null check before returning the spec.
                    enterNode.enter.getClass();
                    return AnimationSpecs.DEFAULT;
                } else if (triggerTransition.isTransitioningTo(visible, EnterExitState.PostExit)) {
                    EnterExitNode exitNode = this.node;
                    exitNode.exit.getClass();
                    return AnimationSpecs.DEFAULT;
                } else {
                    return AnimationSpecs.DEFAULT;
                }
            default:
                // Ordinals 0 and 1 give the default color and ordinal 2 gives the node target's
                // color. Any other ordinal ends in noWhenBranchMatched.
                int ordinal = ((EnterExitState) arg).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            this.node.exit.getClass();
                            return new Color(this.node.target.color);
                        }
                        Exceptions.noWhenBranchMatched();
                        return null;
                    }
                    this.node.enter.getClass();
                    this.node.exit.getClass();
                    return new Color(Color.DEFAULT);
                }
                this.node.enter.getClass();
                return new Color(Color.DEFAULT);
        }
    }
}
