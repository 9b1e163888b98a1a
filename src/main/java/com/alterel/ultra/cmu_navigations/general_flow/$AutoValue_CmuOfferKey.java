/*
 * Gives the field-less CmuOfferKey value semantics: any CmuOfferKey equals any other, every
 * instance hashes to 1, and each prints as CmuOfferKey{}.
 */
package com.alterel.ultra.cmu_navigations.general_flow;

abstract class $AutoValue_CmuOfferKey extends CmuOfferKey {

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CmuOfferKey) {
      return true;
    }
    return false;
  }


  @Override
  public String toString() {
    return "CmuOfferKey{}";
  }

  @Override
  public int hashCode() {
    return 1;
  }
}
