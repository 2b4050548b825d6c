/*
 * Holds a Request registry that the constructor fills with one HandlerEntry under key i, and
 * returns it from H().
 */
package unnamed;

public final class RouteTable extends KioskUtils {

    public final Request handlers = new Request();

    public RouteTable(Logger logger, xn2 function, int i) {
        super();
        this.handlers.a(i, new HandlerEntry(function, logger));
    }

    @Override
    public final Request H() {
        return this.handlers;
    }
}
