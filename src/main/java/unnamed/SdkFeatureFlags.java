/*
 * Sets baseFlag to 0 and, on API 30 or later, queries SdkExtensionsCompat.extensionVersion for
 * four extension keys during class initialization, leaving baseFlag at 0 whatever they return.
 */
package unnamed;

import android.os.Build;

public abstract class SdkFeatureFlags {

    public static final int baseFlag;

    static {
        baseFlag = 0;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            SdkExtensionsCompat.extensionVersion(30);
        }
        if (sdkInt >= 30) {
            SdkExtensionsCompat.extensionVersion(31);
        }
        if (sdkInt >= 30) {
            SdkExtensionsCompat.extensionVersion(33);
        }
        if (sdkInt >= 30) {
            SdkExtensionsCompat.extensionVersion(1000000);
        }
    }
}
