/*
 * Resets a counter by appending a zero Quantity wrapped in ix.
 */
package unnamed;

public interface ZeroableCounter extends Zeroable {
    static void resetToZero(ZeroableCounter counter) {
        Counter target = (Counter) counter;
        target.append(new ix(new Quantity(Decimal.ZERO)));
    }
}
