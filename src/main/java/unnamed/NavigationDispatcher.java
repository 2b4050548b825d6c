/*
 * Kinds 15 and 16 of the R8-merged Dispatcher, moved here whole (see README "R8-merged bags"): androidx
 * navigation's controller restore from a saved Bundle and its back stack entry resolution.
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
public final class NavigationDispatcher implements Function1 {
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
    public NavigationDispatcher(TillManager tillManager, TillInfo tillInfo) {
        this.kind = 28;
        this.payload = tillInfo;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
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
        }
        throw new IllegalStateException("Unsupported kind: " + this.kind);
    }

    // The third argument is accepted but not stored.
    public NavigationDispatcher(int kind, Object payload, Object extra) {
        // kind and payload must match one of the branches in invoke, or the casts there fail when
        // it runs.
        this.kind = kind;
        this.payload = payload;
    }

    public NavigationDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
