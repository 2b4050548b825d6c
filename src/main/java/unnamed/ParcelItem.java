/*
 * A Parcelable pair of text and count. writeToParcel writes the string and then the int, so
 * whatever reads the parcel must read them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelItem implements Parcelable {
    public String text;
    public int count;

    public static final Parcelable.Creator<ParcelItem> CREATOR = new ParcelCreatorFactory(7);

    public ParcelItem(String text, int count) {
        this.text = text;
        this.count = count;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeInt(this.count);
    }

    public ParcelItem() {
    }
}
