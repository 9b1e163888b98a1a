/*
 * Holds nothing and cannot be instantiated because its only constructor is private.
 */
package com.alterel.ultra;

/**
 * String resources.
 */
public final class R$string {
  private R$string() {}
}
