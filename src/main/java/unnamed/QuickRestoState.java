/*
 * Immutable state snapshot holding a host, a scan flag, found items, a till and its reachability,
 * jobs, coverage counts and a message. New states come from the short constructor or from copy,
 * and both use bit masks to pick defaults or kept values. failedJobCount derives a count from
 * jobs, and equals, hashCode and toString cover all ten fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QuickRestoState {
    public final String host;
    public final boolean isScanning;
    public final List found;
    public final Till till;
    public final Boolean tillReachable;
    public final List jobs;
    public final Integer coverageMatched;
    public final Integer coverageTotal;
    public final List coverageMissing;
    public final String message;

    public QuickRestoState(String str, List list, List list2, int i) {
        // Bits 1, 4 and 32 of i stand for the first, third and sixth parameters of the full
        // constructor (host, found and jobs), and a set bit gives null or the empty list. Every
        // other field starts empty: isScanning is false, coverageMissing is the empty list, and
        // the rest are null.
        this((i & 1) != 0 ? null : str, false, (i & 4) != 0 ? EmptyListValue.INSTANCE : list, null, null, (i & 32) != 0 ? EmptyListValue.INSTANCE : list2, null, null, EmptyListValue.INSTANCE, null);
    }

    /**
     * Each set bit in i2 keeps the existing field, and a clear bit takes the argument, in field
     * order: 1 host, 2 isScanning, 4 found, 8 till, 16 tillReachable, 32 jobs, 64 coverageMatched,
     * 128 coverageTotal, 256 coverageMissing, 512 message. For example, i2 = 1021 has every bit
     * set but 2, so it changes only isScanning.
     */
    public static QuickRestoState copy(QuickRestoState quickRestoState, String str, boolean z, List list, Till till, Boolean bool, List list2, Integer num, Integer num2, List list3, String str2, int i2) {
        String str3;
        boolean z2;
        List list4;
        Till till2;
        List list5;
        Integer num3;
        Integer num4;
        List list6;
        String str4;
        if ((i2 & 1) != 0) {
            str3 = quickRestoState.host;
        } else {
            str3 = str;
        }
        if ((i2 & 2) != 0) {
            z2 = quickRestoState.isScanning;
        } else {
            z2 = z;
        }
        if ((i2 & 4) != 0) {
            list4 = quickRestoState.found;
        } else {
            list4 = list;
        }
        if ((i2 & 8) != 0) {
            till2 = quickRestoState.till;
        } else {
            till2 = till;
        }
        if ((i2 & 16) != 0) {
            bool = quickRestoState.tillReachable;
        }
        if ((i2 & 32) != 0) {
            list5 = quickRestoState.jobs;
        } else {
            list5 = list2;
        }
        if ((i2 & 64) != 0) {
            num3 = quickRestoState.coverageMatched;
        } else {
            num3 = num;
        }
        if ((i2 & 128) != 0) {
            num4 = quickRestoState.coverageTotal;
        } else {
            num4 = num2;
        }
        if ((i2 & 256) != 0) {
            list6 = quickRestoState.coverageMissing;
        } else {
            list6 = list3;
        }
        if ((i2 & 512) != 0) {
            str4 = quickRestoState.message;
        } else {
            str4 = str2;
        }
        // These calls throw NullPointerException when the source state or the resulting found,
        // jobs or coverageMissing list is null.
        quickRestoState.getClass();
        list4.getClass();
        list5.getClass();
        list6.getClass();
        return new QuickRestoState(str3, z2, list4, till2, bool, list5, num3, num4, list6, str4);
    }

    public final int failedJobCount() {
        int i = 0;
        List jobList = this.jobs;
        // An empty list returns 0 without iterating.
        if (jobList != null && jobList.isEmpty()) {
            return 0;
        }
        Iterator iterator = jobList.iterator();
        while (iterator.hasNext()) {
            // Counts jobs whose status is FAILED; if the counter wraps below zero, an
            // ArithmeticException is thrown instead of returning a negative count.
            if (((TrackSnapshot) iterator.next()).status == TrackStatus.FAILED && ++i < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickRestoState)) {
            return false;
        }
        QuickRestoState quickRestoState = (QuickRestoState) obj;
        // All ten fields must match; isScanning is compared directly and the rest through
        // EqualityUtils.areEqual.
        if (!Intrinsics.areEqual(this.host, quickRestoState.host)) {
            return false;
        }
        if (this.isScanning != quickRestoState.isScanning) {
            return false;
        }
        if (!Intrinsics.areEqual(this.found, quickRestoState.found)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.till, quickRestoState.till)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tillReachable, quickRestoState.tillReachable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobs, quickRestoState.jobs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverageMatched, quickRestoState.coverageMatched)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverageTotal, quickRestoState.coverageTotal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverageMissing, quickRestoState.coverageMissing)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, quickRestoState.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // Null fields contribute 0, and each field is folded in with the multiplier 31 in field
        // order; message is added last, with no further multiplication.
        String str = this.host;
        int i2 = 0;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        int f2 = DataClassHelpers.mixList(DataClassHelpers.mixBoolean(hashCode * 31, 31, this.isScanning), 31, this.found);
        Till tillValue = this.till;
        if (tillValue == null) {
            hashCode = 0;
        } else {
            hashCode = tillValue.hashCode();
        }
        int i3 = (f2 + hashCode) * 31;
        Boolean bool = this.tillReachable;
        if (bool == null) {
            hashCode = 0;
        } else {
            hashCode = bool.hashCode();
        }
        int f3 = DataClassHelpers.mixList((i3 + hashCode) * 31, 31, this.jobs);
        Integer num = this.coverageMatched;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        int i4 = (f3 + hashCode) * 31;
        Integer num2 = this.coverageTotal;
        if (num2 != null) {
            i2 = num2.hashCode();
        }
        int f4 = DataClassHelpers.mixList((i4 + i2) * 31, 31, this.coverageMissing);
        String str2 = this.message;
        return f4 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "QuickRestoState(host=" + this.host + ", isScanning=" + this.isScanning + ", found=" + this.found + ", till=" + this.till + ", tillReachable=" + this.tillReachable + ", jobs=" + this.jobs + ", coverageMatched=" + this.coverageMatched + ", coverageTotal=" + this.coverageTotal + ", coverageMissing=" + this.coverageMissing + ", message=" + this.message + ")";
    }

    public QuickRestoState(String str, boolean z, List list, Till till, Boolean bool, List list2, Integer num, Integer num2, List list3, String str2) {
        // found and jobs must be non-null, or getClass throws NullPointerException; all other
        // values, coverageMissing included, are stored as given.
        list.getClass();
        list2.getClass();
        this.host = str;
        this.isScanning = z;
        this.found = list;
        this.till = till;
        this.tillReachable = bool;
        this.jobs = list2;
        this.coverageMatched = num;
        this.coverageTotal = num2;
        this.coverageMissing = list3;
        this.message = str2;
    }
}
