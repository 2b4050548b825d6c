/*
 * Implements one-argument function objects whose single method b dispatches on braceIndex, each
 * case casting both the input and the bound receiver Y to the types that case expects. The cases
 * fall into groups: relaunching or clearing the jobs held by a t11 scope, formatting catalog
 * prices and labels from a KioskCatalogUiState, saving and publishing kiosk toggles and logging
 * each change, draining log lines, switching the country, building a client with timeouts, and
 * forwarding to pools, predicates and table orders. Cases that act only by side effect all return
 * the shared p59.a value.
 */
// Kinds 0 of the R8-merged ConfigActionLambda, moved here whole (see README).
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
public final class JobSetRelaunchAction extends yo2 implements Function1 {
    /**
     * Set once at construction and never changed. Values 0 to 28 each have their own case in b,
     * and any other value, including a negative one, runs the default case.
     */
    public final int braceIndex;

    /**
     * Keeps the case selector and passes the other seven arguments unchanged to yo2.
     */
    public JobSetRelaunchAction(int param, Object target, Class owner, String method,
                              String signature, int modifiers, int extra, int index) {
        super(param, target, owner, method, signature, modifiers, extra);
        this.braceIndex = index;
    }

    @Override
    public final Object invoke(Object input) {
        // Input and Y are cast separately in each case, so a braceIndex paired with the wrong
        // receiver or argument type throws ClassCastException at the first cast.
        switch (braceIndex) {
            case 0: {
                Boolean state = (Boolean) input;
                // Unboxing a null Boolean throws NullPointerException, so this case never accepts
                // null input.
                boolean showControls = state;
                t11 scope = (t11) this.Y;
                ik5 controlsSet = scope.B0;
                // True hands control to scope.d1. False launches work for every held job and then
                // empties the set.
                if (showControls) {
                    scope.d1();
                } else {
                    // When scope.n0 is null no job is launched, but the set is still cleared and
                    // D0 is still reset below.
                    if (scope.n0 != null) {
                        Object[] elements = controlsSet.c;
                        long[] md = controlsSet.a;
                        // The final long of md is never scanned, and last is the index of the
                        // final word that is. An md of length 1 gives a last of -1, so no element
                        // is visited.
                        int last = md.length - 2;
                        if (last >= 0) {
                            int idx = 0;
                            while (true) {
                                long word = md[idx];
                                // A word that passes this mask test is skipped as a whole, but idx
                                // still advances below.
                                if ((((~word << 7) & word) & -9187201950435737472L) != -9187201950435737472L) {
                                    // This is 0 while idx is below last and 1 when idx equals
                                    // last. With last 1, idx 0 gives ~(-1) = 0 shifted to 0, so
                                    // lim is 8. Idx 1 gives ~0 = -1, which an unsigned shift by 31
                                    // turns into 1, so lim is 7.
                                    long stop = ~(idx - last) >>> 31;
                                    int delta = (int) stop;
                                    int lim = 8 - delta;
                                    for (int i = 0; i < lim; i++) {
                                        // Each long packs eight one-byte entries, lowest first. An
                                        // entry below 128 selects the element at idx*8+i; for
                                        // example, idx 2 and i 3 select elements[19].
                                        if ((word & 255L) < 128L) {
                                            Object target = elements[(idx << 3) + i];
                                            mh6 job = (mh6) target;
                                            // Jobs from the set pass 0 as the last b0 argument,
                                            // while D0 below passes 1.
                                            b0 cont = new b0(scope, job, null, 0);
                                            yl1.O(scope.J0(), null, null, cont, 3);
                                        }
                                        word = word >> 8;
                                    }
                                    // Only the last word gives a lim below 8, so this ends the
                                    // scan after that word.
                                    if (lim != 8) break;
                                }
                                if (idx != last) {
                                    idx++;
                                } else {
                                    break;
                                }
                            }
                        }
                        // D0 is launched separately, after every member of the set.
                        mh6 extraJob = scope.D0;
                        if (extraJob != null) {
                            b0 cont = new b0(scope, extraJob, null, 1);
                            yl1.O(scope.J0(), null, null, cont, 3);
                        }
                    }
                    // Clearing comes after the launch loop, so every job is read before the set is
                    // emptied, and D0 is dropped at the same point.
                    controlsSet.a();
                    scope.D0 = null;
                }
                return Unit.INSTANCE;
            }
        }
        throw new IllegalStateException("Unexpected braceIndex: " + braceIndex);
    }
}
