/*
 * Answers, for a key string, whether the wrapped Bundle lacks that key, and returns the answer as
 * a boxed Boolean so it can serve as a one-argument Kotlin function.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.functions.Function1;

public final class BundleKeyAbsentPredicate implements Function1 {
    public final int mode;
    public final Bundle bundle;

    public BundleKeyAbsentPredicate(int mode, Bundle bundle) {
        this.mode = mode;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        String key = (String) obj;
        boolean containsKey;
        // Every mode value runs the same lookup, and getClass throws NullPointerException on a
        // null key before the Bundle is queried.
        switch (this.mode) {
            case 0:
                key.getClass();
                containsKey = this.bundle.containsKey(key);
                break;
            default:
                key.getClass();
                containsKey = this.bundle.containsKey(key);
                break;
        }
        return Boolean.valueOf(!containsKey);
    }
}
