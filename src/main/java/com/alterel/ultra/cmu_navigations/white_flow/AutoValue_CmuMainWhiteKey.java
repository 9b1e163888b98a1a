/*
 * Makes the field-less CmuMainWhiteKey parcelable. Writing puts nothing in the parcel, and CREATOR
 * reads nothing back, building a fresh instance that still equals the original.
 */
package com.alterel.ultra.cmu_navigations.white_flow;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CmuMainWhiteKey extends $AutoValue_CmuMainWhiteKey {

  private static final ClassLoader classLoader = AutoValue_CmuMainWhiteKey.class.getClassLoader();

  public AutoValue_CmuMainWhiteKey() {
    super();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {}

  public static final Parcelable.Creator<AutoValue_CmuMainWhiteKey> CREATOR = new Parcelable.Creator<AutoValue_CmuMainWhiteKey>() {
    @Override
    public AutoValue_CmuMainWhiteKey createFromParcel(Parcel in) {
      return new AutoValue_CmuMainWhiteKey(in);
    }

    @Override
    public AutoValue_CmuMainWhiteKey[] newArray(int size) {
      return new AutoValue_CmuMainWhiteKey[size];
    }
  };

  /**
   * Consumes no bytes to match the empty writeToParcel, then delegates to the public constructor
   * so both construction paths stay the same.
   */
  private AutoValue_CmuMainWhiteKey(Parcel in) {
    this();
  }

}
