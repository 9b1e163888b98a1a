/*
 * Holds nine int constants under dimension names in this package, each read by name.
 */
package com.lanbelix.sdk;

public final class R$dimen {
  private R$dimen() {
  }

  /**
   * The values are not in name order, so no arithmetic between neighbouring names gives another
   * constant.
   */
  public static final int sdkDimenOne = 2131165381;

  public static final int sdkDimenTwo = 2131165383;

  public static final int sdkDimenThree = 2131165387;

  public static final int sdkDimenFour = 2131165390;

  public static final int sdkDimenFive = 2131165385;

  public static final int sdkDimenSix = 2131165384;

  public static final int sdkDimenSeven = 2131165392;

  public static final int sdkDimenEight = 2131165394;

  public static final int sdkDimenNine = 2131165388;
}
