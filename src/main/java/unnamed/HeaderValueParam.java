/*
 * A name and value pair for a header parameter, compared without regard to letter case.
 */
package unnamed;

import java.util.Locale;
import kotlin.text.StringsKt;

public final class HeaderValueParam {
    public final String name;
    public final String value;

    public HeaderValueParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof HeaderValueParam) {
            // Name and value are both compared ignoring case, so ("Charset", "UTF-8") equals
            // ("charset", "utf-8").
            return StringsKt.equals(((HeaderValueParam) o).name, this.name, true) && StringsKt.equals(((HeaderValueParam) o).value, this.value, true);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String lowerCaseName = this.name.toLowerCase(Locale.ROOT);
        // Lowercasing with Locale.ROOT keeps the hash equal across case variants. The name hash is
        // counted twice, giving name * 32 + value.
        return ((lowerCaseName.hashCode() * 31) + this.value.toLowerCase(Locale.ROOT).hashCode()) + lowerCaseName.hashCode();
    }

    @Override
    public final String toString() {
        return DataClassHelpers.finish(new StringBuilder("HeaderValueParam(name=").append(this.name).append(", value="), this.value, ", escapeValue=false)");
    }

}
