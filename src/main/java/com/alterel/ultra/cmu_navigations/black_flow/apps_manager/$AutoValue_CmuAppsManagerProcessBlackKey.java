/*
 * Immutable value base for CmuAppsManagerProcessBlackKey that holds a single non-null ProcessData.
 * Equality, hashing and toString all come from that one field, so two keys match exactly when
 * their ProcessData objects are equal.
 */
package com.alterel.ultra.cmu_navigations.black_flow.apps_manager;

import com.alterel.ultra.cmu_fragments.black_flow.apps_manager.CmuAppsManagerWorkBlack;

abstract class $AutoValue_CmuAppsManagerProcessBlackKey extends CmuAppsManagerProcessBlackKey {

  private final CmuAppsManagerWorkBlack.ProcessData processData;

  $AutoValue_CmuAppsManagerProcessBlackKey(
      CmuAppsManagerWorkBlack.ProcessData processData) {
    // Rejecting null here lets equals and hashCode dereference the field with no further checks.
    if (processData == null) {
      throw new NullPointerException("Null data");
    }
    this.processData = processData;
  }

  @Override
  public CmuAppsManagerWorkBlack.ProcessData getProcessData() {
    return processData;
  }

  @Override
  public String toString() {
    return "CmuAppsManagerProcessBlackKey{"
        + "data=" + processData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CmuAppsManagerProcessBlackKey) {
      CmuAppsManagerProcessBlackKey that = (CmuAppsManagerProcessBlackKey) o;
      return (this.processData.equals(that.getProcessData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked example: if processData.hashCode() is 5, h goes 1 → 1000003 → 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.processData.hashCode();
    return h;
  }

}
