/*
 * Holds a Request registry that the constructor fills with one HandlerEntry under key i, and
 * returns it from H().
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RouteTable extends LibraryKioskUtils {

    public final Request handlers = new Request();

    public RouteTable(Function1 logger, Function1 function, int i) {
        super();
        this.handlers.a(i, new HandlerEntry(function, logger));
    }

    @Override
    public final Request H() {
        return this.handlers;
    }
}
