package com.alterel.ultra.cmu_navigations.white_flow.solvalor;

abstract class $AutoValue_CmuSolvalorCheckEmailKey extends CmuSolvalorCheckEmailKey {

  $AutoValue_CmuSolvalorCheckEmailKey() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CmuSolvalorCheckEmailKey equals any other, because there are no properties to compare,
    // so every instance acts as one key.
    if (o instanceof CmuSolvalorCheckEmailKey) {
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
    return "CmuSolvalorCheckEmailKey{"
        + "}";
  }

}
