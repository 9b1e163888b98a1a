/*
 * Parcelable form of the property-less congratulations key: parcelling writes nothing, and
 * restoring just builds a fresh instance, which equals any other because the parent compares only
 * by type.
 */
package com.alterel.ultra.cmu_navigations.white_flow.dead_pixels;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CmuJalvoDexCongratulationsKey extends $AutoValue_CmuJalvoDexCongratulationsKey {

  public static final Parcelable.Creator<AutoValue_CmuJalvoDexCongratulationsKey> CREATOR
      = new Parcelable.Creator<AutoValue_CmuJalvoDexCongratulationsKey>() {
    @Override
    public AutoValue_CmuJalvoDexCongratulationsKey createFromParcel(Parcel in) {
      return new AutoValue_CmuJalvoDexCongratulationsKey(in);
    }

    @Override
    public AutoValue_CmuJalvoDexCongratulationsKey[] newArray(int size) {
      return new AutoValue_CmuJalvoDexCongratulationsKey[size];
    }
  };

  private static final ClassLoader classLoader = AutoValue_CmuJalvoDexCongratulationsKey.class.getClassLoader();

  public AutoValue_CmuJalvoDexCongratulationsKey() {
    super();
  }

  /**
   * Reads nothing from the parcel, mirroring the empty writeToParcel; if fields are added, both
   * must change together.
   */
  private AutoValue_CmuJalvoDexCongratulationsKey(Parcel in) {
    this();
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
  }

  /**
   * Returns zero because no file descriptors are written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

}
