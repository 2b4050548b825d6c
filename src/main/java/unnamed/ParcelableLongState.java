/*
 * Holds a long inside snapshot records managed through b68, so reads and writes go through the
 * current snapshot rather than a plain field. A write takes a record from b68.o under the b68.c
 * lock and then notifies through b68.n. Method b resolves two conflicting records only when they
 * hold the same long. Parcelling writes only the current value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLongState extends y98 implements Parcelable, g68, q98, fl5 {
    public static final Parcelable.Creator<ParcelableLongState> CREATOR = new a5(17);
    public f68 state;

    public ParcelableLongState(long value) {
        v58 snapshot = b68.j();
        f68 state = new f68(snapshot.g(), value);
        // Outside an os2 snapshot, a second record with id 1 and the same value is chained as b.
        if (!(snapshot instanceof os2)) {
            state.b = new f68(1L, value);
        }
        this.state = state;
    }

    @Override
    public final aa8 a() {
        return this.state;
    }

    @Override
    public final aa8 b(aa8 snapshot1, aa8 snapshot2, aa8 snapshot3) {
        f68 first = (f68) snapshot2;
        f68 second = (f68) snapshot3;
        // Equal values resolve to snapshot2, and differing values give null.
        return first.c == second.c ? snapshot2 : null;
    }

    @Override
    public final i68 d() {
        return lq7.O0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void e(aa8 value) {
        value.getClass();
        this.state = (f68) value;
    }

    @Override
    public final Object getValue() {
        return getCurrentValue();
    }

    public final long getCurrentValue() {
        return ((f68) b68.t(this.state, this)).c;
    }

    public final void setCurrentValue(long value) {
        f68 current = (f68) b68.h(this.state);
        // Writing the value already held is skipped, so no record is obtained and b68.n is not
        // called.
        if (current.c != value) {
            f68 state = this.state;
            v58 snapshot;
            synchronized (b68.c) {
                snapshot = b68.j();
                f68 updated = (f68) b68.o(state, this, snapshot, current);
                updated.c = value;
            }
            // Called after the synchronized block, outside the lock.
            b68.n(snapshot, this);
        }
    }

    @Override
    public final void setValue(Object value) {
        setCurrentValue(((Number) value).longValue());
    }

    @Override
    public final String toString() {
        f68 state = (f68) b68.h(this.state);
        StringBuilder sb = new StringBuilder("MutableLongState(value=");
        sb.append(state.c);
        sb.append(")@");
        sb.append(hashCode());
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(getCurrentValue());
    }
}
