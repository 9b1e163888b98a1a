/*
 * Holds seven int constants on a final, non-instantiable class; each name also exists in R$attr,
 * R$dimen and R$drawable with another value.
 */
package com.google.android.material;

public final class R$color {
 public static final int J2RfKp5tsGcQb6gSnWRDvUVC3 = 2131099746;
 public static final int PktJVXGrbVIBLRyfmbEuerZ = 2131099774;
 public static final int PuMZtRJaWdoB5kpIHKC = 2131100475;
 public static final int YFJq4IoCKQkYkK = 2131100479;
 public static final int inmMGOc9byJZ7ljuBL0uh = 2131100448;
 public static final int jYECgZgvzX = 2131100365;
 public static final int qb9fUHnVBUrBH = 2131100476;

 private R$color() {

 }
}
