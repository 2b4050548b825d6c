/*
 * Keeps one float and, when applied, casts the target to FloatReceiver and passes the float to its
 * accept.
 */
package unnamed;

public final class FloatValueSetter implements ValueApplier {
    public final float value;

    public FloatValueSetter(float value) {
        this.value = value;
    }

    @Override 
    public void applyTo(Object value) {
        float value2 = this.value;
        FloatReceiver setter = ((FloatReceiver) value);
        setter.accept(value2);
    }
}
