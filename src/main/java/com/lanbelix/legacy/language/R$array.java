/*
 * Holds three int constants under array names in this package; callers read them by name.
 */
package com.lanbelix.legacy.language;

/**
 * The private constructor blocks instances, so the class only serves its static constants.
 */
public final class R$array {
  private R$array() {
  }

  public static final int languageArrayOne = 2130903090;

  public static final int languageArrayTwo = 2130903091;

  public static final int languageArrayThree = 2130903092;
}
