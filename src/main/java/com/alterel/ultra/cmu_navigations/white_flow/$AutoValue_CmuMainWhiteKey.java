/*
 * Gives the field-less CmuMainWhiteKey value semantics: any CmuMainWhiteKey equals any other,
 * every instance hashes to 1, and each prints as CmuMainWhiteKey{}.
 */
package com.alterel.ultra.cmu_navigations.white_flow;

abstract class $AutoValue_CmuMainWhiteKey extends CmuMainWhiteKey {

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CmuMainWhiteKey) {
      return true;
    }
    return false;
  }


  @Override
  public String toString() {
    return "CmuMainWhiteKey{}";
  }

  @Override
  public int hashCode() {
    return 1;
  }
}
