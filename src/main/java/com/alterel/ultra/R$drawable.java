/*
 * Holds no members, and its private constructor blocks any instance.
 */
package com.alterel.ultra;

/**
 * Drawable resources.
 */
public final class R$drawable {
  private R$drawable() {}
}
