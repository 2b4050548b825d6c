package unnamed;

// All instances are equal; the width is fixed at 300.
public final class FixedWidthKey {
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FixedWidthKey) {
            return DpValue.equalsFloat(300f, 300f);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Constant, matching equals, which treats all instances as equal.
        return Float.hashCode(300f);
    }
}
