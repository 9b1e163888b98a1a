package com.alterel.ultra;

/**
 * Id resources.
 */
public final class R$id {
  /**
   * Private constructor keeps this resource holder class from being instantiated.
   */
  private R$id() {}
}
