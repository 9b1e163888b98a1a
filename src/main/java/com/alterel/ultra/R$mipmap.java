/*
 * Has no members; the private constructor keeps it from being instantiated.
 */
package com.alterel.ultra;

/**
 * Mipmap resources.
 */
public final class R$mipmap {
  private R$mipmap() {}
}
