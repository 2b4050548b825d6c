/*
 * Value pair of a kiosk identity and a generation number; equality, hashing and text all use both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A kiosk together with a runtime generation.
 */
public final class RuntimeOwner {

    public final KioskIdentity kiosk;
    public final long generation;

    public RuntimeOwner(KioskIdentity kiosk, long generation) {
        this.kiosk = kiosk;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RuntimeOwner)) {
            return false;
        }
        RuntimeOwner other = (RuntimeOwner) o;
        if (!Intrinsics.areEqual(kiosk, other.kiosk)) {
            return false;
        }
        return generation == other.generation;
    }

    @Override
    public final int hashCode() {
        // Gives 31 times the kiosk hash plus the generation's hash; for example, kiosk hash 2 and
        // generation 5 give 62 + 5 = 67. kiosk must be non-null here.
        int hash = kiosk.hashCode() * 31;
        return Long.hashCode(generation) + hash;
    }

    @Override
    public final String toString() {
        return "RuntimeOwner(kiosk=" + kiosk + ", generation=" + generation + ")";
    }
}
