/*
 * Immutable value pairing an item with a start and end int and a string tag. equals, hashCode and
 * toString all cover the same four fields, so two instances with equal fields behave as the same
 * key in hashed collections. All fields are final and public, so instances can be shared freely
 * once built.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MutableRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public MutableRange(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableRange)) {
            return false;
        }
        MutableRange mutableRange = (MutableRange) obj;
        return Intrinsics.areEqual(this.item, mutableRange.item) && this.start == mutableRange.start && this.end == mutableRange.end && Intrinsics.areEqual(this.tag, mutableRange.tag);
    }

    @Override
    public final int hashCode() {
        Object obj = this.item;
        // A null item counts as 0. That value times 31 goes into DataClassHelpers.combine with start, the
        // result goes in with end, and the tag's hash is added last.
        return this.tag.hashCode() + DataClassHelpers.combine(this.end, DataClassHelpers.combine(this.start, (obj == null ? 0 : obj.hashCode()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        Object obj = this.item;
        int i = this.start;
        int i2 = this.end;
        String str = this.tag;
        StringBuilder sb = new StringBuilder("MutableRange(item=");
        sb.append(obj);
        sb.append(", start=");
        sb.append(i);
        sb.append(", end=");
        sb.append(i2);
        sb.append(", tag=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }
}
