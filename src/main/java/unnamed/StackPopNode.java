/*
 * Operation that first checks whether the key in its first object argument is still mapped in the
 * builder's key map. Only then does it pop the most recent node array off the builder's stack,
 * make it current and remove the key. A single shared instance is exposed.
 */
package unnamed;

import java.util.ArrayList;

public final class StackPopNode extends StackNode {
    public static final StackPopNode instance = new StackPopNode(0, 1, 1);

    @Override
    public final void apply(OperationArgs pair,
                            Visitor layoutAction,
                            Owner3 coordinator,
                            UpdateManager builder,
                            Info5 scope) {
        StackKey key = (StackKey) pair.getObject(0);
        AttributeMap observable = (AttributeMap) builder.keyMap;
        if (observable != null && (StackValue) observable.get(key) != null) {
            ArrayList stack = (ArrayList) builder.nodeStack;
            if (stack != null) {
                // Removing index size - 1 takes the last pushed entry; a null entry leaves
                // currentNodes unchanged.
                NodeArray popped = (NodeArray) stack.remove(stack.size() - 1);
                if (popped != null) {
                    builder.currentNodes = popped;
                }
            }

            observable.remove(key);
        }
    }

    public StackPopNode(int intArgs, int objectArgs, int extraArgs) {
        super(intArgs, objectArgs, extraArgs);
    }
}
