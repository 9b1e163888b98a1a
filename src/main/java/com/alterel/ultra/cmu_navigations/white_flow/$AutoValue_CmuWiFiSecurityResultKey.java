/*
 * Holds the single ProcessData of a CmuWiFiSecurityResultKey and bases equality, hashing and text
 * on it, so two keys match exactly when their ProcessData values are equal.
 */
package com.alterel.ultra.cmu_navigations.white_flow;

import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork;

abstract class $AutoValue_CmuWiFiSecurityResultKey extends CmuWiFiSecurityResultKey {

  private final CmuWhiteStepperWork.ProcessData data;

  $AutoValue_CmuWiFiSecurityResultKey(
      CmuWhiteStepperWork.ProcessData data) {
    // Rejects null up front so equals, hashCode and toString can dereference data without further
    // checks.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CmuWiFiSecurityResultKey) {
      CmuWiFiSecurityResultKey that = (CmuWiFiSecurityResultKey) o;
      // Compares through the getter rather than the field, so any CmuWiFiSecurityResultKey
      // implementation can match.
      return (this.data.equals(that.getProcessData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: h starts at 1, becomes 1 * 1000003 = 1000003, then is XORed with data's hash.
    int h = 1;
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

  @Override
  public CmuWhiteStepperWork.ProcessData getProcessData() {
    return data;
  }

  @Override
  public String toString() {
    return "CmuWiFiSecurityResultKey{"
        + "data=" + data
        + "}";
  }
}
