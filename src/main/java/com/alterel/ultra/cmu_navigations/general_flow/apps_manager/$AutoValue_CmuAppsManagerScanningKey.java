/*
 * Supplies value semantics for the field-less CmuAppsManagerScanningKey: every instance of that
 * type equals every other, hashes to 1, and prints as CmuAppsManagerScanningKey{}.
 */
package com.alterel.ultra.cmu_navigations.general_flow.apps_manager;

abstract class $AutoValue_CmuAppsManagerScanningKey extends CmuAppsManagerScanningKey {

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CmuAppsManagerScanningKey) {
      return true;
    }
    return false;
  }


  @Override
  public String toString() {
    return "CmuAppsManagerScanningKey{}";
  }

  @Override
  public int hashCode() {
    return 1;
  }
}
