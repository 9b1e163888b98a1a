/*
 * Parcelable form of the process key. writeToParcel stores the wrapped ProcessData as one tagged
 * value, and the CREATOR's private Parcel constructor reads it back. That constructor goes through
 * the parent constructor, so a null read fails the same way as direct construction.
 */
package com.alterel.ultra.cmu_navigations.white_flow.apps_manager;

import android.os.Parcel;
import android.os.Parcelable;

import com.alterel.ultra.cmu_fragments.white_flow.apps_manager.CmuAppsManagerWorkWhite;

final class AutoValue_CmuAppsManagerProcessWhiteKey extends $AutoValue_CmuAppsManagerProcessWhiteKey {

  public static final Parcelable.Creator<AutoValue_CmuAppsManagerProcessWhiteKey> CREATOR
      = new Parcelable.Creator<AutoValue_CmuAppsManagerProcessWhiteKey>() {
    @Override
    public AutoValue_CmuAppsManagerProcessWhiteKey createFromParcel(Parcel in) {
      return new AutoValue_CmuAppsManagerProcessWhiteKey(in);
    }

    @Override
    public AutoValue_CmuAppsManagerProcessWhiteKey[] newArray(int size) {
      return new AutoValue_CmuAppsManagerProcessWhiteKey[size];
    }
  };

  /**
   * Class loader passed to readValue so the ProcessData class can be resolved when unparcelling.
   */
  private static final ClassLoader classLoader = AutoValue_CmuAppsManagerProcessWhiteKey.class.getClassLoader();

  public AutoValue_CmuAppsManagerProcessWhiteKey(
      CmuAppsManagerWorkWhite.ProcessData processData) {
    super(processData);
  }

  private AutoValue_CmuAppsManagerProcessWhiteKey(Parcel in) {
    this((CmuAppsManagerWorkWhite.ProcessData) in.readValue(classLoader));
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // This must stay the only write, to match the single readValue in the Parcel constructor.
    dest.writeValue(getProcessData());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
