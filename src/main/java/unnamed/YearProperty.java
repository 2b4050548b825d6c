/*
 * A singleton PropertyAccessor registered as "year" on RangeHolder. get and set cast the receiver
 * to RangeHolder and delegate to its value accessors.
 */
package unnamed;

public final class YearProperty extends PropertyAccessor {
    public static final YearProperty YEAR = new YearProperty(RangeHolder.class, "year", "getYear()Ljava/lang/Integer;", 0);

    public YearProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((RangeHolder) obj).getMaxValue();
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((RangeHolder) obj).setMaxValue((Integer) obj2);
    }
}
