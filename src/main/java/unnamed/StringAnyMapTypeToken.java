/*
 * Subclass of vb7 that fixes its type argument to Map<String, ? extends Object> and adds no
 * members.
 */
package unnamed;

import java.util.Map;

public final class StringAnyMapTypeToken extends vb7<Map<String, ? extends Object>> {
}
