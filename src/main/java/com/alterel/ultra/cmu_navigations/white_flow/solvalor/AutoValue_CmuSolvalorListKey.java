/*
 * Parcelable form of the property-less list key; no bytes are written, and the restored instance
 * equals the saved one because all instances are equal.
 */
package com.alterel.ultra.cmu_navigations.white_flow.solvalor;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CmuSolvalorListKey extends $AutoValue_CmuSolvalorListKey {

  /**
   * Android finds this static CREATOR by name when unparcelling the key.
   */
  public static final Parcelable.Creator<AutoValue_CmuSolvalorListKey> CREATOR
      = new Parcelable.Creator<AutoValue_CmuSolvalorListKey>() {
    @Override
    public AutoValue_CmuSolvalorListKey createFromParcel(Parcel in) {
      return new AutoValue_CmuSolvalorListKey(in);
    }

    @Override
    public AutoValue_CmuSolvalorListKey[] newArray(int size) {
      return new AutoValue_CmuSolvalorListKey[size];
    }
  };

  private static final ClassLoader classLoader = AutoValue_CmuSolvalorListKey.class.getClassLoader();

  public AutoValue_CmuSolvalorListKey() {
    super();
  }

  /**
   * Nothing to read, since writeToParcel writes nothing.
   */
  private AutoValue_CmuSolvalorListKey(Parcel in) {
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
