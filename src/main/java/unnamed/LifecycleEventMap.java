/*
 * Builds a table from LifecycleEvent ordinals to fixed case numbers 1 through 7, so a switch on
 * the table does not depend on the enum's declaration order.
 */
package unnamed;

abstract public class LifecycleEventMap {
    // Maps each lifecycle event's ordinal to a switch case index.
    public static final int[] eventSwitchMap;

    static {
        int[] map = new int[LifecycleEvent.values().length];
        // Each assignment is guarded on its own. If a constant is missing at runtime, only its
        // slot stays 0, which a switch over the table treats as no match.
        try {
            map[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        eventSwitchMap = map;
    }
}
