/*
 * Wraps one object and delegates equality and hash code to it. getValue and setTimestamp treat
 * that object as a TimedValue, reading its value or writing its timestamp, while setIndex and
 * setOffset have empty bodies.
 */
package unnamed;

public class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        Object value = this.value;
        SharedHelpers.requireTrue(value instanceof TimedValue);
        return ((TimedValue) value).value;
    }

    public void setIndex(int index) {
    }

    public void setOffset(long offset) {
    }

    public void setTimestamp(long timestamp) {
        ((TimedValue) this.value).timestamp = timestamp;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ValueHolder)) {
            return false;
        }
        return this.value.equals(((ValueHolder) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }
}
