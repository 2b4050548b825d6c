/*
 * Key holding a string value; identifier() returns the same constant for every instance, whatever
 * the value.
 */
package unnamed;

public final class IdentifiedKey implements Key {
    public final String value;

    public IdentifiedKey(String value) {
        this.value = value;
    }

    @Override
    public final int identifier() {
        return 1852994675;
    }
}
