/*
 * Exposes one raw Map through entries(), with no key or value types fixed.
 */
package unnamed;

import java.util.Map;

public interface MapSource {
    Map entries();
}
