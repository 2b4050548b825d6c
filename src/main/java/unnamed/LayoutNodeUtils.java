/*
 * Holds a shared default layout config and a helper that returns a node's owner, throwing when the
 * node has no owner attached.
 */
package unnamed;

public abstract class LayoutNodeUtils {
    public static final LayoutDefaults DEFAULT_CONFIG = CommonFunctions.createDefault();

    public static final NodeOwner requireOwner(Flag node) {
        NodeOwner owner = node.owner;
        if (owner != null) {
            return owner;
        }
        throw InternalHelpers.illegalState("LayoutNode should be attached to an owner");
    }
}
