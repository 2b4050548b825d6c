/*
 * Tests an object against one of two null rules chosen by variant: variant 0 keeps map entries
 * with a non-null key, and every other variant keeps non-null strings.
 */
package unnamed;

import java.util.Map;

public final class PredicateFilter implements mg6 {
    public final int variant;

    public PredicateFilter(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.variant) {
            case 0:
                return ((Map.Entry) obj).getKey() != null;
            default:
                return (String) obj != null;
        }
    }
}
