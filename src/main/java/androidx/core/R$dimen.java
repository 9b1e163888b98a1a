/*
 * Holds two dimension resource IDs as compile-time int constants.
 */
package androidx.core;

public final class R$dimen {
    private R$dimen() {}

    public static final int dimen_7f070088 = 0x7f070088;
    public static final int dimen_7f070089 = 0x7f070089;
}
