/*
 * Two-argument callback class for a kiosk session, with the branch chosen by variant. It updates
 * the session's capped cache map, forwards analytics events, or renders session views through a
 * Composer. All branches share the one session and read from it at call time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ApiEventHandler implements Function2 {
    public final int variant;
    public final KioskSession session;

    /**
     * Here the variant is the second argument; the other constructor takes it third and does not
     * store its middle int.
     */
    public ApiEventHandler(KioskSession session, int variant) {
        this.variant = variant;
        this.session = session;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.variant) {
            case 0:
                CacheEntry entry = (CacheEntry) arg1;
                CacheValue value = (CacheValue) arg2;
                entry.getClass();
                value.getClass();
                SessionCache cache = this.session.cache;
                cache.getClass();
                MutableStateFlow state = (MutableStateFlow) cache.flow;
                Object previous;
                Map updated;
                // Retry until the map is swapped atomically; the oldest entry is dropped once 200 are stored
                do {
                    Object current;
                    // previous keeps the exact object read, so compareAndSet succeeds only if no
                    // other writer replaced the map in the meantime.
                    previous = current = state.getValue();
                    Map entries = (Map) current;
                    if (entries.size() >= 200) {
                        // At 200 entries the first key is removed before adding, so 200 entries
                        // become 199 and then 200 again; if the new key is already present, put
                        // only replaces its value.
                        entries = MapsKt.minus(entries, CollectionsKt.first((Iterable) entries.keySet()));
                    }
                    String key = entry.key;
                    if (entries.isEmpty()) {
                        // An empty map gets a fresh single-entry map instead of a copy.
                        updated = Collections.singletonMap(key, value);
                        updated.getClass();
                    } else {
                        // The stored map is never modified; the copy keeps insertion order and
                        // receives the new entry.
                        AbstractMap copy = new LinkedHashMap<>(entries);
                        copy.put(key, value);
                        updated = copy;
                    }
                } while (!state.compareAndSet(previous, updated));
                return Unit.INSTANCE;
            case 1:
                String eventId = (String) arg1;
                Map properties = (Map) arg2;
                eventId.getClass();
                properties.getClass();
                this.session.analytics.track(eventId, properties);
                return Unit.INSTANCE;
            case 2:
                Pair[] pairs = new Pair[2];
                String host = (String) arg1;
                String target = (String) arg2;
                host.getClass();
                target.getClass();
                Analytics analytics = this.session.analytics;
                pairs[0] = new Pair("host", host);
                pairs[1] = new Pair("target", target);
                // Reports a fixed event name with host and target entries taken from the two
                // arguments.
                analytics.track("kiosk_bridge_auth_failed", MapsKt.mapOf(pairs));
                return Unit.INSTANCE;
            case 3:
                String eventName = (String) arg1;
                Map eventProperties = (Map) arg2;
                eventName.getClass();
                eventProperties.getClass();
                this.session.analytics.track(eventName, eventProperties);
                return Unit.INSTANCE;
            case 4:
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Variants 4, 5 and 7 ignore the integer argument and pass updateChangedFlags(1)
                // on.
                Routes.sessionContent(this.session, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).getClass();
                Routes.sessionOverlay(this.session, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                Composer composer3 = (Composer) arg1;
                int changed = (Integer) arg2;
                // Renders only when the composer reports a change for these flags; for example,
                // value 2 gives (2 & 3) == 2, making the second argument false. When no change is
                // reported, the group is skipped.
                if (composer3.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Kiosk.INSTANCE.getClass();
                    Routes.titleBar("Demo Kiosk", composer3, 0);
                    Routes.sessionContent(this.session, composer3, 0);
                    Routes.screenContent(Kiosk.INSTANCE.getCurrentScreen(), composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The default kind (a session composable, handleResult, that no file holds) moved whole to
                // SessionResultContent (see README).
                throw new IllegalStateException("unknown kind");
        }
    }

    public ApiEventHandler(KioskSession session, int unused, int variant) {
        this.variant = variant;
        this.session = session;
    }
}
