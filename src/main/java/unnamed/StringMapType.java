/*
 * Fixes the type argument Map<String, ? extends Object> on TypeToken.
 */
package unnamed;

import java.util.Map;

public final class StringMapType extends TypeToken<Map<String, ? extends Object>> {
}
