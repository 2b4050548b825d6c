/*
 * A FlowGate whose isPermanent always answers true, with all other behaviour inherited from
 * FlowGate.
 */
package unnamed;

public final class PermanentFlowGate extends FlowGate {
    public PermanentFlowGate(FlowGateOwner owner, FlowGateSource source) {
        super(owner, source);
    }

    @Override
    public boolean isPermanent() {
        return true;
    }
}
