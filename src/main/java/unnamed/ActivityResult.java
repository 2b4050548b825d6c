/*
 * Parcelable pair of an activity result code and an optional Intent. toString names the two
 * standard codes, and writeToParcel writes the code, then a presence flag, then the Intent only if
 * one exists.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {

   public static final Parcelable.Creator<ActivityResult> CREATOR = new IndexedParcelCreator(0);
   public final int resultCode;
   public final Intent data;

   public ActivityResult(Intent data, int resultCode) {
      this.resultCode = resultCode;
      this.data = data;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public String toString() {
      String label;
      // -1 and 0 are the platform's RESULT_OK and RESULT_CANCELED; any other code, such as 5, is
      // printed as its number.
      switch (this.resultCode) {
         case -1:
            label = "RESULT_OK";
            break;
         case 0:
            label = "RESULT_CANCELED";
            break;
         default:
            label = String.valueOf(this.resultCode);
      }

      return "ActivityResult{resultCode=" + label + ", data=" + this.data + '}';
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.resultCode);
      short hasData;
      if (this.data == null) {
         hasData = 0;
      } else {
         hasData = 1;
      }

      // The 0/1 flag tells a reader whether Intent data follows; the write order must match the
      // order used to read it back.
      dest.writeInt(hasData);
      Intent intent = this.data;
      if (intent != null) {
         intent.writeToParcel(dest, flags);
      }

   }
}
