/*
 * Base class for a navigation destination whose data lives in a DestinationState: an id, a route,
 * a list of DeepLink entries and a map of named arguments, with the state's owner pointing back to
 * this destination. matchDeepLink tests each deep link against a request and returns the
 * highest-ranked DeepLinkMatch. equals and hashCode combine id, route, deep links and the argument
 * stores, and toString shows the class name, hex id and route. buildArguments returns null, or a
 * Bundle holding the given defaults, when no arguments are declared.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class NavDestination {
    public static final int DEFAULT_FLAGS;
    public final DestinationState entryState;
    /**
     * Integer-keyed store, compared entry by entry in equals.
     */
    public final IntKeyedArray argumentsState;
    public final String routeName;
    public ParentGraph navigator;

    static {
        DEFAULT_FLAGS = 0;
        new LinkedHashMap();
    }

    public NavDestination(DestinationNavigator navigator) {
        LinkedHashMap nameCache = NavigatorNames.cache;
        String navigatorName = ClassNames.nameOf(navigator.getClass());
        // Named after the navigator's class.
        this.routeName = navigatorName;
        DestinationState state = new DestinationState(0);
        // Back-reference used when a match reports which destination it belongs to.
        state.owner = this;
        state.deepLinks = new ArrayList();
        state.arguments = new LinkedHashMap();
        this.entryState = state;
        this.argumentsState = new IntKeyedArray();
    }

    public final Bundle buildArguments(Bundle defaults) {
        LinkedHashMap arguments = (LinkedHashMap) this.entryState.arguments;
        // Null when there are neither defaults nor declared arguments.
        if (defaults == null && arguments.isEmpty()) {
            return null;
        }
        Bundle result = BundleUtils.bundleOf(Arrays.copyOf(new ValuePair[0], 0));
        Iterator iterator = arguments.entrySet().iterator();
        if (!iterator.hasNext()) {
            if (defaults != null) {
                // With no declared arguments, the result holds just the entries of the defaults.
                result.putAll(defaults);
                Iterator remaining = arguments.entrySet().iterator();
                if (remaining.hasNext()) {
                    Map.Entry entry = (Map.Entry) remaining.next();
                    entry.getValue().getClass();
                    Unsupported.fail();
                    return null;
                }
            }
            return result;
        }
        Map.Entry entry = (Map.Entry) iterator.next();
        entry.getValue().getClass();
        Unsupported.fail();
        return null;
    }

    public DeepLinkMatch matchDeepLink(DeepLinkRequest navDeepLinkRequest) {
        DestinationState state = this.entryState;
        LinkedHashMap arguments = (LinkedHashMap) state.arguments;
        Uri uri = (Uri) navDeepLinkRequest.uri;
        ArrayList deepLinks = (ArrayList) state.deepLinks;
        if (deepLinks.isEmpty()) {
            return null;
        }
        DeepLinkMatch bestMatch = null;
        // Every link is tried; the best one wins, not the first.
        for (DeepLink deepLink : (ArrayList<DeepLink>) deepLinks) {
            LazyValue patternLazy = deepLink.patternLazy;
            boolean matches;
            // A link without a pattern matches any request, even one with no URI.
            if ((UriRegex) patternLazy.getValue() == null) {
                matches = true;
            } else if (uri == null) {
                matches = false;
            } else {
                UriRegex pattern = (UriRegex) patternLazy.getValue();
                matches = pattern.matches(uri.toString());
            }
            if (matches) {
                Bundle matchingArgs;
                if (uri != null) {
                    // Pulls argument values out of the URI; null counts as no argument match.
                    matchingArgs = deepLink.matchArguments(uri, arguments);
                } else {
                    matchingArgs = null;
                }
                // Passed into DeepLinkMatch together with the exact flag and the action result.
                int segmentCount = deepLink.segmentMatchCount(uri);
                String action = (String) navDeepLinkRequest.action;
                boolean actionMatches;
                if (action != null && action.equals(null)) {
                    actionMatches = true;
                } else {
                    actionMatches = false;
                }
                // A link that matched without usable arguments is kept only when the action
                // matched and filling its path and query arguments into an empty bundle leaves no
                // required argument missing.
                if (matchingArgs == null) {
                    if (!actionMatches) {
                        continue;
                    }
                    // Without matching arguments, accept only if no required argument is missing
                    Bundle checkArgs = BundleUtils.bundleOf(Arrays.copyOf(new ValuePair[0], 0));
                    if (uri != null) {
                        UriRegex pattern = (UriRegex) patternLazy.getValue();
                        if (pattern != null) {
                            EventBus match = pattern.find(uri.toString());
                            if (match != null) {
                                deepLink.fillPathArguments(match, checkArgs, arguments);
                                // Query arguments are filled only for links that declare a query.
                                if ((Boolean) deepLink.hasQueryLazy.getValue()) {
                                    deepLink.fillQueryArguments(uri, checkArgs, arguments);
                                }
                            }
                        }
                    }
                    if (!ArgumentChecks.missingRequired(arguments, new ArgumentLambda(1, checkArgs)).isEmpty()) {
                        continue;
                    }
                }
                DeepLinkMatch candidate = new DeepLinkMatch((NavDestination) state.owner, matchingArgs, deepLink.exact, segmentCount, actionMatches);
                // The best match is replaced only when the candidate ranks strictly higher, so on
                // a tie the earlier link stays.
                if (bestMatch != null && candidate.compareTo(bestMatch) <= 0) {
                    continue;
                }
                bestMatch = candidate;
            }
        }
        return bestMatch;
    }

    /**
     * Equal when id, route, deep link lists, every IntKeyedArray entry and every argument map
     * entry match; sizes are compared first, so checking keys from one side is enough.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && other instanceof NavDestination) {
            DestinationState state = this.entryState;
            ArrayList deepLinks = (ArrayList) state.deepLinks;
            NavDestination that = (NavDestination) other;
            IntKeyedArray otherArguments = that.argumentsState;
            DestinationState otherState = that.entryState;
            boolean deepLinksEqual = Intrinsics.areEqual(deepLinks, (ArrayList) otherState.deepLinks);
            IntKeyedArray ownArguments = this.argumentsState;
            boolean argumentsEqual = false;
            if (ownArguments.size() == otherArguments.size()) {
                argumentsEqual = true;
                Iterator keys = ((OnceSequence) SequenceUtils.asSequence(new KeyIterator(ownArguments))).iterator();
                while (keys.hasNext()) {
                    int key = ((Number) keys.next()).intValue();
                    if (!Intrinsics.areEqual(ownArguments.get(key), otherArguments.get(key))) {
                        argumentsEqual = false;
                        break;
                    }
                }
            }
            LinkedHashMap ownMap = (LinkedHashMap) state.arguments;
            LinkedHashMap otherMap = (LinkedHashMap) otherState.arguments;
            boolean mapsEqual = false;
            if (ownMap.size() == otherMap.size()) {
                mapsEqual = true;
                for (Map.Entry entry : (Iterable<Map.Entry>) CollectionUtils.wrap((Iterable) ownMap.entrySet()).items) {
                    // containsKey tells a key mapped to null apart from a missing key.
                    if (!otherMap.containsKey(entry.getKey()) || !Intrinsics.areEqual(otherMap.get(entry.getKey()), entry.getValue())) {
                        mapsEqual = false;
                        break;
                    }
                }
            }
            if (state.id == otherState.id && Intrinsics.areEqual((String) state.route, (String) otherState.route)
                    && deepLinksEqual && argumentsEqual && mapsEqual) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts from id·31 plus the route hash, folds in each deep link's uriPattern as (hash +
     * result·31)·961, then mixes in each argument key and value. E.g. id 2 with no route, links or
     * arguments gives 62.
     */
    @Override
    public int hashCode() {
        DestinationState state = this.entryState;
        int result = state.id * 31;
        String route = (String) state.route;
        result += route != null ? route.hashCode() : 0;

        for (DeepLink deepLink : (ArrayList<DeepLink>) state.deepLinks) {
            result = (deepLink.uriPattern.hashCode() + result * 31) * 961;
        }

        IntKeyedArray arguments = this.argumentsState;
        int hasArguments = arguments.size() > 0 ? 1 : 0;
        if (hasArguments == 0) {
            LinkedHashMap map = (LinkedHashMap) state.arguments;
            for (String key : (Set<String>) map.keySet()) {
                int mixed = DataClassHelpers.mixHash(key, result * 31, 31);
                Object value = map.get(key);
                result = mixed + (value != null ? value.hashCode() : 0);
            }
            return result;
        }

        arguments.valueAt(0).getClass();
        Unsupported.fail();
        return 0;
    }

    /**
     * E.g. class Home with id 255 and route "home" gives "Home(0xff) route=home"; a null or blank
     * route is left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String simpleName = this.getClass().getSimpleName();
        sb.append(simpleName);
        sb.append("(0x");
        DestinationState state = this.entryState;
        sb.append(Integer.toHexString(state.id));
        sb.append(")");

        String route = (String) state.route;
        if (route != null && !StringsKt.isBlank(route)) {
            sb.append(" route=");
            sb.append((String) state.route);
        }

        return sb.toString();
    }
}
