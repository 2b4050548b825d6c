/*
 * Wraps an Android Bundle so it can travel in a Parcel: writeToParcel writes the bundle, and the
 * two-argument constructor reads it back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcel implements Parcelable {
   public final Bundle bundle;
   public static final Parcelable.Creator<BundleParcel> CREATOR = new BundleParcelCreator(2);

   public BundleParcel(Parcel parcel, ClassLoader classLoader) {
      Bundle readBundle = parcel.readBundle();
      this.bundle = readBundle;
      // The class loader is applied only when one is given and the parcel held a bundle.
      if (classLoader != null && readBundle != null) {
         readBundle.setClassLoader(classLoader);
      }

   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeBundle(this.bundle);
   }
}
