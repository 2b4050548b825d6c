/*
 * Wraps a layout node with its modifier chain and a NodeState, so a tree of wrappers can be built
 * on demand over the layout tree. Layout nodes whose chain lacks kind bit 8 are skipped. Children
 * are found downward through addChildren and unmergedChildren, and parents upward through
 * findParent. When mergingEnabled is set, a wrapper whose config has mergeDescendants absorbs the
 * configs of its non-merging descendants. Fake children, built from the config's scope marker or
 * first label, have no layout children and hang off fakeParent. Bounds come from the coordinator
 * of the first important SelectableNode in the chain, falling back to the layout node's outer
 * coordinator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;

public final class NodeWrapper {

    public final ModifierNode node;
    public final boolean mergingEnabled;
    public final LayoutNode2 layoutNode;
    public final NodeState config;
    /**
     * Copied from layoutNode.depth in the constructor; createFakeChild adds one or two billion to
     * it to get the fake child's value.
     */
    public final int id;
    /**
     * Non-null only on wrappers made by createFakeChild; it makes isFake true and is the first
     * thing findParent returns.
     */
    public NodeWrapper fakeParent;

    public NodeWrapper(ModifierNode node, boolean mergingEnabled, LayoutNode2 layoutNode, NodeState nodeState) {
        this.node = node;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
        this.config = nodeState;
        this.id = layoutNode.depth;
    }

    /**
     * Decodes a flag mask into the three children arguments. Bit 1 set gives includeSelf =
     * !mergingEnabled, otherwise false. Bit 2 set turns expanded off. Bit 4 set forces forceMerge
     * to false. For example, i = 0 keeps z and asks for expanded children without self; i = 7
     * gives includeSelf true only for a non-merging wrapper, with expanded false and z false.
     */
    public static List childrenOf(NodeWrapper nodeWrapper, boolean z, int i) {
        boolean includeSelf = (i & 1) != 0 ? !nodeWrapper.mergingEnabled : false;
        boolean expanded = (i & 2) == 0;
        if ((i & 4) != 0) {
            z = false;
        }
        return nodeWrapper.children(includeSelf, expanded, z);
    }

    /**
     * Walks upward: looks in the parent's chain for the first important SelectableNode with kind
     * bit 8 and measures the given coordinates against that node's coordinator. If the parent has
     * no such node or no coordinator comes back, the call repeats on the grandparent. Reaching a
     * wrapper with no parent yields MeasureResult2.EMPTY.
     */
    public final MeasureResult2 boundsRelativeTo(Offset coordinates) {
        NodeWrapper parent = findParent();
        if (parent == null) {
            return MeasureResult2.EMPTY;
        }
        ModifierNode head = (ModifierNode) parent.layoutNode.nodes.head;
        int mask = head.aggregateChildKindSet & 8;
        Offset found = null;
        ModifierNode current;
        search: {
            // The head's aggregateChildKindSet covers the whole chain, so a clear bit 8 means no
            // entry needs visiting.
            if (mask != 0) {
                for (; head != null; head = head.child) {
                    if ((head.kindSet & 8) != 0) {
                        current = head;
                        NodeArray nodeArray = null;
                        // Depth-first walk of one chain entry and its delegates; nodeArray holds
                        // pending delegates and is only created once a node has two or more
                        // matching ones.
                        while (current != null) {
                            if (current instanceof SelectableNode) {
                                if (((SelectableNode) current).isImportant()) {
                                    // Breaking out of the labelled block keeps current as the
                                    // match; falling through resets it to null below.
                                    break search;
                                }
                            } else if ((current.kindSet & 8) != 0 && current instanceof ModifierNodeBase) {
                                ModifierNode delegate = ((ModifierNodeBase) current).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 8) != 0) {
                                        // A single matching delegate replaces current directly and
                                        // the walk continues without the stack. From the second
                                        // match onward, current and every further match are pushed
                                        // so all of them are visited.
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (nodeArray == null) {
                                                nodeArray = new NodeArray(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                nodeArray.add(current);
                                                current = null;
                                            }
                                            nodeArray.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Reached when current is a SelectableNode that is not important, has
                            // no kind bit 8, or had zero or several matching delegates; the next
                            // pending node comes off the stack.
                            current = CollectionsKt.pop(nodeArray);
                        }
                    }
                    // Stops the chain walk once nothing at or below this entry carries bit 8.
                    if ((head.aggregateChildKindSet & 8) == 0) {
                        break;
                    }
                }
            }
            current = null;
        }
        SelectableNode selectableNode = (SelectableNode) current;
        if (selectableNode != null) {
            found = CollectionsKt.coordinatorFor(selectableNode, 8);
        }
        if (found == null) {
            return parent.boundsRelativeTo(coordinates);
        }
        return found.measure(coordinates, true);
    }

    /**
     * Builds a NodeState with both flags cleared, lets fn fill it, and wraps a new ConfigNode over
     * a fresh LayoutNode2. The new node's value is id plus 1,000,000,000 when a scope marker is
     * given, and plus 2,000,000,000 otherwise; for example, id 5 gives 1000000005 or 2000000005.
     * With the larger offset, int arithmetic wraps negative for ids above 147,483,647. Setting
     * fakeParent makes the result report isFake, so it never lists children.
     */
    public final NodeWrapper createFakeChild(ScopeMarker scopeMarker, Function1 fn) {
        NodeState nodeState = new NodeState();
        nodeState.mergeDescendants = false;
        nodeState.clearDescendants = false;

        fn.invoke(nodeState);

        int i = this.id;
        if (scopeMarker != null) {
            i += 1_000_000_000;
        } else {
            i += 2_000_000_000;
        }
        boolean z = true;

        LayoutNode2 layoutNode2 = new LayoutNode2(i, z);
        NodeWrapper nodeWrapper = new NodeWrapper(new ConfigNode(fn), false, layoutNode2, nodeState);
        nodeWrapper.fakeParent = this;
        return nodeWrapper;
    }

    /**
     * Appends, in child order, a wrapper for each nearest descendant whose chain has kind bit 8. A
     * child without that bit is passed over and its own children are searched instead. Detached
     * children are always left out, and deactivated ones are kept only when z is true.
     */
    public final void addChildren(LayoutNode2 layoutNode2, ArrayList arrayList, boolean z) {
        NodeArray children = layoutNode2.getChildren();
        Object[] content = children.content;
        int size = children.size;
        for (int i = 0; i < size; i++) {
            LayoutNode2 child = (LayoutNode2) content[i];
            if (child.isAttached() && (z || !child.isDeactivated)) {
                if (child.nodes.has(8)) {
                    arrayList.add(EventFieldSetter.wrap(child, mergingEnabled));
                } else {
                    addChildren(child, arrayList, z);
                }
            }
        }
    }

    /**
     * Fake wrappers borrow their parent's coordinator because they have no real layout node.
     * Others prefer the coordinator of their SelectableNode and fall back to the outer coordinator
     * of their layout node.
     */
    public final Offset findCoordinator() {
        if (isFake()) {
            NodeWrapper nodeWrapper = findParent();
            if (nodeWrapper != null) {
                return nodeWrapper.findCoordinator();
            }
            return null;
        }
        SelectableNode nodeElement = findSemanticsModifier();
        if (nodeElement != null) {
            return CollectionsKt.coordinatorFor(nodeElement, 8);
        }
        return (InnerCoordinator) this.layoutNode.nodes.outerCoordinator;
    }

    /**
     * tmpList is shared scratch space. Each call appends its direct unmerged children and scans
     * only the slice it appended, from the old size up to end; recursive calls append further
     * slices past end. Merging children become results without being descended into. Non-merging
     * ones are searched further unless their config clears descendants.
     */
    public final void collectMergingChildren(ArrayList tmpList, ArrayList nodeWrapperList) {
        int i = tmpList.size();
        unmergedChildren(tmpList, false, false);
        int end = tmpList.size();
        for (; i < end; i++) {
            NodeWrapper nodeWrapper = (NodeWrapper) tmpList.get(i);
            if (nodeWrapper.isMerging()) {
                nodeWrapperList.add(nodeWrapper);
            } else if (!nodeWrapper.config.clearDescendants) {
                nodeWrapper.collectMergingChildren(tmpList, nodeWrapperList);
            }
        }
    }

    /**
     * Without mergeDescendants, returns the first important SelectableNode in a depth-first walk
     * of the chain and its bit-8 delegates. With it, an important node that is also preferred wins
     * at once; otherwise the first important one is kept as the fallback. Returns null when no
     * node qualifies.
     */
    public final SelectableNode findSemanticsModifier() {
        boolean merging = this.config.mergeDescendants;
        LayoutNode2 layoutNode = this.layoutNode;
        if (!merging) {
            ModifierNode head = (ModifierNode) layoutNode.nodes.head;
            if ((head.aggregateChildKindSet & 8) != 0) {
                for (; head != null; head = head.child) {
                    if ((head.kindSet & 8) != 0) {
                        ModifierNode current = head;
                        NodeArray nodeArray = null;
                        while (current != null) {
                            if (current instanceof SelectableNode) {
                                if (((SelectableNode) current).isImportant()) {
                                    return (SelectableNode) current;
                                }
                            } else if ((current.kindSet & 8) != 0 && current instanceof ModifierNodeBase) {
                                ModifierNode delegate = ((ModifierNodeBase) current).delegate;
                                int i = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 8) != 0) {
                                        if (++i == 1) {
                                            current = delegate;
                                        } else {
                                            if (nodeArray == null) {
                                                nodeArray = new NodeArray(new ModifierNode[16]);
                                            }
                                            if (current != null) {
                                                nodeArray.add(current);
                                                current = null;
                                            }
                                            nodeArray.add(delegate);
                                        }
                                    }
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            current = CollectionsKt.pop(nodeArray);
                        }
                    }
                    if ((head.aggregateChildKindSet & 8) == 0) {
                        break;
                    }
                }
            }
            return null;
        }
        ModifierNode head = (ModifierNode) layoutNode.nodes.head;
        if ((head.aggregateChildKindSet & 8) == 0) {
            return null;
        }
        // First important node that is also preferred wins; otherwise the first important one
        SelectableNode fallback = null;
        for (; head != null; head = head.child) {
            if ((head.kindSet & 8) != 0) {
                ModifierNode current = head;
                NodeArray nodeArray2 = null;
                while (current != null) {
                    boolean delegating;
                    if (current instanceof SelectableNode) {
                        SelectableNode nodeElement = (SelectableNode) current;
                        if (nodeElement.isImportant()) {
                            if (nodeElement.isPreferred()) {
                                return nodeElement;
                            }
                            if (fallback == null) {
                                fallback = nodeElement;
                            }
                        }
                        delegating = false;
                    } else {
                        delegating = true;
                    }
                    // Only entries that are not SelectableNodes are expanded into delegates, as in
                    // the non-merging branch above.
                    if (delegating && (current.kindSet & 8) != 0 && current instanceof ModifierNodeBase) {
                        ModifierNode modNode = ((ModifierNodeBase) current).delegate;
                        int i2 = 0;
                        for (; modNode != null; modNode = modNode.child) {
                            if ((modNode.kindSet & 8) != 0) {
                                if (++i2 == 1) {
                                    current = modNode;
                                } else {
                                    if (nodeArray2 == null) {
                                        nodeArray2 = new NodeArray(new ModifierNode[16]);
                                    }
                                    if (current != null) {
                                        nodeArray2.add(current);
                                        current = null;
                                    }
                                    nodeArray2.add(modNode);
                                }
                            }
                        }
                        if (i2 == 1) {
                            continue;
                        }
                    }
                    current = CollectionsKt.pop(nodeArray2);
                }
            }
            if ((head.aggregateChildKindSet & 8) == 0) {
                break;
            }
        }
        return fallback;
    }

    public final MeasureResult2 getBoundsInRoot() {
        Offset b = findCoordinator();
        if (b != null) {
            // A coordinator whose modifier state is not set counts as absent, so EMPTY is returned
            // instead of measuring it.
            if (!b.getModifierState().isSet) {
                b = null;
            }
            if (b != null) {
                // Measures b against the root found from it, so the result is in root coordinates.
                return BoundsUtils.findRoot(b).measure(b, true);
            }
        }
        return MeasureResult2.EMPTY;
    }

    public final MeasureResult2 getResolvedBounds() {
        Offset b = findCoordinator();
        if (b != null) {
            if (!b.getModifierState().isSet) {
                b = null;
            }
            if (b != null) {
                // Uses the same availability check as getBoundsInRoot, but takes the bounds from
                // BoundsUtils.resolveBounds.
                return BoundsUtils.resolveBounds(b, true);
            }
        }
        return MeasureResult2.EMPTY;
    }

    /**
     * A wrapper that clears descendants lists none unless includeSelf is set. A merging wrapper
     * returns the merging descendants found by collectMergingChildren, passing through non-merging
     * levels in between. Otherwise it returns the direct unmerged children, plus fake children
     * when expanded.
     */
    public final List children(boolean includeSelf, boolean expanded, boolean forceMerge) {
        if (!includeSelf && this.config.clearDescendants) {
            return EmptyList.INSTANCE;
        }
        ArrayList tmpList = new ArrayList<>();
        if (isMerging()) {
            ArrayList nodeWrapperList = new ArrayList<>();
            collectMergingChildren(tmpList, nodeWrapperList);
            return nodeWrapperList;
        }
        return unmergedChildren(tmpList, expanded, forceMerge);
    }

    /**
     * For a merging wrapper, builds a new NodeState with this config's flags and props and folds
     * in every non-merging descendant's config through mergeConfig, so this.config stays as it
     * was. Otherwise returns this.config itself, not a copy.
     */
    public final NodeState getMergedConfig() {
        boolean merging = isMerging();
        NodeState config = this.config;
        if (merging) {
            NodeState copy = new NodeState();
            copy.mergeDescendants = config.mergeDescendants;
            copy.clearDescendants = config.clearDescendants;
            copy.props.putAll(config.props);
            mergeConfig(new ArrayList<>(), copy);
            return copy;
        }
        return config;
    }

    /**
     * A fake wrapper's parent is always fakeParent. With merging enabled, the nearest ancestor
     * whose configuration has mergeDescendants is chosen. If there is none, or merging is off, it
     * takes the nearest ancestor whose chain has kind bit 8. Returns null at the root.
     */
    public final NodeWrapper findParent() {
        NodeWrapper fakeParent = this.fakeParent;
        if (fakeParent != null) {
            return fakeParent;
        }
        LayoutNode2 layoutNode = this.layoutNode;
        boolean mergingEnabled = this.mergingEnabled;
        LayoutNode2 parent;
        search: {
            if (mergingEnabled) {
                for (parent = layoutNode.getParent(); parent != null; parent = parent.getParent()) {
                    NodeState parentConfig = parent.getConfiguration();
                    if (parentConfig != null && parentConfig.mergeDescendants) {
                        break search;
                    }
                }
            }
            // Reached only when no merging ancestor was found; the labelled break skips this
            // reset.
            parent = null;
        }
        if (parent == null) {
            parent = layoutNode.getParent();
            while (parent != null && !parent.nodes.has(8)) {
                parent = parent.getParent();
            }
        }
        if (parent == null) {
            return null;
        }
        return EventFieldSetter.wrap(parent, mergingEnabled);
    }

    /**
     * Uses the outer coordinator's bounds when no SelectableNode exists. Otherwise computes bounds
     * from that node's selfNode, passing whether the config holds a non-null NodeKeys.MARKER
     * value.
     */
    public final MeasureResult2 getTouchBounds() {
        SelectableNode selectableNode = findSemanticsModifier();
        if (selectableNode == null) {
            return ((InnerCoordinator) this.layoutNode.nodes.outerCoordinator).getBounds();
        }
        ModifierNode selfNode = ((ModifierNode) selectableNode).selfNode;
        FieldKey key = NodeKeys.MARKER;
        Object value = this.config.props.get(key);
        return BoundsHelper.computeBounds(selfNode, value != null, true);
    }

    public final NodeState getConfig() {
        return this.config;
    }

    public final boolean isFake() {
        return this.fakeParent != null;
    }

    public final boolean isMerging() {
        return this.mergingEnabled && this.config.mergeDescendants;
    }

    /**
     * Folds child configs into mergedConfig depth-first, using list as shared scratch in the same
     * slice-by-slice way as collectMergingChildren. Merging children are skipped together with
     * their whole subtree. Nothing is folded under a config that clears descendants.
     */
    public final void mergeConfig(ArrayList list, NodeState mergedConfig) {
        if (!this.config.clearDescendants) {
            int i = list.size();
            unmergedChildren(list, false, false);
            int end = list.size();
            for (; i < end; i++) {
                NodeWrapper child = (NodeWrapper) list.get(i);
                if (!child.isMerging()) {
                    mergedConfig.merge(child.config);
                    child.mergeConfig(list, mergedConfig);
                }
            }
        }
    }

    /**
     * Fake wrappers have no layout children, so they return the shared empty list and leave list
     * as it is. Otherwise real children are appended to list, and list is returned.
     */
    public final List unmergedChildren(ArrayList list, boolean expanded, boolean forceMerge) {
        if (isFake()) {
            return EmptyList.INSTANCE;
        }
        addChildren(this.layoutNode, list, forceMerge);
        if (expanded) {
            NodeState copy = this.config;
            AttributeMap attributes = copy.props;
            ScopeMarker marker = (ScopeMarker) attributes.get(LookaheadKeys.SCOPE_MARKER);
            // The scope-marker fake child is added at the end, and only when this config merges
            // descendants and list already holds an entry.
            if (marker != null && copy.mergeDescendants && !list.isEmpty()) {
                list.add(createFakeChild(marker, new ComposeActionRunner(13, marker)));
            }

            FieldKey key = LookaheadKeys.LABELS;
            if (attributes.contains(key) && !list.isEmpty() && copy.mergeDescendants) {
                List ls = (List) attributes.get(key);

                String label;
                if (ls != null) {
                    label = (String) CollectionsKt.first(ls);
                } else {
                    label = null;
                }
                if (label != null) {
                    // The label fake child is built from the first label and inserted at index 0,
                    // so when both exist the label child comes first and the marker child last.
                    list.add(0, createFakeChild(null, new StringAction(label, 24)));
                }
            }
        }
        return list;
    }
}
