/*
 * Declares a seven-argument callback that also takes a composer and a changed flag.
 */
package unnamed;

public interface RowRenderer extends oo2 {
    Object drawRow(Object first, Boolean flag, Object second, Object third, Object fourth, xp2 composer, Integer changed);
}
