// Kinds 26 of the R8-merged SettingsActionHandler, moved here whole (see README).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a one-argument action picked by caseId on the receiver bound in the superclass (this.S).
 * Each case casts both the receiver and the argument to its own types, so a caseId paired with the
 * wrong receiver fails with ClassCastException.
 */
public final class TokenPoolDrain extends d32 implements Function1 {
    public final int caseId;

    public TokenPoolDrain(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int caseId) {
        // caseId never changes after construction, so one instance always takes the same branch of
        // b.
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.S;
        switch(this.caseId) {
            case 26: {
                int limit = ((Number)argument).intValue();
                ((TokenPool)receiver).getClass();
                ArrayList tokens = new ArrayList();
                // Collects at most limit tokens and stops at the first null from the queue. A
                // limit of zero or less returns an empty list.
                while(tokens.size() < limit) {
                    String token = (String)pl0.a(TokenPool.queue.b());
                    if(token != null) {
                        tokens.add(token);
                        continue;
                    }
                    break;
                }
                return tokens;
            }
        }
        return unit;
    }
}
