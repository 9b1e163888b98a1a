/*
 * Holds one int constant under a layout name for this package.
 */
package com.lanbelix.sdk;

public final class R$layout {
  private R$layout() {
  }

  public static final int sdkLayoutOne = 2131558620;
}
