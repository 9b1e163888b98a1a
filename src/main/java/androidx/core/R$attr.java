/*
 * Holds three attribute resource IDs as compile-time int constants.
 */
package androidx.core;

public final class R$attr {
    private R$attr() {}

    public static final int attr_7f030057 = 0x7f030057;
    public static final int attr_7f030289 = 0x7f030289;
    public static final int attr_7f03038e = 0x7f03038e;
}
