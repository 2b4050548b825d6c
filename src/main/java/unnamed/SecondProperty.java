/*
 * Property accessor named second on ScaledValue, shared through INSTANCE. Reads and writes go to
 * the value's step getter and setter, and written values are cast to Integer.
 */
package unnamed;

public final class SecondProperty extends PropertyAccessor {
    public static final SecondProperty INSTANCE =
            new SecondProperty(ScaledValue.class, "second", "getSecond()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((ScaledValue) receiver).getStep();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((ScaledValue) receiver).setStep((Integer) value);
    }

    public SecondProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
