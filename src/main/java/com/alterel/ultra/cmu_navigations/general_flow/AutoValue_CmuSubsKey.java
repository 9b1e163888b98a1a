/*
 * Makes the field-less CmuSubsKey parcelable. Writing puts nothing in the parcel, and CREATOR
 * reads nothing back, building a fresh instance that still equals the original.
 */
package com.alterel.ultra.cmu_navigations.general_flow;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CmuSubsKey extends $AutoValue_CmuSubsKey {

  private static final ClassLoader classLoader = AutoValue_CmuSubsKey.class.getClassLoader();

  public AutoValue_CmuSubsKey() {
    super();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {}

  public static final Parcelable.Creator<AutoValue_CmuSubsKey> CREATOR = new Parcelable.Creator<AutoValue_CmuSubsKey>() {
    @Override
    public AutoValue_CmuSubsKey createFromParcel(Parcel in) {
      return new AutoValue_CmuSubsKey(in);
    }

    @Override
    public AutoValue_CmuSubsKey[] newArray(int size) {
      return new AutoValue_CmuSubsKey[size];
    }
  };

  /**
   * Consumes no bytes to match the empty writeToParcel, then delegates to the public constructor
   * so both construction paths stay the same.
   */
  private AutoValue_CmuSubsKey(Parcel in) {
    this();
  }

}
