/*
 * Base for values identified by a fixed name, which toString returns unchanged.
 */
package unnamed;

public abstract class NamedValue implements Named {
    public final String name;

    public NamedValue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
