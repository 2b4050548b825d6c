/*
 * Holds static option keys, each built around a default value, and reads a request's bitmap
 * config. Two keys start from shared default objects and the rest from null or a Boolean.
 * bitmapConfig passes the request and bitmapConfigKey to zz0.o0 and casts what comes back to
 * Bitmap.Config.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class ImageOptions {
    public static final DuplicateValueException initialKey;
    public static final DuplicateValueException bitmapConfigKey;
    public static final DuplicateValueException firstNullableKey;
    public static final DuplicateValueException firstFlagKey;
    public static final DuplicateValueException secondNullableKey;
    public static final DuplicateValueException secondFlagKey;
    public static final DuplicateValueException disabledFlagKey;

    static {
        initialKey = new DuplicateValueException(OptionDefaults.INITIAL);
        bitmapConfigKey = new DuplicateValueException(BitmapDefaults.CONFIG);
        // Two keys default to null and two to Boolean.TRUE, and disabledFlagKey is the only one
        // that defaults to FALSE.
        firstNullableKey = new DuplicateValueException(null);
        Boolean enabled = Boolean.TRUE;
        firstFlagKey = new DuplicateValueException(enabled);
        secondNullableKey = new DuplicateValueException(null);
        secondFlagKey = new DuplicateValueException(enabled);
        disabledFlagKey = new DuplicateValueException(Boolean.FALSE);
    }

    /**
     * The cast throws ClassCastException if the value found for bitmapConfigKey isn't a
     * Bitmap.Config.
     */
    public static final Bitmap.Config bitmapConfig(RequestOptions requestOptions) {
        return (Bitmap.Config) zz0.o0(requestOptions, bitmapConfigKey);
    }
}
