package unnamed;

import java.util.Map;

public interface PropertyStore {
   PropertyEntry createEntry(String key, Clock3 clock);

   boolean isValid(Object value);

   Map getSnapshot();

   Object lookup(String key);
}
