/*
 * Three int constants in a band from 2131427332 to 2131427381, apart from the sibling tables.
 */
package com.google.android.material;

public final class R$integer {
    public static final int J2RfKp5tsGcQb6gSnWRDvUVC3 = 2131427332;
    public static final int PktJVXGrbVIBLRyfmbEuerZ = 2131427369;
    public static final int jYECgZgvzX = 2131427381;

    private R$integer() {
    }
}
