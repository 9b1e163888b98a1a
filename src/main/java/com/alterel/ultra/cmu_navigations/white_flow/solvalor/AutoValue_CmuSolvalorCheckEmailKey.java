/*
 * Parcelable form of the check-email key, which has no properties: the parcel carries no data, and
 * the CREATOR restores by plain construction.
 */
package com.alterel.ultra.cmu_navigations.white_flow.solvalor;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CmuSolvalorCheckEmailKey extends $AutoValue_CmuSolvalorCheckEmailKey {

  /**
   * CREATOR is the static field Android looks up to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator<AutoValue_CmuSolvalorCheckEmailKey> CREATOR
      = new Parcelable.Creator<AutoValue_CmuSolvalorCheckEmailKey>() {
    @Override
    public AutoValue_CmuSolvalorCheckEmailKey createFromParcel(Parcel in) {
      return new AutoValue_CmuSolvalorCheckEmailKey(in);
    }

    @Override
    public AutoValue_CmuSolvalorCheckEmailKey[] newArray(int size) {
      return new AutoValue_CmuSolvalorCheckEmailKey[size];
    }
  };

  private static final ClassLoader classLoader = AutoValue_CmuSolvalorCheckEmailKey.class.getClassLoader();

  public AutoValue_CmuSolvalorCheckEmailKey() {
    super();
  }

  /**
   * The parcel is left unread, in step with writeToParcel writing nothing.
   */
  private AutoValue_CmuSolvalorCheckEmailKey(Parcel in) {
    this();
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
