/*
 * Navigation destination built from a provider that keeps the given renderer as its listener.
 */
package unnamed;

public final class ScrollableItemHolder extends NavDestination {
    public final SelectorState listener;

    public ScrollableItemHolder(NavigatorProvider provider, ChildRenderer renderer) {
        super(provider);
        this.listener = renderer;
    }
}
