/*
 * A single SuspendLambda class that carries six coroutine bodies, chosen by variant from 0 to 5.
 * invoke calls create to get a fresh copy bound to the given continuation, then runs that copy's
 * invokeSuspend with Unit. create casts the three stored objects to the types its variant expects.
 * Variant 5 is built by the three-argument constructor, and create stores the launch scope in
 * first. Every body calls yl4.R on its argument before doing any work.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchedBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * variant drives both the casts in create and the branch in invokeSuspend, so the objects
     * passed in must match the types that branch expects.
     */
    public final int variant;
    /**
     * first is not final because variant 5 fills it from create's scope argument after
     * construction.
     */
    public Object first;
    public final Object second;
    public final Object third;

    public LaunchedBlock(Object first, Object second, Object third, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Variants 1, 2 and 4 return Unit directly; their bodies also return Unit, so the result
        // is the same.
        int kind = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) object;
        Continuation continuation = (Continuation) object2;
        switch (kind) {
            case 0:
                return ((LaunchedBlock) create(scope, continuation)).invokeSuspend(unit);
            case 1:
                ((LaunchedBlock) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((LaunchedBlock) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((LaunchedBlock) create(scope, continuation)).invokeSuspend(unit);
            case 4:
                ((LaunchedBlock) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                return ((LaunchedBlock) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object object, Continuation value) {
        // A stored object of the wrong type for its variant fails here with ClassCastException.
        switch (this.variant) {
            case 0:
                return new LaunchedBlock((eb) this.first, (sh) this.second, (t00) this.third, value, 0);
            case 1:
                return new LaunchedBlock((nw2) this.first, (hq3) this.second, (jn4) this.third, value, 1);
            case 2:
                return new LaunchedBlock((jn4) this.first, (bf1) this.second, (tl6) this.third, value, 2);
            case 3:
                return new LaunchedBlock((kz) this.first, (rb7) this.second, (kp2) this.third, value, 3);
            case 4:
                return new LaunchedBlock((n03) this.first, (jn4) this.second, (jn4) this.third, value, 4);
            default:
                // The default branch reuses the three-argument constructor and then puts the
                // CoroutineScope given to create into first, where invokeSuspend reads it.
                LaunchedBlock block = new LaunchedBlock((n95) this.second, (jz6) this.third, value);
                block.first = object;
                return block;
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                yl4.R(object);
                eb config = (eb) this.first;
                // Variant 0 builds a KioskSession from fields b, f and e of the eb, the sh and
                // t00, af2.a.x5() and a new DeviceState(2).
                return new KioskSession(config.b, config.f, (sh) this.second, (t00) this.third, af2.a.x5(), new DeviceState(2), config.e);
            case 1: {
                yl4.R(object);
                jn4 pendingPlan = (jn4) this.third;
                bl6 catalogDefaults = CatalogUiKt.a;
                // Variant 1 acts only when a String is pending and the nw2 is null. It then calls
                // c("plan_changed") on the hq3 and clears the pending value; otherwise nothing
                // changes.
                if (((String) pendingPlan.getValue()) != null && (nw2) this.first == null) {
                    ((hq3) this.second).c("plan_changed");
                    pendingPlan.setValue(null);
                }
                return unit;
            }
            case 2: {
                yl4.R(object);
                // Variant 2 walks the Set held in the jn4. It passes an entry to navigator.b().c
                // only when that entry is absent both from the list in navigator.b().e.R and from
                // inProgress.
                Iterable entries = (Iterable) (Set) ((jn4) this.first).getValue();
                aq4 navigator = (bf1) this.second;
                tl6 inProgress = (tl6) this.third;
                for (no4 entry : (Iterable<no4>) entries) {
                    if (!((List) navigator.b().e.R.getValue()).contains(entry) && !inProgress.contains(entry)) {
                        navigator.b().c(entry);
                    }
                }
                return unit;
            }
            case 3: {
                yl4.R(object);
                kz source = (kz) this.first;
                // Variant 3 wraps the kz in a ts and an s01 reader. It finds a deserializer from
                // json.b for the resolved type, and builds a cy5 lexer over the reader with a
                // 16384-char buffer and json.a.
                ts stream = new ts(0, source);
                rb7 type = tq2.e((rb7) this.second);
                kp2 json = (kp2) this.third;
                rs2 deserializer = (rs2) nq2.v0(json.b, type);
                s01 reader = new s01(stream);
                char[] buffer = new char[16384];
                up2 configuration = json.a;
                cy5 lexer = new cy5(reader, buffer, configuration);
                q71 mode;
                // a leading '[' means the values are wrapped in one array
                if (lexer.w() == 8) {
                    // h is called with the same token code 8 that w() returned, before the element
                    // iterator is built.
                    lexer.h((byte) 8);
                    mode = q71.ARRAY_WRAPPED;
                } else {
                    mode = q71.WHITESPACE_SEPARATED;
                }
                // Ordinal 0 picks sq2 and ordinal 1 picks rq2. Ordinal 2 calls j10.o with its
                // message, and any other ordinal calls os0.a; both of those paths return null.
                int ordinal = mode.ordinal();
                Iterator iterator;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            os0.a();
                            return null;
                        }
                        j10.o("AbstractJsonLexer.determineFormat must be called beforehand.");
                        return null;
                    }
                    iterator = new rq2(json, lexer, deserializer);
                } else {
                    iterator = new sq2(json, lexer, deserializer);
                }
                // The chosen iterator is wrapped in or2 and then k01, and that object is the
                // coroutine's result.
                return new k01(new or2(iterator, 0));
            }
            case 4: {
                yl4.R(object);
                jn4 active = (jn4) this.second;
                int zeroIndex = DateManip.ZERO_INDEX;
                // Variant 4 does nothing unless the jn4 flag is true. Ordinals 1, 2 and 3 leave
                // the flag set, ordinals 6 and 7 clear it and invoke the stored Function0, and any
                // other ordinal only clears it. For example, ordinal 6 gives false plus the
                // callback, while ordinal 0 gives false alone.
                if ((Boolean) active.getValue()) {
                    int ordinal = ((n03) this.first).a.ordinal();
                    if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                        if (ordinal != 6 && ordinal != 7) {
                            active.setValue(Boolean.FALSE);
                        } else {
                            // The flag is cleared before the Function0 runs, so that callback
                            // reads false.
                            active.setValue(Boolean.FALSE);
                            ((Function0) ((jn4) this.third).getValue()).invoke();
                        }
                    }
                }
                return unit;
            }
            default: {
                yl4.R(object);
                // Variant 5 builds two n31 objects for the same owner and target, with modes 1 and
                // 2. It passes each to mp.H in the scope with start UNDISPATCHED, and returns the
                // second call's result.
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                n95 owner = (n95) this.second;
                jz6 target = (jz6) this.third;
                n31 firstJob = new n31(owner, target, null, 1);
                j41 start = j41.UNDISPATCHED;
                mp.H(coroutineScope, null, start, firstJob, 1);
                return mp.H(coroutineScope, null, start, new n31(owner, target, null, 2), 1);
            }
        }
    }

    /**
     * Only variant 5 uses this constructor; first stays null until create sets it to the scope.
     */
    public LaunchedBlock(n95 owner, jz6 target, Continuation continuation) {
        super(2, continuation);
        this.variant = 5;
        this.second = owner;
        this.third = target;
    }
}
