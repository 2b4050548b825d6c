/*
 * Parcelable bundle of an IntentSender, an Intent, a request code and flags, whose CREATOR comes
 * from IndexedParcelableCreator.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
    public final Intent intent;
    public final IntentSender sender;
    public final int flags;
    public final int requestCode;

    @Override
    public int describeContents() {
        return 0;
    }

    public IntentSenderRequest(IntentSender sender, Intent intent, int requestcode, int flags) {
        this.sender = sender;
        this.intent = intent;
        this.requestCode = requestcode;
        this.flags = flags;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        // Fields are written as sender, intent, requestCode, then the flags field, and reading
        // must follow that order. The flags argument of this method only goes to writeParcelable.
        parcel.writeParcelable(this.sender, flags);
        parcel.writeParcelable(this.intent, flags);
        parcel.writeInt(this.requestCode);
        parcel.writeInt(this.flags);
    }

    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new IndexedParcelableCreator(10);
}
