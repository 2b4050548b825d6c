/*
 * A node that adds a mutable animation state and its start time.
 */
package unnamed;

public final class ExtendedLayoutNode extends BaseNode {
    public ListItem animationState;
    public long animationStartTime;
}
