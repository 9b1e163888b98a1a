package com.alterel.ultra;

/**
 * Color resources.
 */
public final class R$color {
  /**
   * Private constructor keeps this resource holder class from being instantiated.
   */
  private R$color() {}
}
