/*
 * Subclasses TypeHolder with the type argument Map<String, ? extends Object> and adds no members.
 */
package unnamed;

import java.util.Map;

public final class JsonMap extends TypeHolder<Map<String, ? extends Object>> {
}
