/*
 * A singleton property reference that reads and writes field c of a dj2 receiver as an Integer.
 */
package unnamed;

public final class OffsetMinutesOfHourProperty extends zm4 {
    public static final OffsetMinutesOfHourProperty INSTANCE = new OffsetMinutesOfHourProperty(dj2.class, "offsetMinutesOfHour", "getOffsetMinutesOfHour()Ljava/lang/Integer;", 0);

    public OffsetMinutesOfHourProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((dj2) receiver).c;
    }

    /**
     * Writes value into c after casting to Integer, and any other type throws ClassCastException.
     */
    @Override
    public final void n(Object receiver, Object value) {
        ((dj2) receiver).c = (Integer) value;
    }
}
