package com.alterel.ultra.cmu_navigations.white_flow.solvalor;

abstract class $AutoValue_CmuSolvalorListKey extends CmuSolvalorListKey {

  $AutoValue_CmuSolvalorListKey() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CmuSolvalorListKey equals any other, because there are no properties to compare, so
    // every instance acts as one key.
    if (o instanceof CmuSolvalorListKey) {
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
    return "CmuSolvalorListKey{"
        + "}";
  }

}
