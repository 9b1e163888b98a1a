/*
 * An empty, non-instantiable holder whose private constructor prevents any instances.
 */
package com.alterel.ultra;

/**
 * Layout resources.
 */
public final class R$layout {
  private R$layout() {}
}
