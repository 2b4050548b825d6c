/*
 * Stateless singleton marker: every LastItem equals every other, all share one constant hash code,
 * and each prints as "Last".
 */
package unnamed;

public final class LastItem extends MiscUtils {
    public static final LastItem INSTANCE = new LastItem();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastItem)) {
            return false;
        }
        // No fields exist to compare, so type alone decides equality.
        return true;
    }

    @Override
    public final int hashCode() {
        return 967869129;
    }

    @Override
    public final String toString() {
        return "Last";
    }
}
