/*
 * Holds a single FieldKey named "MagnifierPositionInRoot", created once at class load.
 */
package unnamed;

public abstract class MagnifierKeys {
    public static final FieldKey magnifierPositionKey = new FieldKey("MagnifierPositionInRoot");
}
