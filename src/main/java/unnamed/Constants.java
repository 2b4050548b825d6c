package unnamed;

/**
 * Two shared static objects are built once when the class loads; the static block throws away its
 * Math.max results.
 */
public abstract class Constants {
    public static final d39 channel = xr.Q(0, 7, null);
    public static final ErrorHandler lock = new ErrorHandler(2);

    static {
        Math.max(1e-07F, Math.abs(0.1F));
        Math.max(0.0001F, 1.0F);
    }
}
