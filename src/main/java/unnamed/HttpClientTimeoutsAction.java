/*
 * Implements one-argument function objects whose single method b dispatches on braceIndex, each
 * case casting both the input and the bound receiver Y to the types that case expects. The cases
 * fall into groups: relaunching or clearing the jobs held by a t11 scope, formatting catalog
 * prices and labels from a KioskCatalogUiState, saving and publishing kiosk toggles and logging
 * each change, draining log lines, switching the country, building a client with timeouts, and
 * forwarding to pools, predicates and table orders. Cases that act only by side effect all return
 * the shared p59.a value.
 */
// Kinds 23 of the R8-merged ConfigActionLambda, moved here whole (see README).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference whose behaviour is selected by {@link #braceIndex}.
 */
public final class HttpClientTimeoutsAction extends yo2 implements Function1 {
    /**
     * Set once at construction and never changed. Values 0 to 28 each have their own case in b,
     * and any other value, including a negative one, runs the default case.
     */
    public final int braceIndex;

    /**
     * Keeps the case selector and passes the other seven arguments unchanged to yo2.
     */
    public HttpClientTimeoutsAction(int param, Object target, Class owner, String method,
                              String signature, int modifiers, int extra, int index) {
        super(param, target, owner, method, signature, modifiers, extra);
        this.braceIndex = index;
    }

    @Override
    public final Object invoke(Object input) {
        // Input and Y are cast separately in each case, so a braceIndex paired with the wrong
        // receiver or argument type throws ClassCastException at the first cast.
        switch (braceIndex) {
            case 23: {
                v03 config = (v03) input;
                mt5 engine = (mt5) Y;
                jt5 holder = engine.c0;
                it5 preconfigured = holder.b;
                // Builds from holder.b when it is set, otherwise from the shared mt5.h0 value.
                ht5 newClient = (preconfigured == null ? (it5) mt5.h0.getValue() : preconfigured).a();
                // Only a client built from the shared value gets a fresh qn1 in field a.
                if (holder.b == null) {
                    newClient.a = new qn1();
                }
                // The client reaches holder.a.b before the timeouts below are applied to it.
                holder.a.b(newClient);
                // A null config keeps whatever timeouts a() produced.
                if (config != null) {
                    Long connect = config.b;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    if (connect != null) {
                        long millis = connect.longValue();
                        e75 logger = x03.a;
                        // Long.MAX_VALUE is mapped to 0 before conversion and every other value is
                        // kept, so 5000 stays 5000 ms.
                        long timeout = millis == Long.MAX_VALUE ? 0L : millis;
                        unit.getClass();
                        newClient.x = bl9.b(timeout, unit);
                    }
                    Long readTimeout = config.c;
                    if (readTimeout != null) {
                        long millis = readTimeout.longValue();
                        e75 logger = x03.a;
                        long timeout = millis == Long.MAX_VALUE ? 0L : millis;
                        unit.getClass();
                        newClient.y = bl9.b(timeout, unit);
                        // config.c sets both y and z to the same converted value, with the same
                        // mapping of Long.MAX_VALUE to 0.
                        newClient.z = bl9.b(millis != Long.MAX_VALUE ? millis : 0L, unit);
                    }
                }
                return new it5(newClient);
            }
        }
        throw new IllegalStateException(String.valueOf(braceIndex));
    }
}
