package com.alterel.ultra;

/**
 * Raw resources.
 */
public final class R$raw {
  /**
   * Private constructor keeps this resource holder class from being instantiated.
   */
  private R$raw() {}
}
