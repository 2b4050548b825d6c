/*
 * Supplies a kb5 with two fixed sizes, an alignment map and an extra block, all returned
 * unchanged. On d(), it forwards a value taken from the node held by scope to placement, and state
 * decides whether that value comes from the node's delegate.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ConfigProvider implements kb5 {

    public final int mainSize;

    public final int crossSize;

    public final Map alignments;

    public final Function1 extraBlock;

    public final tu4 state;

    public final zu4 scope;

    public final Function1 placement;

    public ConfigProvider(int mainSize, int crossSize, Map alignments, Function1 extraBlock, tu4 state, zu4 scope, Function1 placement) {
        this.mainSize = mainSize;
        this.crossSize = crossSize;
        this.alignments = alignments;
        this.extraBlock = extraBlock;
        this.state = state;
        this.scope = scope;
        this.placement = placement;
    }

    /**
     * a() returns crossSize and b() returns mainSize.
     */
    @Override
    public final int a() {
        return this.crossSize;
    }

    @Override
    public final int b() {
        return this.mainSize;
    }

    @Override
    public final Map c() {
        return this.alignments;
    }

    @Override
    public final void d() {
        // When state.b0() is true and the node's Z0 delegate exists, placement gets the delegate's
        // m0. Otherwise, including when the delegate is null, it gets m0 of the node's own w63.
        ku4 node = this.scope.X;
        boolean lookingAhead = this.state.b0();
        Function1 placement = this.placement;
        if (lookingAhead) {
            d85 delegate = ((w63) node.C0.d).Z0;
            if (delegate != null) {
                placement.b(delegate.m0);
                return;
            }
        }
        placement.b(((w63) node.C0.d).m0);
    }

    @Override
    public final Function1 g() {
        return this.extraBlock;
    }
}
