/*
 * Holds one DelegateLayout and passes the four arguments of each dispatch call to its delegateTo
 * unchanged.
 */
package unnamed;

public final class ContentHolder extends CatalogUtilsKt {
    public final DelegateLayout delegate = new DelegateLayout();

    public final void dispatch(ContentSource snapshot, Window window, UpdateManager updateManager, Event event) {

        delegate.delegateTo(snapshot, window, updateManager, event);

    }
}
