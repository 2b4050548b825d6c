/*
 * An immutable snapshot of a kiosk catalog screen: the identity, revision numbers, the catalog
 * snapshot and floor, sync and error state, and two item lists derived in the constructor. The
 * main constructor resolves a language from the snapshot and builds kioskItems and kioskGroups
 * from the floor. Because those lists come only from other fields, they are left out of equals(),
 * hashCode() and toString(). isReady() and hasCounterFlag() read stored fields only.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class KioskCatalogUiState {
    public final boolean comingLaterEnabled;
    public final String errorCode;
    public final Floor graph;
    public final boolean isMenuOnly;
    public final boolean isSynchronized;
    /**
     * Never null; EmptyItemList.INSTANCE is used when there is no floor or the builder returns
     * null.
     */
    public final List kioskGroups;
    public final List kioskItems;
    public final KioskIdentity kiosk;
    public final Integer revision;
    public final Long sessionRevision;
    public final CatalogSnapshot snapshot;

    /**
     * Each low bit of i replaces one argument with its default: 1 kiosk, 2 sessionRevision, 4
     * revision, 8 snapshot and 16 floor (all null), and 32 isSynchronized (false). For example, i
     * = 9 nulls kiosk and snapshot. errorCode and comingLaterEnabled are always passed through,
     * and isMenuOnly is always false.
     */
    public KioskCatalogUiState(KioskIdentity kioskIdentity, Long l, Integer num, CatalogSnapshot catalogSnapshot, Floor floor, boolean z, String str, boolean z2, int i) {
        this((i & 1) != 0 ? null : kioskIdentity, (i & 2) != 0 ? null : l, (i & 4) != 0 ? null : num, (i & 8) != 0 ? null : catalogSnapshot, (i & 16) != 0 ? null : floor, (i & 32) != 0 ? false : z, str, z2, false);
    }

    public KioskCatalogUiState(KioskIdentity kiosk, Long l, Integer num, CatalogSnapshot catalogSnapshot, Floor floor, boolean z, String str, boolean z2, boolean z3) {
        CatalogLanguage catalogLanguage;
        this.kiosk = kiosk;
        this.sessionRevision = l;
        this.revision = num;
        this.snapshot = catalogSnapshot;
        this.graph = floor;
        this.isSynchronized = z;
        this.errorCode = str;
        this.comingLaterEnabled = z2;
        this.isMenuOnly = z3;
        // A missing or blank snapshot language falls back to the default language.
        if (catalogSnapshot != null) {
            String str2 = catalogSnapshot.language;
            if (str2 != null) {
                if (StringsKt.isBlank(str2)) {
                    str2 = null;
                }
                if (str2 != null) {
                    catalogLanguage = AppUtils.resolveLanguage(str2);
                } else {
                    catalogLanguage = LocaleDefaults.DEFAULT;
                }
            } else {
                catalogLanguage = LocaleDefaults.DEFAULT;
            }
        } else {
            catalogLanguage = LocaleDefaults.DEFAULT;
        }
        // Section items depend on the resolved language and on comingLaterEnabled; without a
        // floor, neither list is built.
        List sectionItems = floor != null ? CatalogUtilsKt.buildSectionItems(floor, catalogLanguage, z2) : null;
        // A null result from the builder also falls back to the empty list.
        this.kioskItems = sectionItems == null ? EmptyItemList.INSTANCE : sectionItems;
        List categoryItems = floor != null ? CatalogUtilsKt.buildCategoryItems(floor) : null;
        this.kioskGroups = categoryItems != null ? categoryItems : EmptyItemList.INSTANCE;
    }

    public final boolean hasCounterFlag() {
        SnapshotFlags flags;
        List list;
        CatalogSnapshot catalogSnapshot;
        // Returns false when the state is menu-only, when any link from snapshot to flag list is
        // null, or when the list is empty. Otherwise it returns true as soon as COUNTER is found.
        if (this.isMenuOnly || (catalogSnapshot = this.snapshot) == null || (flags = catalogSnapshot.flags) == null || (list = flags.items) == null || !(!list.isEmpty())) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (((SnapshotFlag) it.next()) == SnapshotFlag.COUNTER) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ready only when all five catalog inputs are present; isSynchronized and errorCode play no
     * part.
     */
    public final boolean isReady() {
        return (this.kiosk == null || this.sessionRevision == null || this.revision == null || this.snapshot == null || this.graph == null) ? false : true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskCatalogUiState)) {
            return false;
        }
        KioskCatalogUiState kioskCatalogUiState = (KioskCatalogUiState) obj;
        // Compares the nine constructor inputs only, not the derived lists.
        return Intrinsics.areEqual(this.kiosk, kioskCatalogUiState.kiosk) && Intrinsics.areEqual(this.sessionRevision, kioskCatalogUiState.sessionRevision) && Intrinsics.areEqual(this.revision, kioskCatalogUiState.revision) && Intrinsics.areEqual(this.snapshot, kioskCatalogUiState.snapshot) && Intrinsics.areEqual(this.graph, kioskCatalogUiState.graph) && this.isSynchronized == kioskCatalogUiState.isSynchronized && Intrinsics.areEqual(this.errorCode, kioskCatalogUiState.errorCode) && this.comingLaterEnabled == kioskCatalogUiState.comingLaterEnabled && this.isMenuOnly == kioskCatalogUiState.isMenuOnly;
    }

    @Override
    public final int hashCode() {
        KioskIdentity kioskIdentity = this.kiosk;
        int iHashCode = (kioskIdentity == null ? 0 : kioskIdentity.hashCode()) * 31;
        Long l = this.sessionRevision;
        int iHashCode2 = (iHashCode + (l == null ? 0 : l.hashCode())) * 31;
        Integer num = this.revision;
        int iHashCode3 = (iHashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        CatalogSnapshot catalogSnapshot = this.snapshot;
        int iHashCode4 = (iHashCode3 + (catalogSnapshot == null ? 0 : catalogSnapshot.hashCode())) * 31;
        Floor floor = this.graph;
        // Booleans join the fold through combineBoolean, and isMenuOnly's hash is added last
        // without a further multiply.
        int iCombineBoolean = DataClassHelpers.combineBoolean((iHashCode4 + (floor == null ? 0 : floor.hashCode())) * 31, 31, this.isSynchronized);
        String str = this.errorCode;
        return Boolean.hashCode(this.isMenuOnly) + DataClassHelpers.combineBoolean((iCombineBoolean + (str != null ? str.hashCode() : 0)) * 31, 31, this.comingLaterEnabled);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KioskCatalogUiState(kiosk=");
        sb.append(this.kiosk);
        sb.append(", sessionRevision=");
        sb.append(this.sessionRevision);
        sb.append(", revision=");
        sb.append(this.revision);
        sb.append(", snapshot=");
        sb.append(this.snapshot);
        sb.append(", graph=");
        sb.append(this.graph);
        sb.append(", isSynchronized=");
        sb.append(this.isSynchronized);
        sb.append(", errorCode=");
        sb.append(this.errorCode);
        sb.append(", comingLaterEnabled=");
        sb.append(this.comingLaterEnabled);
        sb.append(", isMenuOnly=");
        // finish() appends the last flag and the closing text.
        return DataClassHelpers.finish(sb, this.isMenuOnly, ")");
    }
}
