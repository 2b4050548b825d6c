/*
 * Checked exception that keeps a refusal code and reason and also folds both into its message.
 */
package unnamed;

public final class SaleEventsRefusedException extends Exception {
    public final int code;

    public final String reason;

    public SaleEventsRefusedException(int i, String str) {
        super("sale events refused " + i + ": " + str);
        this.code = i;
        this.reason = str;
    }
}
