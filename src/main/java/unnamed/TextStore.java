/*
 * Holds an insertion-ordered set of names, an insertion-ordered map of values, and the codec's
 * default charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class TextStore {
    public final LinkedHashSet names = new LinkedHashSet();
    public final LinkedHashMap values = new LinkedHashMap();
    public final Charset charset = ResponseCodec.DEFAULT_CHARSET;
}
