/*
 * Immutable value base for CmuActionStepKey that wraps one CmuBlackStepperWork.ProcessData, which
 * must not be null. equals, hashCode and toString are computed only from that field, so keys built
 * from equal ProcessData values are interchangeable.
 */
package com.alterel.ultra.cmu_navigations.black_flow.stepper;

import com.alterel.ultra.cmu_fragments.black_flow.stepper.CmuBlackStepperWork;

abstract class $AutoValue_CmuActionStepKey extends CmuActionStepKey {

  private final CmuBlackStepperWork.ProcessData processData;

  $AutoValue_CmuActionStepKey(
      CmuBlackStepperWork.ProcessData processData) {
    // Failing fast on null keeps equals and hashCode free of null checks.
    if (processData == null) {
      throw new NullPointerException("Null data");
    }
    this.processData = processData;
  }

  @Override
  public CmuBlackStepperWork.ProcessData getProcessData() {
    return processData;
  }

  @Override
  public String toString() {
    return "CmuActionStepKey{"
        + "data=" + processData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CmuActionStepKey) {
      CmuActionStepKey that = (CmuActionStepKey) o;
      // Compares through getProcessData so any CmuActionStepKey subtype can match.
      return (this.processData.equals(that.getProcessData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: processData.hashCode() of 5 gives 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.processData.hashCode();
    return h;
  }

}
