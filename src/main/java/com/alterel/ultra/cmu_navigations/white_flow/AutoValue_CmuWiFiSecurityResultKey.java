/*
 * Parcelable form of CmuWiFiSecurityResultKey that carries its ProcessData through an Android
 * Parcel. writeToParcel stores the value with writeValue, and CREATOR reads it back with readValue
 * using this class's loader, then passes it through the null-checking parent constructor.
 */
package com.alterel.ultra.cmu_navigations.white_flow;

import android.os.Parcel;
import android.os.Parcelable;

import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork;

final class AutoValue_CmuWiFiSecurityResultKey extends $AutoValue_CmuWiFiSecurityResultKey {

  private static final ClassLoader classLoader = AutoValue_CmuWiFiSecurityResultKey.class.getClassLoader();

  public AutoValue_CmuWiFiSecurityResultKey(
      CmuWhiteStepperWork.ProcessData data) {
    super(data);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags the object with its type so the matching readValue can rebuild it; Parcel
    // throws at run time if ProcessData is not a type it can write.
    dest.writeValue(getProcessData());
  }

  public static final Parcelable.Creator<AutoValue_CmuWiFiSecurityResultKey> CREATOR = new Parcelable.Creator<AutoValue_CmuWiFiSecurityResultKey>() {
    @Override
    public AutoValue_CmuWiFiSecurityResultKey createFromParcel(Parcel in) {
      return new AutoValue_CmuWiFiSecurityResultKey(in);
    }

    @Override
    public AutoValue_CmuWiFiSecurityResultKey[] newArray(int size) {
      return new AutoValue_CmuWiFiSecurityResultKey[size];
    }
  };

  /**
   * If readValue yields null, the parent constructor throws NullPointerException.
   */
  private AutoValue_CmuWiFiSecurityResultKey(Parcel in) {
    this(
        (CmuWhiteStepperWork.ProcessData) in.readValue(classLoader)
        );
  }

}
