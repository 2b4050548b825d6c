/*
 * Property reference named dayOfYear bound to IntValueAccessor, with a JVM getter signature. get
 * reads the value through getIndex, and n writes it through setIndex.
 */
package unnamed;

public final class DayOfYearProperty extends vk5 {
    public static final int DEFAULT_FLAGS = 0;

    static {
        new DayOfYearProperty(IntValueAccessor.class, "dayOfYear", "getDayOfYear()Ljava/lang/Integer;", 0);
    }

    public DayOfYearProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((IntValueAccessor) obj).getIndex();
    }

    /**
     * The value is cast to Integer, so any other type fails with ClassCastException.
     */
    @Override
    public final void n(Object obj, Object value) {
        ((IntValueAccessor) obj).setIndex((Integer) value);
    }
}
