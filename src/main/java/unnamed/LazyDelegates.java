/*
 * Holds one lazily built value from Initializer.DEFAULT, created on first access without
 * synchronization.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public abstract class LazyDelegates {
    public static final Lazy lazyValue = LazyKt__LazyJVMKt.lazy(LazyThreadSafetyMode.NONE, Initializer.DEFAULT);
}
