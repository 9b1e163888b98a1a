/*
 * Makes the field-less CmuOfferKey parcelable. Writing puts nothing in the parcel, and CREATOR
 * reads nothing back, building a fresh instance that still equals the original.
 */
package com.alterel.ultra.cmu_navigations.general_flow;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CmuOfferKey extends $AutoValue_CmuOfferKey {

  private static final ClassLoader classLoader = AutoValue_CmuOfferKey.class.getClassLoader();

  public AutoValue_CmuOfferKey() {
    super();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {}

  public static final Parcelable.Creator<AutoValue_CmuOfferKey> CREATOR = new Parcelable.Creator<AutoValue_CmuOfferKey>() {
    @Override
    public AutoValue_CmuOfferKey createFromParcel(Parcel in) {
      return new AutoValue_CmuOfferKey(in);
    }

    @Override
    public AutoValue_CmuOfferKey[] newArray(int size) {
      return new AutoValue_CmuOfferKey[size];
    }
  };

  /**
   * Consumes no bytes to match the empty writeToParcel, then delegates to the public constructor
   * so both construction paths stay the same.
   */
  private AutoValue_CmuOfferKey(Parcel in) {
    this();
  }

}
