package com.alterel.ultra;

/**
 * Anim resources.
 */
public final class R$anim {
  /**
   * Private constructor keeps this resource holder class from being instantiated.
   */
  private R$anim() {}
}
