package unnamed;

/**
 * sdkInt stays null off Android. Any Throwable thrown by the reflective lookup also counts as
 * absent.
 */
public abstract class AndroidSdkVersion {
    public static final Integer sdkInt;

    static {
        Integer num;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                num = (Integer) obj;
            } else {
                num = null;
            }
        } catch (Throwable th) {
            num = null;
        }
        // Only a positive SDK level counts as a real Android runtime.
        sdkInt = num != null && num.intValue() > 0 ? num : null;
    }
}
