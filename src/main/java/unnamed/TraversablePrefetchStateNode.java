/*
 * Is a modifier node carrying a PrefetchScheduler, and its value is a fixed string key.
 */
package unnamed;

public final class TraversablePrefetchStateNode extends ModifierNodeBase implements ValueProvider
{
    public PrefetchScheduler prefetchState;

    @Override
    public final Object getValue() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
