/*
 * Immutable value key built from a kiosk identity, a generation number, a locale and an
 * exact-locale flag, with field-by-field equality, a matching hash and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogOwner {

    public final KioskIdentity kiosk;

    public final long generation;

    public final String locale;

    public final boolean requireExactLocale;


    public CatalogOwner(KioskIdentity kiosk,
                        long generation,
                        String locale,
                        boolean requireExactLocale) {

        // Each getClass call throws NullPointerException on null, so kiosk and locale must be
        // non-null, and the remaining fields are primitives.
        kiosk.getClass();
        locale.getClass();
        this.kiosk = kiosk;
        this.generation = generation;
        this.locale = locale;
        this.requireExactLocale = requireExactLocale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CatalogOwner)) return false;
        CatalogOwner that = (CatalogOwner) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals.
        if (!Intrinsics.areEqual(this.kiosk, that.kiosk)) return false;
        if (this.generation != that.generation) return false;
        if (!Intrinsics.areEqual(this.locale, that.locale)) return false;
        if (this.requireExactLocale != that.requireExactLocale) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals compares them, multiplying by 31 between
        // steps through the DataClassHelpers mixers, and adds the flag's hash last without a
        // further multiply.
        int result = kiosk.hashCode();
        result = DataClassHelpers.mixLong(result * 31, generation, 31);

        result = DataClassHelpers.mixString(locale, result, 31);

        result = Boolean.hashCode(requireExactLocale) + result;
        return result;
    }

    @Override
    public String toString() {
        return "CatalogOwner(kiosk=" + this.kiosk +
                ", generation=" + this.generation +
                ", locale=" + this.locale +
                ", requireExactLocale=" + this.requireExactLocale +
                ")";
    }
}
