/*
 * Property reference named offsetMinutesOfHour over e53, reading and writing its field c as a
 * boxed Integer; the single INSTANCE is reused.
 */
package unnamed;

public final class OffsetMinutesReference extends vk5 {
    public static final OffsetMinutesReference INSTANCE = new OffsetMinutesReference(e53.class, "offsetMinutesOfHour",
            "getOffsetMinutesOfHour()Ljava/lang/Integer;", 0);

    public OffsetMinutesReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((e53) obj).c;
    }

    /**
     * The cast throws ClassCastException for a non-Integer value, while null is stored as it is.
     */
    @Override
    public final void n(Object obj, Object value) {
        ((e53) obj).c = (Integer) value;
    }
}
