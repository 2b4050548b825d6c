/*
 * Serializable value pairing a CompanyTagId with a label. The static block sets up the companion
 * and a cached-serializer array, and equals and hashCode both use the two fields.
 */
package unnamed;

import kotlin.LazyKt;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class CompanyTag {
    public static final Lazy[] $cachedSerializer$delegates;
    public static final CompanyTagCompanion Companion;
    public final CompanyTagId kind;
    public final String label;

    static {
        Companion = new CompanyTagCompanion();
        // Only the first slot gets a Lazy value, made in PUBLICATION mode, so concurrent first
        // reads may each build one but a single result is kept; the second slot is null.
        $cachedSerializer$delegates = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> CompanyTagId.Companion.serializer()), null};
    }

    public CompanyTag(int seen, CompanyTagId kind, String label) {
        // seen is a presence mask, and both low bits (3) must be set. For example, seen 1 fails,
        // throwMissingFieldException is called with the expected mask, and the throw runs only if
        // that call returns.
        if(3 != (seen & 3)) {
            SerializationErrors.throwMissingFieldException(seen, 3, CompanyTagSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        else {
            this.kind = kind;
            this.label = label;
        }
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof CompanyTag)) {
            return false;
        }
        if(this.kind != ((CompanyTag)other).kind) {
            return false;
        }
        if(!Intrinsics.areEqual(this.label, ((CompanyTag)other).label)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // label hash plus 31 times kind hash, the same two fields that equals compares.
        return this.label.hashCode() + this.kind.hashCode() * 0x1F;
    }

    @Override
    public String toString() {
        // kind is printed under the name id.
        return "CompanyTag(id=" + this.kind + ", label=" + this.label + ")";
    }
}
