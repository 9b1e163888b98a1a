/*
 * Holds thirteen int constants under drawable names in this package, each read by name from
 * elsewhere.
 */
package com.lanbelix.legacy.language;

public final class R$drawable {
  /**
   * The private constructor means no instance can be created; only the static constants are used.
   */
  private R$drawable() {
  }

  /**
   * The values do not follow the order of the names, so code must not assume neighbouring names
   * map to neighbouring numbers.
   */
  public static final int languageDrawableOne = 2131231181;

  public static final int languageDrawableTwo = 2131231170;

  public static final int languageDrawableThree = 2131231171;

  public static final int languageDrawableFour = 2131231174;

  public static final int languageDrawableFive = 2131231182;

  public static final int languageDrawableSix = 2131231180;

  public static final int languageDrawableSeven = 2131231176;

  public static final int languageDrawableEight = 2131231173;

  public static final int languageDrawableNine = 2131231172;

  public static final int languageDrawableTen = 2131231177;

  public static final int languageDrawableEleven = 2131231178;

  public static final int languageDrawableTwelve = 2131231175;

  public static final int languageDrawableThirteen = 2131231179;
}
