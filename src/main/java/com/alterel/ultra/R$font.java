package com.alterel.ultra;

/**
 * Font resources.
 */
public final class R$font {
  /**
   * Private constructor keeps this resource holder class from being instantiated.
   */
  private R$font() {}
}
