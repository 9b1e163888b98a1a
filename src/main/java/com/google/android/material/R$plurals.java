/*
 * Holds a single int constant, 2131820546, reachable only through this static field.
 */
package com.google.android.material;

public final class R$plurals {
    public static final int J2RfKp5tsGcQb6gSnWRDvUVC3 = 2131820546;

    private R$plurals() {
    }
}
