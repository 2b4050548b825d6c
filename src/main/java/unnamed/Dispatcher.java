/*
 * Selects one of many small callbacks by kind. invoke casts payload and the argument to the types
 * that branch expects, then runs that branch. The branches range from disposal hooks and filters
 * to window setup, drag scroll consumption, restoring navigation state, building serializer
 * descriptors and editing order snapshots. kind and payload are fixed at construction, so an
 * instance always runs the same branch. Any kind outside 0 to 28 falls to the default branch. A
 * payload or argument of the wrong type for its kind fails with a ClassCastException when invoked.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.math.MathKt;

/**
 * Implements DataFunction by switching on kind. Each branch returns Unit.INSTANCE, a Boolean, a
 * string or a built object, so a caller must know which kind it holds to read the result.
 */
public final class Dispatcher implements Function1 {
    /**
     * Read on every invoke. The values 0 through 28 have their own case, and every other value
     * runs the default order-draft branch.
     */
    public final int kind;
    /**
     * Cast on every call to the type its branch needs. Only kind 11 treats a null payload
     * specially, accepting every value.
     */
    public final Object payload;

    /**
     * Ignores tillManager and fixes kind at 28, so this instance always passes its tillInfo and
     * the given snapshot to TillManager.openedFromTill.
     */
    public Dispatcher(TillManager tillManager, TillInfo tillInfo) {
        this.kind = 28;
        this.payload = tillInfo;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                ScreensaverRuntime runtime = (ScreensaverRuntime) this.payload;
                BridgeErrorCode event = (BridgeErrorCode) arg;
                // The event is cast only to enforce its type; release runs whatever the event is.
                runtime.release();
                return Unit.INSTANCE;
            }
            case 1: {
                Set excluded = (LinkedHashSet) this.payload;
                Integer value = (Integer) arg;
                // getClass acts as a null check, so a null value throws before contains runs. The
                // branch returns TRUE for values absent from the set; e.g. with {2, 5}, 3 gives
                // true and 5 gives false.
                value.getClass();
                return Boolean.valueOf(!excluded.contains(value));
            }
            case 2: {
                CacheEvent event = (CacheEvent) this.payload;
                CacheEntry2 entry = (CacheEntry2) arg;
                entry.getClass();
                boolean matches = false;
                // This is a reference comparison, not equals: the entry matches only when it holds
                // this exact event object.
                if (entry.event == event) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            }
            case 3: {
                PlayerViewHolder playerHolder = (PlayerViewHolder) this.payload;
                AttachEvent event = (AttachEvent) arg;
                event.getClass();
                // The attach event is only null-checked. The holder is wrapped as a Holder of kind
                // 12, as kinds 7 and 8 wrap theirs with kinds 13 and 15.
                return new Holder(12, playerHolder);
            }
            case 4: {
                View view = (View) this.payload;
                AttachEvent event = (AttachEvent) arg;
                // Looks for the WindowHost first in the parent, then in the view itself. If
                // neither is one, window stays null and only the Disposable is built.
                ViewParent parent = view.getParent();
                WindowHost host;
                if (parent instanceof WindowHost host2) {
                    host = host2;
                } else {
                    host = null;
                }
                if (host == null) {
                    if (view instanceof WindowHost host3) {
                        host = host3;
                    } else {
                        host = null;
                    }
                }

                Window window = null;
                if (host != null) {
                    window = host.window;
                }

                // The listener is created even when there is no window, so the returned Disposable
                // always carries one.
                WindowFocusListener focusListener = new WindowFocusListener(window);
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        // Each link of the decor view chain is null-checked, so a window without a
                        // decor view or observer just skips registration.
                        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            viewTreeObserver.addOnWindowFocusChangeListener(focusListener);
                        }
                    }
                }
                if (window != null) {
                    // Status bars are set to non-light before the insets controller is chosen.
                    ComposeHelpers.setLightStatusBars(window, false);

                    View view2 = window.getDecorView();
                    TableOrderClient insetsListener = new TableOrderClient(view2);

                    int v0 = Build.VERSION.SDK_INT;
                    Conversions impl;
                    // The controller is picked by SDK level: 35 and up uses
                    // Api35WindowInsetsController, 30 to 34 uses Conversions with mode 1, and
                    // older versions use mode 0. E.g. SDK 33 gives Conversions(window, listener,
                    // 1).
                    if (v0 >= 35) {
                        impl = new Api35WindowInsetsController(window, insetsListener, 1);
                    } else {
                        if (v0 >= 30) {
                            impl = new Conversions(window, insetsListener, 1);
                        } else {
                            impl = new Conversions(window, insetsListener, 0);
                        }
                    }

                    // configureBars runs before applyBarsBehavior on whichever controller was
                    // picked.
                    impl.configureBars();
                    impl.applyBarsBehavior();
                }
                // Hands the window and the listener registered above to a Disposable of kind 8;
                // the window may be null here.
                return new Disposable(8, window, focusListener);
            }
            case 5: {
                IntMapper mapping = (IntMapper) this.payload;
                Integer value = (Integer) arg;
                return mapping.map(value);
            }
            case 6: {
                DragState drag = (DragState) this.payload;
                // The value is negated so the sign checks below use this code's direction, and the
                // return negates it again, so the caller gets its own sign back.
                float flingDirection = -((Number) arg).floatValue();
                // A negative direction needs room to scroll forward and a positive one needs room
                // backward. With no room the value is zeroed and the call returns -0.0.
                if ((flingDirection < 0.0f && !drag.canScrollForward()) || (flingDirection > 0.0f && !drag.canScrollBackward())) {
                    // Nothing can be consumed in this direction.
                    flingDirection = 0.0f;
                } else {
                    // Pending scroll must be within 0.5 of zero on entry; anything larger reaches
                    // Assertions.fail.
                    if (!(Math.abs(drag.pendingScroll) <= 0.5f)) {
                        Assertions.fail("entered drag with non-zero pending scroll");
                    }
                    // Scroll builds up in pendingScroll and is acted on only once its size exceeds
                    // 0.5, so small deltas carry over between calls.
                    drag.pendingScroll += flingDirection;
                    if (Math.abs(drag.pendingScroll) > 0.5f) {
                        float consumableScroll = drag.pendingScroll;

                        FlingGuide indexFn = (FlingGuide) drag.items.getValue();
                        // The pending amount becomes a whole offset through Flows.roundToInt. The
                        // second argument to offsetBy is true only when reverse is false.
                        int offset = MathKt.roundToInt(consumableScroll);
                        boolean paddingChanges = !drag.reverse;
                        FlingGuide flingPosition = indexFn.offsetBy(offset, paddingChanges);

                        // When an anchor is present it has to accept the same shift.
                        FlingGuide target = null;
                        if (flingPosition != null) {
                            FlingGuide flingAnchor = drag.anchor;
                            if (flingAnchor != null) {
                                FlingGuide anchor = flingAnchor.offsetBy(offset, true);
                                if (anchor != null) {
                                    // The anchor is replaced only when both shifts succeed. If the
                                    // anchor refuses, target stays null and the fallback path
                                    // below runs.
                                    drag.anchor = anchor;
                                    target = flingPosition;
                                }
                            } else {
                                target = flingPosition;
                            }
                        }

                        if (target != null) {
                            // On success the guide is applied and state is set to Unit. The amount
                            // reported is the scroll taken in minus whatever pendingScroll still
                            // holds after applyGuide.
                            drag.applyGuide(target, drag.reverse, true);
                            drag.state.setValue(Unit.INSTANCE);
                            drag.dispatchScroll(consumableScroll - drag.pendingScroll, target);
                        } else {
                            // When no shift was possible, the layout node, if any, is invalidated
                            // and the same difference is reported against the current guide
                            // instead.
                            LayoutNode2 layoutNode = drag.node;
                            if (layoutNode != null) {
                                layoutNode.invalidate();
                            }
                            FlingGuide fallback = drag.currentGuide();
                            drag.dispatchScroll(consumableScroll - drag.pendingScroll, fallback);
                        }
                    }

                    float leftoverFlingVelocity = flingDirection;

                    // More than 0.5 still pending counts as unconsumed: it is taken off the
                    // returned amount and pendingScroll is cleared, so the entry check holds on
                    // the next call. E.g. direction 3.0 with 1.0 still pending returns -2.0.
                    if (!(Math.abs(drag.pendingScroll) <= 0.5f)) {
                        leftoverFlingVelocity = flingDirection - drag.pendingScroll;
                        drag.pendingScroll = 0.0f;
                    }

                    flingDirection = leftoverFlingVelocity;
                }
                return -flingDirection;
            }
            case 7: {
                NodeHolder holder = (NodeHolder) this.payload;
                AttachEvent event = (AttachEvent) arg;
                // Unlike kind 3, this branch does not null-check the attach event.
                return new Holder(13, holder);
            }
            case 8: {
                PinnedItem item = (PinnedItem) this.payload;
                AttachEvent event = (AttachEvent) arg;
                return new Holder(15, item);
            }
            case 9: {
                SlotHolder selector = (SlotHolder) this.payload;
                // Passes the selector's own slots back in as the second argument.
                return selector.select((Integer) arg, selector.slots);
            }
            case 10: {
                RangeEntry entry = (RangeEntry) this.payload;
                List bounds = (List) arg;
                // Expects at least two Numbers, start then end. A shorter list fails in List.get
                // and other element types fail in the cast; elements after the second are ignored.
                int start = ((Number) bounds.get(0)).intValue();
                int end = ((Number) bounds.get(1)).intValue();
                return new RangeContent(entry, start, end);
            }
            case 11: {
                PropertyStore predicate = (PropertyStore) this.payload;
                Object value = arg;
                // A null predicate accepts every value and returns TRUE.
                return predicate != null ? predicate.isValid(value) : true;
            }
            case 12: {
                IndexFilter filter = (IndexFilter) this.payload;
                Integer value = (Integer) arg;
                return filter.matches(value);
            }
            case 13: {
                byte[] bytes = (byte[]) this.payload;
                // Unboxing a null index throws here.
                int index = (Integer) arg;
                bytes.getClass();
                byte value2 = 0;
                // An index outside the array yields 0 instead of throwing.
                if (index >= 0 && index < bytes.length) {
                    value2 = (byte) bytes[index];
                }
                // Masking with 255 reports the byte as unsigned, from 0 to 255. E.g. a stored -1
                // becomes "255", and an out-of-range index gives "0".
                return String.valueOf(value2 & 255);
            }
            case 14: {
                Mutex mutex = (Mutex) this.payload;
                Throwable cause = (Throwable) arg;
                // The cause is ignored: the mutex is unlocked with a null owner whether the work
                // failed or not.
                mutex.unlock(null);
                return Unit.INSTANCE;
            }
            case 15: {
                Context context = (Context) this.payload;
                Bundle bundle = (Bundle) arg;
                // Builds the controller from the context, then restores any saved state the bundle
                // holds. With a null bundle the controller is returned unrestored.
                NavController ctrl = AppUtils.createImageLoader(context);
                if (bundle != null) {
                    // The class loader is set before any read so that parcelable entries in the
                    // bundle can be rebuilt with the app's classes.
                    bundle.setClassLoader(ctrl.context.getClassLoader());
                }

                om5 navState = ctrl.b;
                LinkedHashMap backStackStates = navState.m;

                if (bundle != null) {
                    labelA:
                    {
                        // An absent navigator-state key sets d to null. A key that is present but
                        // holds a null bundle throws through missingArgument.
                        if (!bundle.containsKey("android-support-nav:controller:navigatorState")) {
                            navState.d = null;
                            break labelA;
                        }

                        Bundle navStateBundle = bundle.getBundle("android-support-nav:controller:navigatorState");
                        if (navStateBundle == null) {
                            EventFieldSetter.missingArgument("android-support-nav:controller:navigatorState");
                            throw null;
                        }
                        navState.d = navStateBundle;
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStack")) {
                        List parcelables = SharedHelpersKt.getParcelableList("android-support-nav:controller:backStack", bundle);
                        // The back stack bundles are kept as an array in e, or e is set to null
                        // when the key is absent.
                        navState.e = (Bundle[]) parcelables.toArray(new Bundle[0]);
                    } else {
                        navState.e = null;
                    }
                    // Saved back stack states are cleared before restoring, so entries from an
                    // earlier restore cannot survive.
                    backStackStates.clear();
                    // Destination ids are restored only when both parallel keys exist; either key
                    // holding null throws.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                        int[] destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds");
                        if (destIds == null) {
                            EventFieldSetter.missingArgument("android-support-nav:controller:backStackDestIds");
                            throw null;
                        }
                        List stackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds");
                        if (stackIds == null) {
                            EventFieldSetter.missingArgument("android-support-nav:controller:backStackIds");
                            throw null;
                        }

                        int i = 0;
                        // destIds[i] is paired with stackIds.get(i). A stackIds list shorter than
                        // destIds throws IndexOutOfBoundsException. An id equal to the empty
                        // string is stored as null.
                        for (int destId : destIds) {
                            int j = i + 1;
                            navState.l.put(destId, !Intrinsics.areEqual(stackIds.get(i), "") ? (String) stackIds.get(i) : null);
                            i = j;
                        }
                    }

                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        List stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates");
                        if (stateIds == null) {
                            EventFieldSetter.missingArgument("android-support-nav:controller:backStackStates");
                            throw null;
                        }

                        for (Object stateId : stateIds) {
                            // Each listed state id has its own key with the id appended. Ids
                            // without such a key are skipped rather than failing.
                            if (bundle.containsKey("android-support-nav:controller:backStackStates:" + ((String) stateId))) {
                                List states = SharedHelpersKt.getParcelableList("android-support-nav:controller:backStackStates:" + ((String) stateId), bundle);
                                // The deque is sized to the number of saved states and filled with
                                // addLast, which keeps the saved order.
                                BoundedDeque entries = new BoundedDeque(states.size());
                                for (Bundle s : (List<Bundle>) states) {
                                    entries.addLast(new BackStackEntryState(s));
                                }
                                backStackStates.put((String) stateId, entries);
                            }
                        }
                    }
                }

                if (bundle != null) {
                    // Reading the key with both defaults tells an absent key apart from a stored
                    // false. False with default false but true with default true means the key is
                    // missing, so bool becomes null and deepLinkHandled ends up false. A stored
                    // value is used as is.
                    Boolean bool = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false);
                    if (!bool && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                        bool = null;
                    }

                    boolean bool2 = bool != null ? bool.booleanValue() : false;
                    ctrl.deepLinkHandled = bool2;
                }

                return ctrl;
            }
            case 16: {
                NavDestinationResolver resolver = (NavDestinationResolver) this.payload;
                BackStackEntry entry = (BackStackEntry) arg;
                entry.getClass();
                DestinationId dest = entry.destination;
                if (dest == null) {
                    dest = null;
                }

                BackStackEntry resEntry = null;
                // A null destination returns null without asking the resolver.
                if (dest != null) {
                    entry.args();
                    DestinationId resolved = resolver.resolve(dest);
                    if (resolved != null) {
                        // If the resolver returns an equal destination, the original entry is
                        // returned unchanged. Otherwise a new entry is created for the resolved
                        // destination with the old entry's args. An unresolved destination returns
                        // null.
                        if (resolved.equals(dest)) {
                            resEntry = entry;
                        } else {
                            NavigatorRegistry registry = resolver.navigatorRegistry();
                            resEntry = registry.create(resolved, resolved.withArguments(entry.args()));
                        }
                    }
                }

                return resEntry;
            }
            case 17: {
                StateSetter setter = (StateSetter) this.payload;
                Measurable measurable = (Measurable) arg;
                // Always returns TRUE after storing the measurable.
                setter.set(measurable);
                return Boolean.TRUE;
            }
            case 18: {
                ElementListHolder holder = (ElementListHolder) this.payload;
                ClassBuilder builder = (ClassBuilder) arg;
                builder.getClass();
                // Both the builder and the holder's list are null-checked before the list becomes
                // the builder's elements.
                List items = (List) holder.list;
                items.getClass();
                builder.elements = items;
                return Unit.INSTANCE;
            }
            case 19: {
                Resource resource = (Resource) this.payload;
                Throwable error = (Throwable) arg;
                // The resource is closed whatever the error is, including null.
                resource.close();
                return Unit.INSTANCE;
            }
            case 20: {
                Listeners listeners = (Listeners) this.payload;
                Object value = arg;

                ArrayList<Subscription> removals = (ArrayList<Subscription>) listeners.list;
                // Subscriptions are delivered in list order, each with the same value and its own
                // stored argument.
                for (Subscription subscription : removals) {
                    subscription.target.deliver(value, subscription.argument);
                }

                return Unit.INSTANCE;
            }
            case 21: {
                SliderState state = (SliderState) this.payload;
                float px = ((Number) arg).floatValue();
                Track guide = state.layout;
                float guideSize = guide.getSize();
                float delta = 0.0f;
                // With a zero size delta stays 0, so the index is only coerced. Otherwise px
                // becomes a count of items; e.g. size 100 and px 250 gives delta 2.5.
                // Flows.roundToInt turns that into a whole step, which is added to the current
                // index before coerceIndex clamps it.
                if (guideSize != 0) {
                    delta = px / guide.getSize();
                }
                int targetIndex = guide.coerceIndex(guide.getIndex() + MathKt.roundToInt(delta));
                SnapGuide guide2 = guide.observer;
                // The clamped index is published through the layout's observer, not stored on the
                // state.
                guide2.setValue(targetIndex);
                return Unit.INSTANCE;
            }
            case 22: {
                SerialDescriptor desc = (SerialDescriptor) this.payload;
                int index = (Integer) arg;
                // Formats one element as its name, a colon and the serial name of its descriptor.
                return desc.getElementName(index) + ": " + desc.getElementDescriptor(index).getSerialName();
            }
            case 23: {
                TouchController controller = (TouchController) this.payload;
                MotionEvent event = (MotionEvent) arg;
                ((TouchHandler) controller.getHandler()).handle(event);
                return Unit.INSTANCE;
            }
            case 24: {
                PolymorphicDescriptorFactory factory = (PolymorphicDescriptorFactory) this.payload;
                ClassBuilder builder = (ClassBuilder) arg;
                builder.getClass();
                // Adds a string type element, then a value element whose descriptor is named after
                // the base class; the builder's elements are then set to an empty list.
                builder.element("type", StringSerializer.descriptor);
                builder.element("value", SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + factory.baseClass.d() + ">", rx7.c, new SerialDescriptor[0]));
                builder.elements = EmptyList.INSTANCE;
                return Unit.INSTANCE;
            }
            case 25: {
                Brush brush = (Brush) this.payload;
                DrawScope scope = (DrawScope) arg;
                scope.getClass();
                // Draws the brush, leaving every other drawing argument at the helper's defaults.
                DrawScope.A0(scope, brush, 0L, 0L, 0.0f, null, 0, 126);
                return Unit.INSTANCE;
            }
            case 26: {
                OffsetState state = (OffsetState) this.payload;
                OffsetHolder holder = (OffsetHolder) arg;
                holder.getClass();
                // getOffset is called with 0L, and the result is wrapped in an OffsetValue before
                // it is stored in the state's offset.
                long delta = holder.getOffset(0L);
                state.offset.setValue(new OffsetValue(delta));
                return Unit.INSTANCE;
            }
            case 27: {
                Cleanup staleTracker = (Cleanup) this.payload;
                DrawScope scope = (DrawScope) arg;
                // The draw scope is only cast; disposal happens whenever this runs.
                staleTracker.dispose();
                return Unit.INSTANCE;
            }
            case 28: {
                TillInfo tillInfo = (TillInfo) this.payload;
                TrackSnapshot edit = (TrackSnapshot) arg;
                edit.getClass();
                // Null-checks the snapshot before passing it with the captured till info to
                // openedFromTill.
                return TillManager.openedFromTill(edit, tillInfo);
            }
            // Reached by kind 29 and by any other value not listed above.
            default: {
                OrderDraft draft = (OrderDraft) this.payload;
                TrackSnapshot edit = (TrackSnapshot) arg;
                edit.getClass();

                ArrayList flights = draft.items;
                // Each draft item becomes an item through OrderLine.toItem, in the same order as
                // draft.items.
                ArrayList lines = new ArrayList(CollectionsKt.collectionSizeOrDefault(flights, 10));
                for (Object element : flights) {
                    OrderLine line = (OrderLine) element;
                    lines.add(line.toItem());
                }

                // Returns a copy of the snapshot with state OPENING and the rebuilt lines; the
                // input snapshot is only read here.
                return TrackSnapshot.copy(edit, 0L, OrderState.OPENING, null, null, null, 0, null, null, 0, null, lines, 65407);
            }
        }
    }

    // The third argument is accepted but not stored.
    public Dispatcher(int kind, Object payload, Object extra) {
        // kind and payload must match one of the branches in invoke, or the casts there fail when
        // it runs.
        this.kind = kind;
        this.payload = payload;
    }

    public Dispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
