/*
 * Holds three int constants under drawable names for this package.
 */
package com.lanbelix.sdk;

public final class R$drawable {
  private R$drawable() {
  }

  public static final int sdkDrawableOne = 2131231143;

  public static final int sdkDrawableTwo = 2131231153;

  public static final int sdkDrawableThree = 2131231431;
}
