/*
 * Value wrapper around a single script string, compared, hashed and printed by that string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScriptQualifier {
    public final String script;

    public ScriptQualifier(String script) {
        super();
        this.script = script;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            Class<?> clazz = other.getClass();
            // Requires exactly the same runtime class, and compares the scripts null-safely
            // through Intrinsics.areEqual.
            if (ScriptQualifier.class == clazz) {
                return Intrinsics.areEqual(this.script, ((ScriptQualifier) other).script);
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences script, so a null script throws here.
        return this.script.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The script is printed inside single quotes, for example ScriptQualifier(script='Latn').
        builder.append("ScriptQualifier(script='");
        builder.append(this.script);
        builder.append("')");
        return builder.toString();
    }
}
