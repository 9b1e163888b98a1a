/*
 * Makes the field-less CmuAppsManagerScanningKey parcelable so it can travel in an Android Parcel.
 * Since the key holds no state, writeToParcel writes nothing and CREATOR rebuilds a new instance
 * without reading, and that instance equals the original.
 */
package com.alterel.ultra.cmu_navigations.general_flow.apps_manager;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CmuAppsManagerScanningKey extends $AutoValue_CmuAppsManagerScanningKey {

  private static final ClassLoader classLoader = AutoValue_CmuAppsManagerScanningKey.class.getClassLoader();

  public AutoValue_CmuAppsManagerScanningKey() {
    super();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {}

  public static final Parcelable.Creator<AutoValue_CmuAppsManagerScanningKey> CREATOR = new Parcelable.Creator<AutoValue_CmuAppsManagerScanningKey>() {
    @Override
    public AutoValue_CmuAppsManagerScanningKey createFromParcel(Parcel in) {
      return new AutoValue_CmuAppsManagerScanningKey(in);
    }

    @Override
    public AutoValue_CmuAppsManagerScanningKey[] newArray(int size) {
      return new AutoValue_CmuAppsManagerScanningKey[size];
    }
  };

  /**
   * Reads nothing, matching the empty writeToParcel; reading bytes here would consume data that
   * belongs to whatever follows in the parcel.
   */
  private AutoValue_CmuAppsManagerScanningKey(Parcel in) {
    this();
  }

}
