/*
 * Makes the field-less CmuAppsManagerCongratulationsKey parcelable so it can travel in an Android
 * Parcel. Since the key holds no state, writeToParcel writes nothing and CREATOR rebuilds a new
 * instance without reading, and that instance still equals the original.
 */
package com.alterel.ultra.cmu_navigations.general_flow.apps_manager;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CmuAppsManagerCongratulationsKey extends $AutoValue_CmuAppsManagerCongratulationsKey {

  private static final ClassLoader classLoader = AutoValue_CmuAppsManagerCongratulationsKey.class.getClassLoader();

  public AutoValue_CmuAppsManagerCongratulationsKey() {
    super();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {}

  public static final Parcelable.Creator<AutoValue_CmuAppsManagerCongratulationsKey> CREATOR = new Parcelable.Creator<AutoValue_CmuAppsManagerCongratulationsKey>() {
    @Override
    public AutoValue_CmuAppsManagerCongratulationsKey createFromParcel(Parcel in) {
      return new AutoValue_CmuAppsManagerCongratulationsKey(in);
    }

    @Override
    public AutoValue_CmuAppsManagerCongratulationsKey[] newArray(int size) {
      return new AutoValue_CmuAppsManagerCongratulationsKey[size];
    }
  };

  /**
   * Reads nothing, matching the empty writeToParcel; reading bytes here would consume data that
   * belongs to whatever follows in the parcel.
   */
  private AutoValue_CmuAppsManagerCongratulationsKey(Parcel in) {
    this();
  }

}
