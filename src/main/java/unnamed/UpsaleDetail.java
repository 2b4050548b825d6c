/*
 * A value that pairs a required UpsaleCandidate with an optional CartItem, with equality, hash
 * and text all built from both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UpsaleDetail {
    public final UpsaleCandidate candidate;
    public final CartItem editItem;

    public UpsaleDetail(final UpsaleCandidate candidate, final CartItem editItem) {
        // getClass on a null candidate throws NullPointerException, so the constructor rejects a
        // null candidate, while editItem may be null.
        candidate.getClass();
        this.candidate = candidate;
        this.editItem = editItem;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpsaleDetail)) {
            return false;
        }
        final UpsaleDetail upsaleDetail = (UpsaleDetail) o;
        return Intrinsics.areEqual(this.candidate, upsaleDetail.candidate) && Intrinsics.areEqual(this.editItem, upsaleDetail.editItem);
    }

    @Override
    public int hashCode() {
        final int hashCode = this.candidate.hashCode();
        final CartItem editItem = this.editItem;
        int editItemHash;
        // A null editItem counts as 0, so the hash is then candidate.hashCode() * 31. With hashes
        // 5 and 2 it is 5 * 31 + 2 = 157.
        if (editItem == null) {
            editItemHash = 0;
        }
        else {
            editItemHash = editItem.hashCode();
        }
        return hashCode * 31 + editItemHash;
    }

    @Override
    public String toString() {
        return "UpsaleDetail(candidate=" + this.candidate + ", editItem=" + this.editItem + ')';
    }
}
