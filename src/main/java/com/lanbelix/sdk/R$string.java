/*
 * Holds four int constants under string names in this package, each read by name.
 */
package com.lanbelix.sdk;

public final class R$string {
  private R$string() {
  }

  public static final int sdkStringOne = 2131951785;

  public static final int sdkStringTwo = 2131951842;

  public static final int sdkStringThree = 2131952170;

  public static final int sdkStringFour = 2131951898;
}
