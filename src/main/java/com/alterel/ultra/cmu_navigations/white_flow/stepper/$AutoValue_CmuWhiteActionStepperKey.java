/*
 * Abstract value type for CmuWhiteActionStepperKey that holds one required ProcessData; equality,
 * hash code and text come only from that field, and AutoValue_CmuWhiteActionStepperKey extends it
 * with parceling.
 */
package com.alterel.ultra.cmu_navigations.white_flow.stepper;

import com.alterel.ultra.cmu_fragments.white_flow.stepper.CmuWhiteStepperWork;

abstract class $AutoValue_CmuWhiteActionStepperKey extends CmuWhiteActionStepperKey {

  private final CmuWhiteStepperWork.ProcessData processData;

  $AutoValue_CmuWhiteActionStepperKey(
      CmuWhiteStepperWork.ProcessData processData) {
    // Null is rejected here so that equals and hashCode can use processData without checks.
    if (processData == null) {
      throw new NullPointerException("Null data");
    }
    this.processData = processData;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CmuWhiteActionStepperKey qualifies and is compared through getProcessData, so another
    // subclass with equal data equals this one.
    if (o instanceof CmuWhiteActionStepperKey) {
      CmuWhiteActionStepperKey that = (CmuWhiteActionStepperKey) o;
      return this.processData.equals(that.getProcessData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Only processData decides identity. Since h starts at 1, the result is 1000003 XOR
    // processData.hashCode().
    h *= 1000003;
    h ^= processData.hashCode();
    return h;
  }

  @Override
  public CmuWhiteStepperWork.ProcessData getProcessData() {
    return processData;
  }

  @Override
  public String toString() {
    // The field is printed under the label "data", as in "CmuWhiteActionStepperKey{data=...}".
    return "CmuWhiteActionStepperKey{"
        + "data=" + processData
        + "}";
  }

}
