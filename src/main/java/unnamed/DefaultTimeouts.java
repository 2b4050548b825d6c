package unnamed;

/**
 * Holds one shared default timeout of ten seconds, built once when the class loads.
 */
public abstract class DefaultTimeouts {
    public static final long DEFAULT_TIMEOUT;

    static {
        GradientFactory factory = DurationDefaults.DEFAULT;
        DEFAULT_TIMEOUT = OrderUtils.toDuration(10, TimeUnitKind.SECONDS);
    }
}
