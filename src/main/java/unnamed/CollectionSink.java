/*
 * Applies a stream of SlotEvent values to a TargetCollection. Each "added" event is stored in the
 * target as it is, and each "removed" event removes the object held in its origin field. The kind
 * chosen at construction decides which event types are recognised. Any event outside that set
 * falls through every branch and leaves the target unchanged, and run returns VoidResult.INSTANCE
 * either way.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectionSink implements SuspendAction {
    /**
     * Selects the event set: 0 covers items, groups, options and slot removal, and any other value
     * also covers the three SuspendMarker types.
     */
    public final int kind;

    public final TargetCollection target;

    public CollectionSink(TargetCollection target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object run(Object obj, Continuation continuation) {
        int i = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        TargetCollection target = this.target;
        // Both branches test the same first seven types in the same order, so for those events
        // kind 0 and the other kinds behave the same.
        switch (i) {
            case 0:
                SlotEvent pm = (SlotEvent) obj;
                if (pm instanceof ItemAdded) {
                    target.add(pm);
                } else if (pm instanceof ItemRemoved) {
                    target.remove(((ItemRemoved) pm).origin);
                } else if (pm instanceof GroupAdded) {
                    target.add(pm);
                } else if (pm instanceof GroupRemoved) {
                    target.remove(((GroupRemoved) pm).origin);
                } else if (pm instanceof OptionAdded) {
                    target.add(pm);
                } else if (pm instanceof OptionRemoved) {
                    target.remove(((OptionRemoved) pm).origin);
                } else if (pm instanceof SlotRemoved) {
                    target.remove(((SlotRemoved) pm).origin);
                }
                break;
            // Only here are SuspendMarker additions, and removals or clears by origin, applied.
            // With kind 0 those events are ignored.
            default:
                SlotEvent pm2 = (SlotEvent) obj;
                if (pm2 instanceof ItemAdded) {
                    target.add(pm2);
                } else if (pm2 instanceof ItemRemoved) {
                    target.remove(((ItemRemoved) pm2).origin);
                } else if (pm2 instanceof GroupAdded) {
                    target.add(pm2);
                } else if (pm2 instanceof GroupRemoved) {
                    target.remove(((GroupRemoved) pm2).origin);
                } else if (pm2 instanceof OptionAdded) {
                    target.add(pm2);
                } else if (pm2 instanceof OptionRemoved) {
                    target.remove(((OptionRemoved) pm2).origin);
                } else if (pm2 instanceof SlotRemoved) {
                    target.remove(((SlotRemoved) pm2).origin);
                } else if (pm2 instanceof SuspendMarker) {
                    target.add(pm2);
                } else if (pm2 instanceof SuspendMarkerRemoved) {
                    target.remove(((SuspendMarkerRemoved) pm2).origin);
                } else if (pm2 instanceof SuspendMarkerCleared) {
                    target.remove(((SuspendMarkerCleared) pm2).origin);
                }
                break;
        }
        // The result is always the unit value; callers learn nothing about whether the event
        // matched.
        return unit;
    }
}
