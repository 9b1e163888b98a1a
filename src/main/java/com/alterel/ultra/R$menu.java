package com.alterel.ultra;

/**
 * Menu resources.
 */
public final class R$menu {
  /**
   * Private constructor keeps this resource holder class from being instantiated.
   */
  private R$menu() {}
}
