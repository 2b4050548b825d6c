package com.google.android.material.appbar;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableSavedState;

public final class d extends ParcelableSavedState {

  public boolean Z;

  public boolean a0;

  public int b0;

  public float c0;

  public boolean d0;

  public d(Parcelable superState) {
    super(superState);
  }

  public d(Parcel source, ClassLoader loader) {
    super(source, loader);

    Z = source.readByte() != 0;
    a0 = source.readByte() != 0;
    b0 = source.readInt();
    c0 = source.readFloat();
    d0 = source.readByte() != 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeByte((byte) (Z ? 1 : 0));
    dest.writeByte((byte) (a0 ? 1 : 0));
    dest.writeInt(b0);
    dest.writeFloat(c0);
    dest.writeByte((byte) (d0 ? 1 : 0));
  }

  public static final Parcelable.Creator<d> CREATOR =
      new c();
}
