/*
 * Key with no properties: every instance equals every other instance of the parent key type, and
 * all share hash 1, so it acts as one key.
 */
package com.alterel.ultra.cmu_navigations.white_flow.apps_manager;

abstract class $AutoValue_CmuAppsManagerWhiteWorkKey extends CmuAppsManagerWhiteWorkKey {

  $AutoValue_CmuAppsManagerWhiteWorkKey() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CmuAppsManagerWhiteWorkKey) {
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
    return "CmuAppsManagerWhiteWorkKey{"
        + "}";
  }

}
