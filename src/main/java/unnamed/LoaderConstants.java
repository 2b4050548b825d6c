/*
 * Holds DEFAULT, fixed at 0, and builds a LoaderState(0) when the class loads.
 */
package unnamed;

public abstract class LoaderConstants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new LoaderState(0);
    }
}
