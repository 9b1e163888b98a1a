/*
 * Holds eleven int constants on a final, non-instantiable class; every name also appears in R$attr
 * and R$dimen with other values, and each is a compile-time constant that callers build in.
 */
package com.google.android.material;

public final class R$drawable {
 public static final int J2RfKp5tsGcQb6gSnWRDvUVC3 = 2131231130;
 public static final int PktJVXGrbVIBLRyfmbEuerZ = 2131231196;
 public static final int PuMZtRJaWdoB5kpIHKC = 2131231366;
 public static final int WhoekDFpxCynnQWg = 2131231403;
 public static final int YFJq4IoCKQkYkK = 2131231376;
 public static final int inmMGOc9byJZ7ljuBL0uh = 2131231365;
 public static final int jYECgZgvzX = 2131231198;
 public static final int jc8l0smlNUzxxRCsof = 2131231377;
 public static final int qLeQEGY8ck2p9JYLetd = 2131231379;
 public static final int qb9fUHnVBUrBH = 2131231367;
 public static final int xeEfq3s7FNnbSx1lNnpT = 2131231385;

 /**
  * Private constructor leaves the class with no instances; only its static fields are used.
  */
 private R$drawable() {

 }
}
