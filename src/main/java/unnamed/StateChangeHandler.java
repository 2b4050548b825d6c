/*
 * Steps one observer entry through lifecycle events until its state reaches the registry's target.
 * It is used as a callback over observer-to-entry map entries. Each step dispatches a single event
 * and, around that dispatch, pushes a state onto the registry's parentStates and pops it
 * afterwards. The walk stops early once the registry is handling an event or the observer is no
 * longer in the registry's set.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Moves an observer entry's state down (case 0) or up (default) towards the registry's target state.
public final class StateChangeHandler implements Function1 {
    public final int arity;
    public final LifecycleStateRegistry registry;
    public final LifecycleProvider $event;

    /**
     * arity is not a count here: 0 selects the downward walk, and any other value selects the
     * upward walk.
     */
    public StateChangeHandler(LifecycleStateRegistry that_self, LifecycleProvider event_param, int arity) {
        this.arity = arity;
        this.registry = that_self;
        this.$event = event_param;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.arity) {
            case 0: {
                Map.Entry entry = (Map.Entry) value;
                StateObserver key = (StateObserver) entry.getKey();
                ObserverEntry currentState = (ObserverEntry) entry.getValue();
                // The loop ends only if dispatchEvent moves currentState.state. The registry's set
                // is re-read on every step, so an observer removed during a dispatch receives no
                // further events.
                while (currentState.state.compareTo(this.registry.targetState) > 0 && !this.registry.handlingEvent) {
                    ObserverHolder observerHolder = this.registry.observers;
                    if (!((ObserverSet) observerHolder.observers).contains(key)) {
                        break;
                    }

                    int ordinal = currentState.state.ordinal();
                    LifecycleEvent downEvent;
                    // Downward events exist only for ordinals 2, 3 and 4. Any other state reports
                    // a failure and returns null instead of Unit.
                    if (ordinal == 2) {
                        downEvent = LifecycleEvent.ON_DESTROY;
                    } else if (ordinal == 3) {
                        downEvent = LifecycleEvent.ON_STOP;
                    } else if (ordinal == 4) {
                        downEvent = LifecycleEvent.ON_PAUSE;
                    } else {
                        downEvent = null;
                    }
                    if (downEvent == null) {
                        Debugger.fail("no event down from ", currentState.state);
                        return null;
                    }

                    // Going down, the pushed entry is the state the event leads to, whereas the
                    // upward walk pushes the state before the event.
                    this.registry.parentStates.add(downEvent.getTargetState());
                    currentState.dispatchEvent(this.$event, downEvent);
                    ListUtils.removeLast(this.registry.parentStates);
                }

                return Unit.INSTANCE;
             }
            default: {
                Map.Entry entry = (Map.Entry) value;
                StateObserver key = (StateObserver) entry.getKey();
                ObserverEntry currentState = (ObserverEntry) entry.getValue();
                while (currentState.state.compareTo(this.registry.targetState) < 0 && !this.registry.handlingEvent) {
                    ObserverHolder observerHolder3 = this.registry.observers;
                    if (!((ObserverSet) observerHolder3.observers).contains(key)) {
                        break;
                    }

                    this.registry.parentStates.add(currentState.state);
                    int ordinal = currentState.state.ordinal();
                    LifecycleEvent upEvent;
                    // Upward events exist only for ordinals 1, 2 and 3. For example, from ordinal
                    // 1 with a higher target, ON_CREATE is dispatched first and the loop continues
                    // from the resulting state.
                    if (ordinal == 1) {
                        upEvent = LifecycleEvent.ON_CREATE;
                    } else if (ordinal == 2) {
                        upEvent = LifecycleEvent.ON_START;
                    } else if (ordinal == 3) {
                        upEvent = LifecycleEvent.ON_RESUME;
                    } else {
                        upEvent = null;
                    }
                    if (upEvent == null) {
                        Debugger.fail("no event up from ", currentState.state);
                        return null;
                    }

                    currentState.dispatchEvent(this.$event, upEvent);
                    ListUtils.removeLast(this.registry.parentStates);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
