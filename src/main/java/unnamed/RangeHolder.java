/*
 * Contract for objects exposing nullable Integer minimum and maximum values through getters and
 * setters.
 */
package unnamed;

public interface RangeHolder {
    void setMinValue(Integer min);
    Integer getMinValue();
    void setMaxValue(Integer max);
    Integer getMaxValue();
}
