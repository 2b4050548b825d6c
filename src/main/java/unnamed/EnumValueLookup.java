/*
 * Finds a FailureReason whose value string equals the argument by scanning entries in order,
 * returning the first match or null when none matches. Also exposes the lazily created serializer.
 */
package unnamed;

public final class EnumValueLookup {
    public static FailureReason findByValue(String str) {
        b72 entries = FailureReason.entries;
        entries.getClass();
        u0 iterator = new u0(0, entries);

        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            Object candidate = iterator.next();
            if (!((FailureReason) candidate).value.equals(str)) {
                continue;
            }
            return (FailureReason) candidate;
        }
    }

    public final df3 serializer() {
        return (df3) FailureReason.serializerLazy.getValue();
    }
}
