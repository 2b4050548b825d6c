/*
 * Immutable choice entry holding an icon, a label and a callback, plus optional artwork, error
 * note, caption and staff line, and a greyed flag. Equality and hashing cover all eight fields,
 * the callback included.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class KioskStepChoice {
    public final IconRef icon;
    public final String label;
    public final Function0 onSelect;
    public final ArtworkRef artwork;
    public final String errorNote;
    public final boolean greyed;
    public final String caption;
    public final String staffLine;

    public KioskStepChoice(IconRef icon, String label, Function0 onSelect, ArtworkRef artwork, String errorNote, boolean greyed, String caption, String staffLine) {
        // label and onSelect are required: getClass throws NullPointerException when either is
        // null. icon is not checked here.
        label.getClass();
        onSelect.getClass();
        this.icon = icon;
        this.label = label;
        this.onSelect = onSelect;
        this.artwork = artwork;
        this.errorNote = errorNote;
        this.greyed = greyed;
        this.caption = caption;
        this.staffLine = staffLine;
    }

    public KioskStepChoice(IconRef icon, String text, Function0 onSelect, ArtworkRef artwork, int i) {
        // Bit 8 of i drops the artwork: i = 8 gives null artwork, while i = 0 keeps it. The other
        // optional fields start null and greyed starts false.
        this(icon, text, onSelect, (i & 8) != 0 ? null : artwork, null, false, null, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskStepChoice)) {
            return false;
        }
        KioskStepChoice other = (KioskStepChoice) obj;
        if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        // The callback is part of equality, so two choices that differ only in onSelect are equal
        // only if those two objects compare equal.
        if (!Intrinsics.areEqual(this.onSelect, other.onSelect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artwork, other.artwork)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorNote, other.errorNote)) {
            return false;
        }
        if (this.greyed != other.greyed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, other.caption)) {
            return false;
        }
        return Intrinsics.areEqual(this.staffLine, other.staffLine);
    }

    @Override
    public final int hashCode() {
        // icon.hashCode() is called directly, so hashing needs a non-null icon. Each nullable
        // field adds 0 when null, and each step multiplies by 31.
        int hashCode = (this.onSelect.hashCode() + DataClassHelpers.mixString(this.label, this.icon.hashCode() * 31, 31)) * 31;
        ArtworkRef artwork = this.artwork;
        int hashCode2 = (hashCode + (artwork == null ? 0 : artwork.hashCode())) * 31;
        String str = this.errorNote;
        int g = DataClassHelpers.mixBoolean((hashCode2 + (str == null ? 0 : str.hashCode())) * 31, 31, this.greyed);
        String str2 = this.caption;
        int hashCode3 = (g + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.staffLine;
        return hashCode3 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KioskStepChoice(icon=");
        sb.append(this.icon);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", onSelect=");
        sb.append(this.onSelect);
        sb.append(", artwork=");
        sb.append(this.artwork);
        sb.append(", errorNote=");
        sb.append(this.errorNote);
        sb.append(", greyed=");
        sb.append(this.greyed);
        sb.append(", caption=");
        // MessageBuilder.appendTail appends the caption, the staffLine label and value, and the
        // closing parenthesis.
        return DataClassHelpers.finish(sb, this.caption, ", staffLine=", this.staffLine, ")");
    }
}
