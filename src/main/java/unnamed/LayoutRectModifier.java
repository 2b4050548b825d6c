/*
 * A layout modifier element whose awaitRects suspends on a single shared pending result. On the
 * first call, if its node is attached, it registers an entry in the owner's rect store under the
 * layout node id, flags the owner and schedules a rect update. Later calls skip registration and
 * await the same result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LayoutRectModifier extends NodeElement {
    public RectModifierNode node;
    public PendingResult rectState;

    @Override
    public final ElementNode create() {
        return new RectModifierNode(this);
    }

    @Override
    public final boolean equals(Object o) {
        // Equality is identity only, and the constant hashCode below stays consistent with that.
        return o == this;
    }

    @Override
    public final void update(ElementNode elementNode) {
        RectModifierNode rectModifierNode = (RectModifierNode) elementNode;
    }

    public final Object awaitRects(BaseContinuation continuation) {
        PendingResult pendingResult = this.rectState;
        // Only the first call creates the result and registers the node, so registration happens
        // at most once per element.
        if (pendingResult == null) {
            pendingResult = PendingResults.create();
            this.rectState = pendingResult;
            RectModifierNode rectModifierNode = this.node;
            // When the node is missing or detached, the result is still stored but no entry is
            // registered.
            if (rectModifierNode != null && rectModifierNode.isAttached) {
                LayoutRectModifier element = rectModifierNode.element;
                MergedLambda callback = new MergedLambda(6, rectModifierNode, element);
                HostNode hostNode = NodeLookup.requireLayoutNode(rectModifierNode);
                int id = hostNode.id;
                RectManager rectManager = Owners.requireOwner(hostNode).getRectManager();
                RectStore rectStore = rectManager.store;
                SparseArrayMap sparseArrayMap = rectStore.entries;
                RectEntry rectEntry = new RectEntry(rectStore, id, rectModifierNode, callback);
                // The first entry for an id becomes the map value, and later entries for that id
                // are chained behind it. For example, if id 7 already holds A, a new B ends up at
                // A.next.
                Object existing = sparseArrayMap.get(id);
                if (existing == null) {
                    sparseArrayMap.set(id, rectEntry);
                    existing = rectEntry;
                }
                RectEntry lastEntry = (RectEntry) existing;
                if (lastEntry != rectEntry) {
                    // append the new entry to the end of the chain kept for this id
                    while (true) {
                        RectEntry next = lastEntry.next;
                        if (next == null) {
                            break;
                        }
                        lastEntry = next;
                    }
                    lastEntry.next = rectEntry;
                }
                HostNode ownerNode = NodeLookup.requireLayoutNode(rectModifierNode.owner);
                // Flags are set only when the owner has a rect; its word in the packed array sits
                // at index + 2.
                if (RectManager.hasRect(ownerNode)) {
                    Request request = rectManager.flags;
                    int index = rectManager.indexOf(ownerNode);
                    long[] packed = (long[]) request.values;
                    int slot = index + 2;
                    // set the marker bits in the packed flags word of the owner
                    packed[slot] = packed[slot] & 0x6fffffffffffffffL | 0x9000000000000000L;
                }
                // Marks the manager invalidated before asking it to schedule an update.
                rectManager.invalidated = true;
                rectManager.scheduleUpdate();
                // Keeps the entry on the node as its registration handle.
                rectModifierNode.registration = rectEntry;
            }
        }
        Object awaited = pendingResult.await(continuation);
        // Returns the suspend marker unchanged so the caller suspends too; otherwise the result
        // has already completed and Unit is returned.
        if (awaited == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return awaited;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final int hashCode() {
        return 234;
    }
}
