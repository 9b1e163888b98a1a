/*
 * Parcelable form of the property-less key; nothing is written or read, and because all instances
 * are equal, a restored key matches the one that was saved.
 */
package com.alterel.ultra.cmu_navigations.white_flow.apps_manager;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CmuAppsManagerWhiteWorkKey extends $AutoValue_CmuAppsManagerWhiteWorkKey {

  public static final Parcelable.Creator<AutoValue_CmuAppsManagerWhiteWorkKey> CREATOR
      = new Parcelable.Creator<AutoValue_CmuAppsManagerWhiteWorkKey>() {
    @Override
    public AutoValue_CmuAppsManagerWhiteWorkKey createFromParcel(Parcel in) {
      return new AutoValue_CmuAppsManagerWhiteWorkKey(in);
    }

    @Override
    public AutoValue_CmuAppsManagerWhiteWorkKey[] newArray(int size) {
      return new AutoValue_CmuAppsManagerWhiteWorkKey[size];
    }
  };

  private static final ClassLoader classLoader = AutoValue_CmuAppsManagerWhiteWorkKey.class.getClassLoader();

  public AutoValue_CmuAppsManagerWhiteWorkKey() {
    super();
  }

  /**
   * The parcel is ignored because writeToParcel puts nothing in it.
   */
  private AutoValue_CmuAppsManagerWhiteWorkKey(Parcel in) {
    this();
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
  }

  /**
   * Returns zero because no file descriptors are carried.
   */
  @Override
  public int describeContents() {
    return 0;
  }

}
