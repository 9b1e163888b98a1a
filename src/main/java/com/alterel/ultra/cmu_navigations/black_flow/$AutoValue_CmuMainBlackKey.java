/*
 * Value base for CmuMainBlackKey with no fields, so any two CmuMainBlackKey instances compare
 * equal, all hash to 1, and each prints as "CmuMainBlackKey{}".
 */
package com.alterel.ultra.cmu_navigations.black_flow;

abstract class $AutoValue_CmuMainBlackKey extends CmuMainBlackKey {

  $AutoValue_CmuMainBlackKey() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CmuMainBlackKey) {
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
    return "CmuMainBlackKey{"
        + "}";
  }

}
