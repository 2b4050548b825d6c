/*
 * A till (Quick Resto on the LAN) gave no answer: no connection, a timeout or a broken exchange
 * before any HTTP status was read. TableOrderApi throws it; the order steps catch it.
 */
package unnamed;

public final class TillUnreachableException extends Exception {
    public TillUnreachableException(String message) {
        super(message);
    }
}
