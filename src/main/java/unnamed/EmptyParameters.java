/*
 * Provides a single shared ParameterSet that holds nothing. Its element and name sets are
 * Qualifiers.EMPTY_SET, getValues returns null for any name, and it reports itself as fixed and
 * empty.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class EmptyParameters implements ParameterSet {
    public static final EmptyParameters INSTANCE = new EmptyParameters();
    @Override
    public final Set getElements() {
        return Qualifiers.EMPTY_SET;
    }
    @Override
    public final boolean isFixed() {
        return true;
    }
    @Override
    public final List getValues(String str) {
        // Throws NullPointerException for a null name before returning.
        str.getClass();
        return null;
    }
    @Override
    public final boolean equals(Object obj) {
        // Equal to any ParameterSet that reports itself empty, not just this instance.
        return (obj instanceof ParameterSet) && ((ParameterSet) obj).isEmpty();
    }
    @Override
    public final boolean isEmpty() {
        return true;
    }
    @Override
    public final Set names() {
        return Qualifiers.EMPTY_SET;
    }
    @Override
    public final String toString() {
        return "Parameters " + Qualifiers.EMPTY_SET;
    }
}
