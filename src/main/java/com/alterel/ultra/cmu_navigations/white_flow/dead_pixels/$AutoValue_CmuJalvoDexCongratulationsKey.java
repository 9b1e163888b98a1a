package com.alterel.ultra.cmu_navigations.white_flow.dead_pixels;

abstract class $AutoValue_CmuJalvoDexCongratulationsKey extends CmuJalvoDexCongratulationsKey {

  $AutoValue_CmuJalvoDexCongratulationsKey() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CmuJalvoDexCongratulationsKey equals any other, because there are no properties to
    // compare, so every instance acts as one key.
    if (o instanceof CmuJalvoDexCongratulationsKey) {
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
    return "CmuJalvoDexCongratulationsKey{"
        + "}";
  }

}
