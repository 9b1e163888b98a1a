package com.alterel.ultra;

/**
 * Array resources.
 */
public final class R$array {
  /**
   * Private constructor keeps this resource holder class from being instantiated.
   */
  private R$array() {}
}
