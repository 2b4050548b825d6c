/*
 * Holds two shared OrderedComparator instances, each wrapping a different singleton comparator,
 * both created once during class initialization.
 */
package unnamed;

public abstract class ComparatorHolder {
    public static final OrderedComparator PRIMARY_ORDER;
    public static final OrderedComparator SECONDARY_ORDER;

    static {
        PRIMARY_ORDER = new OrderedComparator(PrimaryComparator.INSTANCE);
        SECONDARY_ORDER = new OrderedComparator(SecondaryComparator.INSTANCE);
    }
}
