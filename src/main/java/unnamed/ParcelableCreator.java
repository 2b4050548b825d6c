/*
 * Recreates parcelled state of one of two kinds, chosen by classId: 0 reads a ParcelableState made
 * of a value and a state policy, and any other id reads an EmptyViewState. Both createFromParcel
 * overloads run the same switch. The overload without a loader passes null, which readState
 * replaces with this class's own loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int classId;

    public ParcelableCreator(int classId) {
        this.classId = classId;
    }

    public static ParcelableState readState(Parcel parcel, ClassLoader classLoader) {
        if (classLoader == null) {
            classLoader = ParcelableCreator.class.getClassLoader();
        }
        Object value = parcel.readValue(classLoader);
        // The policy code is read after the value, so it must have been written in that order.
        int readInt = parcel.readInt();
        // Code 0 gives policyThirtyTwo, 1 gives alternatePolicy and 2 gives policyThirtyNine; any
        // other code leaves the policy null.
        StatePolicy policy = readInt != 0 ? readInt != 1 ? readInt != 2 ? null : PolicyHub.policyThirtyNine : PolicyRegistry.alternatePolicy : PolicyHub.policyThirtyTwo;
        if (policy == null) {
            // An unknown code, for example 5, is reported through ErrorLog.fail, and null is
            // returned if that call returns.
            ErrorLog.fail(MessageFormats.join("Unsupported MutableState policy ", readInt, " was restored"));
            return null;
        }
        return new ParcelableState(value, policy);
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.classId) {
            case 0:
                return new ParcelableState[i];
            default:
                return new EmptyViewState[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int classId = this.classId;
        ViewStateBase state = null;
        switch (classId) {
            case 0:
                return readState(parcel, null);
            default:
                Parcelable readParcelable = parcel.readParcelable(null);
                // Only a null super state is accepted; a non-null one is reported and the method
                // returns null.
                if (readParcelable == null) {
                    state = EmptyViewState.EMPTY;
                } else {
                    ErrorLog.fail("superState must be null");
                }
                return state;
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        int classId = this.classId;
        ViewStateBase state = null;
        switch (classId) {
            case 0:
                return readState(parcel, classLoader);
            default:
                Parcelable readParcelable = parcel.readParcelable(classLoader);
                if (readParcelable == null) {
                    state = EmptyViewState.EMPTY;
                } else {
                    ErrorLog.fail("superState must be null");
                }
                return state;
        }
    }
}
