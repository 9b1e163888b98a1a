/*
 * Field-less value base for CmuAppsManagerBlackWorkKey: every instance of that type counts as
 * equal to every other, hashes to the constant 1, and prints as an empty pair of braces.
 */
package com.alterel.ultra.cmu_navigations.black_flow.apps_manager;

abstract class $AutoValue_CmuAppsManagerBlackWorkKey extends CmuAppsManagerBlackWorkKey {

  $AutoValue_CmuAppsManagerBlackWorkKey() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CmuAppsManagerBlackWorkKey) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }

  @Override
  public String toString() {
    return "CmuAppsManagerBlackWorkKey{"
        + "}";
  }

}
