/*
 * Holds two int constants under array names for this package.
 */
package com.lanbelix.sdk;

public final class R$array {
  private R$array() {
  }

  public static final int sdkArrayOne = 2130903101;

  public static final int sdkArrayTwo = 2130903102;
}
