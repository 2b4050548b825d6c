package unnamed;

import java.util.Locale;

public final class ValueCompanion {
    // Returns the entry that is the given object or whose name matches its text case-insensitively.
    public static OrderStatus fromValue(Object obj) {
        // A null input becomes the text "null". Locale.ROOT keeps case mapping the same on every
        // device locale.
        String lowerCase = String.valueOf(obj).toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        aq1 entries = OrderStatus.ENTRIES;
        entries.getClass();
        t0 it = new t0(0, entries);
        while (true) {
            Object candidate;
            if (it.hasNext()) {
                candidate = it.next();
                OrderStatus next = (OrderStatus) candidate;
                // The same instance matches immediately, before any name comparison.
                if (obj != next) {
                    String lowerCase2 = String.valueOf(next).toLowerCase(Locale.ROOT);
                    lowerCase2.getClass();
                    if (!lowerCase.equals(lowerCase2)) {
                        continue;
                    }
                }
            } else {
                // When no entry matches, the result is null.
                candidate = null;
            }
            return (OrderStatus) candidate;
        }
    }

    public final rs2 serializer() {
        return (rs2) OrderStatus.cachedSerializerDelegate.getValue();
    }
}
