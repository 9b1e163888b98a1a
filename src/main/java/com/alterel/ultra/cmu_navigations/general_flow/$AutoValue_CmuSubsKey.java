/*
 * Gives the field-less CmuSubsKey value semantics: any CmuSubsKey equals any other, every instance
 * hashes to 1, and each prints as CmuSubsKey{}.
 */
package com.alterel.ultra.cmu_navigations.general_flow;

abstract class $AutoValue_CmuSubsKey extends CmuSubsKey {

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CmuSubsKey) {
      return true;
    }
    return false;
  }


  @Override
  public String toString() {
    return "CmuSubsKey{}";
  }

  @Override
  public int hashCode() {
    return 1;
  }
}
