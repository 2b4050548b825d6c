/*
 * Holds one shared lazy reference made with LazyMode.NONE and the default initializer.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public abstract class LazyHolder {
    public static final LazyRef lazyValue = LazyFactory.create(LazyThreadSafetyMode.NONE, Initializer.DEFAULT);
}
