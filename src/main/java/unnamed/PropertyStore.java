/*
 * Keyed store contract: create entries with a clock, validate values, look up keys and take a map
 * snapshot.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function0;

public interface PropertyStore {
   PropertyEntry createEntry(String key, Function0 clock);

   boolean isValid(Object value);

   Map getSnapshot();

   Object lookup(String key);
}
