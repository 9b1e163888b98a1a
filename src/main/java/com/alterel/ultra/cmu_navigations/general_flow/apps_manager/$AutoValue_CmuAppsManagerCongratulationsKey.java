/*
 * Supplies value semantics for the field-less CmuAppsManagerCongratulationsKey: every instance of
 * that type equals every other, hashes to 1, and prints as CmuAppsManagerCongratulationsKey{}.
 */
package com.alterel.ultra.cmu_navigations.general_flow.apps_manager;

abstract class $AutoValue_CmuAppsManagerCongratulationsKey extends CmuAppsManagerCongratulationsKey {

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CmuAppsManagerCongratulationsKey) {
      return true;
    }
    return false;
  }


  @Override
  public String toString() {
    return "CmuAppsManagerCongratulationsKey{}";
  }

  @Override
  public int hashCode() {
    return 1;
  }
}
