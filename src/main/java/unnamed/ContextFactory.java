/*
 * Builds a CacheConfig for a given Android Context through a single method.
 */
package unnamed;

import android.content.Context;

public interface ContextFactory {
    CacheConfig create(Context context);
}
