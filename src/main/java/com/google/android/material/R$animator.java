/*
 * Holds four int constants on a final class with no instances; all four names recur, with other
 * values, in R$attr, R$color, R$dimen and R$drawable.
 */
package com.google.android.material;

public final class R$animator {
 public static final int J2RfKp5tsGcQb6gSnWRDvUVC3 = 2130837534;
 public static final int PktJVXGrbVIBLRyfmbEuerZ = 2130837535;
 public static final int jYECgZgvzX = 2130837536;
 public static final int inmMGOc9byJZ7ljuBL0uh = 2130837537;

 private R$animator() {

 }
}
