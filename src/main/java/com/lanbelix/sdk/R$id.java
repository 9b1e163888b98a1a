/*
 * Holds fifteen int constants under id names in this package, each used as a fixed value read by
 * name.
 */
package com.lanbelix.sdk;

public final class R$id {
  /**
   * The private constructor prevents instances; only the static fields are meant to be read.
   */
  private R$id() {
  }

  /**
   * The numbers are not in name order, so looking one up from its neighbour's value would give the
   * wrong constant.
   */
  public static final int sdkIdOne = 2131362718;

  public static final int sdkIdTwo = 2131362715;

  public static final int sdkIdThree = 2131362621;

  public static final int sdkIdFour = 2131362622;

  public static final int sdkIdFive = 2131362708;

  public static final int sdkIdSix = 2131362716;

  public static final int sdkIdSeven = 2131362714;

  public static final int sdkIdEight = 2131362710;

  public static final int sdkIdNine = 2131362624;

  public static final int sdkIdTen = 2131362623;

  public static final int sdkIdEleven = 2131362711;

  public static final int sdkIdTwelve = 2131362712;

  public static final int sdkIdThirteen = 2131362709;

  public static final int sdkIdFourteen = 2131362713;

  public static final int sdkIdFifteen = 2131362717;
}
