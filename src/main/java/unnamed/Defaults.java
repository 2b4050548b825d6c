/*
 * DEFAULT_VALUE is fixed at zero; loading the class also creates a DefaultsHolder(0) and throws it
 * away.
 */
package unnamed;

public abstract class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new DefaultsHolder(0);
    }
}
