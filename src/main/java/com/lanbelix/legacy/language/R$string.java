/*
 * Holds a single int constant under a string name in this package.
 */
package com.lanbelix.legacy.language;

public final class R$string {
  private R$string() {
  }

  public static final int languageStringOne = 2131951911;
}
