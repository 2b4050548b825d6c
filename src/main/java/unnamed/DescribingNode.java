/*
 * Describes itself by casting its node field to DescribableTree and returning describeTree(5,
 * fresh builder). Any other node type fails at the cast.
 */
package unnamed;

public final class DescribingNode extends RadicalNode {
    public DescribingNode(QueryContext context) {
        super(context);
    }

    @Override
    public final String describe() throws PreallocatedNoStackException, QueryException {
        StringBuilder sb = new StringBuilder();
        return ((DescribableTree) this.node).describeTree(5, sb);
    }
}
