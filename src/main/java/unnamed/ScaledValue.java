/*
 * Getter and setter access to an integer amount with minimum, step, offset and maximum, plus a
 * converter. The default methods view the amount as a Scaled value at scale 9.
 */
package unnamed;

public interface ScaledValue {

    ValueConverter getConverter();

    void setConverter(ValueConverter converter);

    default void setScaled(Scaled scaled) {
        // A null Scaled clears the amount; otherwise the value at scale 9 is stored.
        setAmount((scaled != null) ? Integer.valueOf(scaled.valueAtScale(9)) : null);
    }

    default Scaled getScaled() {
        Integer amount = getAmount();
        if (amount != null) {
            int value = amount.intValue();
            return new Scaled(value, 9);
        }
        return null;
    }

    Integer getMinimum();

    void setMinimum(Integer integer);

    Integer getStep();

    void setStep(Integer integer);

    Integer getOffset();

    void setOffset(Integer integer);

    Integer getMaximum();

    void setMaximum(Integer integer);

    Integer getAmount();

    void setAmount(Integer integer);
}
