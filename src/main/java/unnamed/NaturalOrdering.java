/*
 * Comparator with two shared instances: kind 0 compares Comparables in their natural order, and
 * any other kind compares in reverse. Each instance returns the other from reversedOrder.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends ReversibleComparator implements Serializable {
    public static final NaturalOrdering NATURAL = new NaturalOrdering(0);
    public static final NaturalOrdering REVERSE = new NaturalOrdering(1);
    public final int kind;

    public NaturalOrdering(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final ReversibleComparator reversedOrder() {
        // Any kind other than 0 counts as reversed, so reversing REVERSE yields NATURAL.
        switch (this.kind) {
            case 0:
                return REVERSE;
            default:
                return NATURAL;
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Comparable comparable = (Comparable) obj;
                Comparable comparable2 = (Comparable) obj2;
                // The getClass calls throw NullPointerException on a null argument before
                // compareTo is reached.
                comparable.getClass();
                comparable2.getClass();
                return comparable.compareTo(comparable2);
            default:
                Comparable comparable3 = (Comparable) obj;
                Comparable comparable4 = (Comparable) obj2;
                comparable3.getClass();
                // Identical references return 0 at once. Otherwise the operands are swapped, so
                // compare(1, 2) becomes 2.compareTo(1), a positive result.
                if (comparable3 == comparable4) {
                    return 0;
                }
                return comparable4.compareTo(comparable3);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Ordering.natural()";
            default:
                return "Ordering.natural().reverse()";
        }
    }
}
