/*
 * Holds a serializable modifier group with an optional id, name and list of modifiers. The
 * constructor takes a seenFields bitmask that marks which fields were read, and it gives each
 * absent field a default: null for the id and name, an empty list for modifiers. childSerializers
 * supplies the list serializer for field 2 on first use. equals compares all three fields
 * null-safely.
 */
package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import java.util.List;

@Serializable
public final class QuickRestoModifierGroup {
    /**
     * Entries follow field index order (id, name, modifiers); PUBLICATION lets racing threads each
     * build the serializer, but only one result is kept.
     */
    public static final Lazy[] childSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(QuickRestoModifierSerializer.INSTANCE))};
    public static final QuickRestoModifierGroupCompanion Companion = new QuickRestoModifierGroupCompanion();
    public final Integer modifierGroupId;
    public final List modifiers;
    public final String name;

    /**
     * Bit 1 is modifierGroupId, bit 2 is name and bit 4 is modifiers; e.g. seenFields 5 (binary
     * 101) keeps the id and the list and sets name to null.
     */
    public QuickRestoModifierGroup(int seenFields, Integer modifierGroupId, String name, List modifiers) {
        if ((seenFields & 1) == 0) {
            this.modifierGroupId = null;
        } else {
            this.modifierGroupId = modifierGroupId;
        }
        if ((seenFields & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seenFields & 4) == 0) {
            // A missing modifiers list becomes emptyList() instead of null, so hashCode can call it
            // without a check.
            this.modifiers = CollectionsKt.emptyList();
        } else {
            this.modifiers = modifiers;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickRestoModifierGroup)) {
            return false;
        }
        QuickRestoModifierGroup quickRestoModifierGroup = (QuickRestoModifierGroup) obj;
        if (!Intrinsics.areEqual(this.modifierGroupId, quickRestoModifierGroup.modifierGroupId) || !Intrinsics.areEqual(this.name, quickRestoModifierGroup.name) || !Intrinsics.areEqual(this.modifiers, quickRestoModifierGroup.modifiers)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Integer modifierGroupId = this.modifierGroupId;
        int hash = (modifierGroupId == null ? 0 : modifierGroupId.hashCode()) * 31;
        String name = this.name;
        // Expands to (h(id) × 31 + h(name)) × 31 + h(modifiers), where a null id or name counts as
        // 0.
        return this.modifiers.hashCode() + ((hash + (name != null ? name.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "QuickRestoModifierGroup(modifierGroupId=" + this.modifierGroupId + ", name=" + this.name + ", modifiers=" + this.modifiers + ")";
    }
}
