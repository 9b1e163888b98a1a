package com.alterel.ultra;

/**
 * Xml resources.
 */
public final class R$xml {
  /**
   * Private constructor keeps this resource holder class from being instantiated.
   */
  private R$xml() {}
}
