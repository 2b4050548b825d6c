/*
 * Computes a value lazily: getValue runs the initializer while S still holds the i46.b0 marker and
 * publishes the result through a compare-and-set on S. Concurrent callers may each compute a
 * value, but only the first one stored is kept and returned to all of them.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.functions.Function0;

public final class LazyValue implements z24, Serializable {
    public volatile Function0 initializer;

    // Looked up by name through UPDATER.
    public volatile Object S;

    @Override
    public final boolean c() {
        return this.S != i46.b0;
    }

    @Override
    public final Object getValue() {
        Object obj = this.S;
        i46 uninitialized = i46.b0;
        if (obj != uninitialized) {
            return obj;
        }
        Function0 init = this.initializer;
        if (init != null) {
            Object computed = init.invoke();
            do {
                // The thread that wins drops initializer so its captures are no longer referenced;
                // the other threads return the winner's value.
                if (UPDATER.compareAndSet(this, uninitialized, computed)) {
                    this.initializer = null;
                    return computed;
                }
            } while (UPDATER.get(this) == uninitialized);
            return this.S;
        }
        return this.S;
    }

    @Override
    public final String toString() {
        if (c()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(LazyValue.class, Object.class, "S");
}
