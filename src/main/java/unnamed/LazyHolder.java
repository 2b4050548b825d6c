/*
 * Holds one shared lazy reference made with LazyMode.NONE and the default initializer.
 */
package unnamed;

public abstract class LazyHolder {
    public static final LazyRef lazyValue = LazyFactory.create(LazyMode.NONE, Initializer.DEFAULT);
}
