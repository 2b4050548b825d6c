/*
 * Provides lookups for KioskOrderStatus: fromValue maps any object to an entry, and serializer()
 * reads the cached serializer delegate.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.KSerializer;

public final class ValueCompanion {
    // Returns the entry that is the given object or whose name matches its text case-insensitively.
    public static KioskOrderStatus fromValue(Object obj) {
        String lowerCase = String.valueOf(obj).toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        EnumEntries entries = KioskOrderStatus.ENTRIES;
        entries.getClass();
        Iterator it = entries.iterator();
        while (true) {
            Object candidate;
            if (it.hasNext()) {
                candidate = it.next();
                KioskOrderStatus next = (KioskOrderStatus) candidate;
                if (obj != next) {
                    String lowerCase2 = String.valueOf(next).toLowerCase(Locale.ROOT);
                    lowerCase2.getClass();
                    if (!lowerCase.equals(lowerCase2)) {
                        continue;
                    }
                }
            } else {
                // Entries are scanned in ENTRIES order and the first match wins; when nothing
                // matches, the result is null.
                candidate = null;
            }
            return (KioskOrderStatus) candidate;
        }
    }

    public final KSerializer serializer() {
        return (KSerializer) KioskOrderStatus.cachedSerializerDelegate.getValue();
    }
}
