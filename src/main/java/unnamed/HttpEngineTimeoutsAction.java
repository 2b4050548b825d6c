// Kinds 27 of the R8-merged SettingsActionHandler, moved here whole (see README).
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
public final class HttpEngineTimeoutsAction extends d32 implements Function1 {
    public final int caseId;

    public HttpEngineTimeoutsAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int caseId) {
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
            case 27: {
                se2 timeouts = (se2)argument;
                // Uses config.b when it is present, otherwise the shared yu4.b0 value. builder.a
                // is replaced with a new s81 only in the second case.
                vu4 config = ((yu4)receiver).W;
                uu4 preconfigured = config.b;
                if(preconfigured == null) {
                    preconfigured = (uu4)yu4.b0.getValue();
                }
                tu4 builder = preconfigured.a();
                if(config.b == null) {
                    builder.a = new s81();
                }
                // config.a runs before the timeouts are applied, so any timeout given in the
                // argument takes precedence over what it sets.
                config.a.b(builder);
                if(timeouts != null) {
                    Number connectMillis = timeouts.b;
                    long infinite = 0L;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    if(connectMillis != null) {
                        long millis = connectMillis.longValue();
                        yb4 timeoutDefaults = ue2.a;
                        // An infinite timeout is passed on as zero
                        long timeout = (Long.MAX_VALUE == millis ? 0L : millis);
                        builder.x = fr7.b(timeout, timeUnit);
                    }
                    Number socketMillis = timeouts.c;
                    if(socketMillis != null) {
                        long millis = socketMillis.longValue();
                        yb4 timeoutDefaults = ue2.a;
                        // The socket timeout also becomes the write timeout (builder.z).
                        // Long.MAX_VALUE maps to 0 for both, while 30000 ms gives 30000 ms for
                        // both.
                        long timeout = (Long.MAX_VALUE == millis ? 0L : millis);
                        builder.y = fr7.b(timeout, timeUnit);
                        long writeTimeout = (Long.MAX_VALUE == millis ? infinite : millis);
                        builder.z = fr7.b(writeTimeout, timeUnit);
                    }
                }
                return new uu4(builder);
            }
        }
        return unit;
    }
}
