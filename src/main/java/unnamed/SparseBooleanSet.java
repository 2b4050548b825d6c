/*
 * Wraps a SparseBooleanArray so that equality and hashing pass straight to the array. Two wrappers
 * match exactly when their arrays' own equals says so.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBooleanSet
{
    public final SparseBooleanArray values;
    
    public SparseBooleanSet(final SparseBooleanArray values) {
        this.values = values;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SparseBooleanSet)) {
            return false;
        }
        final SparseBooleanSet sparseBooleanSet = (SparseBooleanSet)o;
        // Delegates to SparseBooleanArray.equals, so this comparison means whatever that method
        // means.
        return this.values.equals(sparseBooleanSet.values);
    }
    
    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }
}
