/*
 * Creates a BaseBlock with the given name and a fixed 0.
 */
package unnamed;

public final class NamedBlock extends BaseBlock {
    public NamedBlock(String name) {
        super(name, 0);
    }
}
