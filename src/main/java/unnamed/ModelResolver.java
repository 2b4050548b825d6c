/*
 * Turns a source object into a ModelKey through DateFormatter2. The variant fixed at construction
 * chooses how the object is cast and read, and a mismatched type throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

public final class ModelResolver {
    public final int variant;

    public ModelResolver(int variant) {
        this.variant = variant;
    }

    public final ModelKey resolve(Object object, ResolveOptions options) {
        switch (this.variant) {
            case 0:
                return DateFormatter2.fromUri(((Uri) object).toString());
            case 1:
                return DateFormatter2.fromPath(((File) object).getPath());
            case 2:
                return DateFormatter2.fromPath(((PathSource) object).path.asString());
            case 3: {
                int resourceId = ((Number) object).intValue();
                Context context = options.context;
                // Unknown resource ids cannot be resolved.
                try {
                    if (context.getResources().getResourceEntryName(resourceId) == null) {
                        return null;
                    }
                } catch (Resources.NotFoundException notFoundException) {
                    return null;
                }
                return DateFormatter2.fromUri("android.resource://" + context.getPackageName() + "/" + resourceId);
            }
            // Any other variant treats the object as a URI string.
            default:
                return DateFormatter2.fromUri((String) object);
        }
    }
}
