/*
 * Makes CmuCongratulationsKey parcelable: writeToParcel writes the ProcessData with writeValue,
 * and CREATOR rebuilds the key through the private Parcel constructor, which runs the same null
 * check as the public one.
 */
package com.alterel.ultra.cmu_navigations.white_flow.stepper;

import android.os.Parcel;
import android.os.Parcelable;

import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork;

final class AutoValue_CmuCongratulationsKey extends $AutoValue_CmuCongratulationsKey {

  /**
   * Android finds the creator through this public static field named CREATOR, so its name and
   * modifiers must stay as they are.
   */
  public static final Parcelable.Creator<AutoValue_CmuCongratulationsKey> CREATOR
      = new Parcelable.Creator<AutoValue_CmuCongratulationsKey>() {
    @Override
    public AutoValue_CmuCongratulationsKey createFromParcel(Parcel in) {
      return new AutoValue_CmuCongratulationsKey(in);
    }

    @Override
    public AutoValue_CmuCongratulationsKey[] newArray(int size) {
      // Nothing is filled in, and every slot starts as null.
      return new AutoValue_CmuCongratulationsKey[size];
    }
  };

  /**
   * Looked up once for the class and reused by every read.
   */
  private static final ClassLoader classLoader = AutoValue_CmuCongratulationsKey.class.getClassLoader();

  public AutoValue_CmuCongratulationsKey(
      CmuWhiteStepperWork.ProcessData processData) {
    super(processData);
  }

  private AutoValue_CmuCongratulationsKey(Parcel in) {
    // Reads back the single value from writeToParcel, using this class's loader so ProcessData can
    // be resolved. A null read fails in the super constructor with NullPointerException.
    this((CmuWhiteStepperWork.ProcessData) in.readValue(classLoader));
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // This must stay the only value written, in step with the parcel constructor. ProcessData must
    // be a type Parcel.writeValue accepts.
    dest.writeValue(getProcessData());
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel carries no file descriptors.
    return 0;
  }

}
