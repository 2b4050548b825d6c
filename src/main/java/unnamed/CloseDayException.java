/*
 * A checked exception whose fixed message reports that a sale is in flight.
 */
package unnamed;

public final class CloseDayException extends Exception {

    public CloseDayException() {
        super("a sale is in flight");
    }
}
