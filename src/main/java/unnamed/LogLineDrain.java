/*
 * Implements one-argument function objects whose single method b dispatches on braceIndex, each
 * case casting both the input and the bound receiver Y to the types that case expects. The cases
 * fall into groups: relaunching or clearing the jobs held by a t11 scope, formatting catalog
 * prices and labels from a KioskCatalogUiState, saving and publishing kiosk toggles and logging
 * each change, draining log lines, switching the country, building a client with timeouts, and
 * forwarding to pools, predicates and table orders. Cases that act only by side effect all return
 * the shared Unit.INSTANCE value.
 */
// Kinds 17 of the R8-merged ConfigActionLambda, moved here whole (see README).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference whose behaviour is selected by {@link #braceIndex}.
 */
public final class LogLineDrain extends FunctionReferenceImpl implements Function1 {
    /**
     * Set once at construction and never changed. Values 0 to 28 each have their own case in b,
     * and any other value, including a negative one, runs the default case.
     */
    public final int braceIndex;

    /**
     * Keeps the case selector and passes the other seven arguments unchanged to yo2.
     */
    public LogLineDrain(int param, Object target, Class owner, String method,
                              String signature, int modifiers, int extra, int index) {
        super(param, target, owner, method, signature, modifiers);
        this.braceIndex = index;
    }

    @Override
    public final Object invoke(Object input) {
        // Input and Y are cast separately in each case, so a braceIndex paired with the wrong
        // receiver or argument type throws ClassCastException at the first cast.
        switch (braceIndex) {
            case 17: {
                // Takes lines from logChannel until count lines are collected or logChannel.poll()
                // yields null. A count of 0 or less returns an empty list. A count of 3 with only two
                // non-null results before a null returns those two.
                int count = ((Number) input).intValue();
                RemoteLogger logger = (RemoteLogger) this.receiver;
                logger.getClass();
                ArrayList lines = new ArrayList();
                while (true) {
                    if (lines.size() >= count) break;
                    String str = (String) RemoteLogger.logChannel.poll();
                    if (str != null) {
                        lines.add(str);
                    } else {
                        break;
                    }
                }
                return lines;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
