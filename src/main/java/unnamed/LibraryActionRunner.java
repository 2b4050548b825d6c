/*
 * Kinds 1, 3, 14, 15, 21, 22, 24 and 26 of the R8-merged ActionRunner, moved here whole (see README "R8-merged bags"): library
 * callbacks on obfuscated types whose family the code does not pin (receivers, value appenders, a
 * locked tracker update, completion closers, a drawable drawn on a canvas); no app vocabulary.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import ru.talrevo.fr_drv_ng.classic_interface.classic_interface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances never change after construction, so one runner can be invoked repeatedly; all mutation
 * happens in the objects it holds or receives.
 */
public final class LibraryActionRunner implements Function1 {
    /**
     * Payload for the selected branch, whose required type depends on opcode: for example, a
     * CardInfo that may be null for 0, a ReceiptItem for 17, or another LibraryActionRunner for 28.
     */
    public final Object state;
    /**
     * Selects the branch in b; values 0 to 28 each have a case, and any other value falls through
     * to default.
     */
    public final int opcode;

    /**
     * Always builds a case-28 runner. marker is not stored, and action becomes the runner that
     * case 28 calls with each matching node's l0.
     */
    public LibraryActionRunner(LibraryActionRunner action, bl8 marker) {
        this.opcode = 28;
        this.state = action;
    }

    /**
     * Dispatches on opcode. Branches with no value of their own return p59.a, and any throwable
     * raised inside a branch reaches the catch below.
     */
    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.opcode) {
                case 1: {
                    hc1 target = (hc1) this.state;
                    target.y(object);
                    return Unit.INSTANCE;
                }
                case 3: {
                    ja7 receiver = (ja7) this.state;
                    receiver.a((h22) object);
                    return Unit.INSTANCE;
                }
                case 14: {
                    List<Float> values = (List<Float>) object;
                    kx4 source = (kx4) this.state;
                    // Appends whatever source.c() yields to the given list, then reports true.
                    values.add((Float) source.c());
                    return true;
                }
                case 15:
                    return ((i5) this.state).c();
                case 21: {
                    tr3 owner = (tr3) this.state;
                    // The whole update runs under the lock on owner.h, so the lazy creation of c
                    // and the call to tracker.b do not interleave with other code taking that
                    // lock.
                    synchronized (owner.h) {
                        r68 tracker = (r68) owner.j;
                        Object scope = tracker.b;
                        int token = tracker.d;
                        mk5 instances = tracker.c;
                        // Created only while c is null: the new mk5 is stored in c and passed with
                        // the current scope to f.n before first use, and later calls reuse it.
                        if (instances == null) {
                            instances = new mk5();
                            tracker.c = instances;
                            tracker.f.n(scope, instances);
                        }
                        // scope and token are read before any mk5 is created, so the registration
                        // and this call use the same values.
                        tracker.b(object, token, scope, instances);
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    Throwable cause = (Throwable) object;
                    x68 completionTarget = (x68) this.state;
                    // The completion cause is ignored; every completion leads to F().
                    completionTarget.F();
                    return Unit.INSTANCE;
                }
                case 24: {
                    Throwable cause = (Throwable) object;
                    gi8 closeable = (gi8) this.state;
                    // The cause is ignored; Y is closed whenever this branch runs.
                    closeable.Y.close();
                    return Unit.INSTANCE;
                }
                case 26: {
                    Drawable drawable = (Drawable) this.state;
                    bz1 drawScope = (bz1) object;
                    ff0 canvas = drawScope.l0().E();
                    // the size is packed as two float bit patterns
                    drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawScope.d() >> 32)),
                            (int) Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)));
                    // The drawable paints onto the canvas taken from l0().E(), converted by s9.a.
                    drawable.draw(s9.a(canvas));
                    return Unit.INSTANCE;
                }
            }
            throw new IllegalStateException("Unsupported opcode " + this.opcode);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked or not; the throw keyword only
            // satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used for every opcode; obj must have the type the chosen branch casts state to.
     */
    public LibraryActionRunner(int i, Object obj) {
        this.opcode = i;
        this.state = obj;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException can occur here and the
        // throwable escapes exactly as it was.
        throw (T) thrown;
    }
}
