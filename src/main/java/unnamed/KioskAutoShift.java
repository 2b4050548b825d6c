/*
 * Serializable settings for automatic shift opening and closing: two enable flags, a close time
 * string and a byOpenHours flag. It has value equality, hashing and a readable toString. The mask
 * constructor builds an instance where absent fields fall back to false or null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class KioskAutoShift {
    public final boolean byOpenHours;
    public final boolean closeEnabled;
    public final String closeAt;
    public final boolean openEnabled;
    public static final Serializers Companion = new Serializers();

    public KioskAutoShift(boolean openEnabled, boolean closeEnabled, String closeAt, boolean byOpenHours) {
        this.openEnabled = openEnabled;
        this.closeEnabled = closeEnabled;
        this.closeAt = closeAt;
        this.byOpenHours = byOpenHours;
    }

    /**
     * Bit 1 selects openEnabled, 2 selects closeEnabled, 4 selects closeAt and 8 selects
     * byOpenHours. A clear bit forces the default whatever the argument is. For example, i = 5
     * keeps openEnabled and closeAt and sets the other two to false.
     */
    public KioskAutoShift(int i, boolean openEnabled, boolean closeEnabled, String closeAt, boolean byOpenHours) {
        if ((i & 1) == 0) {
            this.openEnabled = false;
        } else {
            this.openEnabled = openEnabled;
        }

        if ((i & 2) == 0) {
            this.closeEnabled = false;
        } else {
            this.closeEnabled = closeEnabled;
        }

        if ((i & 4) == 0) {
            this.closeAt = null;
        } else {
            this.closeAt = closeAt;
        }

        if ((i & 8) == 0) {
            this.byOpenHours = false;
            return;
        }

        this.byOpenHours = byOpenHours;
    }

    /**
     * Same result as the mask constructor with no bits set: every flag false and closeAt null.
     */
    public KioskAutoShift() {
        this(false, false, null, false);
    }

    /**
     * Compares all four fields, closeAt through Equality.equal, and must stay consistent with
     * hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof KioskAutoShift)) return false;

        KioskAutoShift cfg = (KioskAutoShift)other;

        if (openEnabled != cfg.openEnabled) {
            return false;
        }

        if (closeEnabled != cfg.closeEnabled) {
            return false;
        }

        if (!(Intrinsics.areEqual(closeAt, cfg.closeAt))) {
            return false;
        }

        return (byOpenHours== cfg.byOpenHours);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with factor 31 in the order openEnabled, closeEnabled, closeAt,
        // byOpenHours. A null closeAt contributes 0.
        return Boolean.hashCode(byOpenHours) + ((Boolean.hashCode(openEnabled) * 31 + Boolean.hashCode(closeEnabled)) * 31 + (closeAt == null ? 0 :closeAt.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        return "KioskAutoShift(openEnabled=" + openEnabled + ", closeEnabled=" + closeEnabled + ", closeAt=" + closeAt + ", byOpenHours=" + byOpenHours + ")";
    }
}
