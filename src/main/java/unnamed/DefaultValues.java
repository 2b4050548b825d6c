/*
 * Exposes the default Mode and Policy as shared static constants.
 */
package unnamed;

public abstract class DefaultValues {
    public static final Mode DEFAULT_MODE = Mode.DEFAULT;
    public static final Policy DEFAULT_POLICY = Policy.DEFAULT;
}
