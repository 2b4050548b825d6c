/*
 * Holds two int coordinates, left and top, with value equality, and every constructed instance has
 * both set to zero whatever builder is passed.
 */
package unnamed;

public final class IntPair {

    public final int left;
    public final int top;

    public static final int defaultValue;


    static {
        defaultValue = 0;
        // Runs requireIndex on 0 through 3 once, when the class loads.
        ValueChecks.requireIndex(0);
        ValueChecks.requireIndex(1);
        ValueChecks.requireIndex(2);
        ValueChecks.requireIndex(3);
    }

    public IntPair(Builder builder) {
        this.left = 0;
        this.top = 0;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntPair)) {
            return false;
        }

        IntPair that = (IntPair) other;

        if (this.left != that.left) {
            return false;
        }
        if (this.top != that.top) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: left 0 and top 0 give ((16337 + 0) * 31 + 0) * 31, which is 15699857.
        int result = 16337 + this.left;
        return ((result * 31) + this.top) * 31;
    }
}
