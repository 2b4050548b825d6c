/*
 * Immutable holder tying a name, numeric code and label to a set of tags; the set is stored as
 * passed, without a copy.
 */
package unnamed;

import java.util.Set;

public final class CodedTagEntry {
    public final int code;
    public final String label;
    public final String name;
    public final Set tags;

    public CodedTagEntry(String name, int code, String label, Set tags) {
        this.code = code;
        this.name = name;
        this.label = label;
        this.tags = tags;
    }
}
