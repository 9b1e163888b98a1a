/*
 * Declares fifty-three int constants on a final class whose private constructor allows no
 * instances, so the class only groups names reached as R$attr.<name>. Fields are sorted by name in
 * character-code order, capitals first, not by value. Every name here also appears in R$dimen, and
 * some also in R$color, R$drawable and R$animator, each time with a different number, so the class
 * prefix alone decides which value a reference gets.
 */
package com.google.android.material;

public final class R$attr {
 /**
  * Field order does not follow value: this first field holds 2130969656, while
  * J2RfKp5tsGcQb6gSnWRDvUVC3 further down holds the smallest value here, 2130968678.
  */
 public static final int AfXia5E3Wen23aCVElN = 2130969656;
 public static final int AwWeeHWfNfNi9h21IIPahgteMe = 2130969030;
 public static final int BEMOrwI8GhLj = 2130969547;
 public static final int ClQHZxvpqjqpZFtwJ3GBnUrRGKyM6 = 2130969388;
 public static final int DT5tMsJAREzsoF3Tpjqrc2xd7 = 2130969446;
 public static final int DmJU23l78v8hsv0 = 2130969453;
 public static final int EBKLyQEUhEyu6dyT4Uf8uWmI17kIk = 2130968903;
 public static final int EQv1KaifCakUr = 2130969774;
 public static final int EYhrvwn8UhR4uvWfw = 2130969744;
 public static final int FWJEPzskUhW8Wm = 2130969655;
 public static final int FgGaiMrlxqcyY51avBbRS = 2130968882;
 public static final int Fpu5m7a3WfWaPfbhOZZtHLq = 2130969660;
 /**
  * The same name in R$dimen holds 2131165326 rather than 2130968678, so a reference must name its
  * class to get the right number.
  */
 public static final int J2RfKp5tsGcQb6gSnWRDvUVC3 = 2130968678;
 public static final int KjiUbQ8HA9QkxFvDBt5W = 2130969654;
 public static final int L3UqqciYPFySGW5 = 2130969447;
 public static final int Lj086Ej6cS68cRQc5 = 2130969441;
 public static final int LwnA9xgO5S3ZHb5XeIA4M = 2130969657;
 public static final int NHNOn7guNfeGlRz73Z = 2130969028;
 public static final int PktJVXGrbVIBLRyfmbEuerZ = 2130968702;
 public static final int PuMZtRJaWdoB5kpIHKC = 2130968738;
 public static final int RpQCfP8xMlTn06oIh = 2130969397;
 public static final int VkIJosCI35P7SVgTToDDunPBqZ = 2130969454;
 public static final int WK5J1G6a1xvwFgpLIGMkUQsceq2DX = 2130968889;
 public static final int WhoekDFpxCynnQWg = 2130968880;
 public static final int XnjKQwCw3pWVmfRdUqXBFxQZ = 2130969617;
 public static final int YFJq4IoCKQkYkK = 2130968821;
 public static final int ZqIPFyz82Y = 2130969191;
 public static final int aWDhUGjzCzPzo8Lhv58PhxJFlO = 2130969026;
 public static final int bd9adgaGZWvYtQnlxaoIu1spM4KW = 2130969659;
 public static final int dDjWRlbXjvkxMNpBQcCT = 2130969363;
 public static final int eVuczhNOcfzFYV = 2130969448;
 public static final int f8G9LZHk26sqeiaUc9i5nK = 2130969438;
 public static final int h3bYyfcMsnzqjRjpa = 2130969457;
 public static final int hcXc9jomSWmZIg8UqM9GXjCFtrETT = 2130969785;
 public static final int inmMGOc9byJZ7ljuBL0uh = 2130968736;
 public static final int jYECgZgvzX = 2130968735;
 public static final int jc8l0smlNUzxxRCsof = 2130968861;
 public static final int kjBeca4tv40ge4gtcAQNmEeO = 2130969456;
 public static final int lLVdNVASDtwBikVgDcgHF5DpiW = 2130969192;
 public static final int oYNrpQLyf1y0vOPk93x13a2Hjfl = 2130969452;
 public static final int qLeQEGY8ck2p9JYLetd = 2130968862;
 public static final int qb9fUHnVBUrBH = 2130968791;
 public static final int qbtz6vqJyUcpLNFNOlgUs7N = 2130969024;
 public static final int qcBAovqikn1US4kd6PNYsYfn = 2130969828;
 public static final int ro9BWYNxkTVKCbyxuEGZG75jKrj = 2130969377;
 public static final int rvgaYHD2iSWMARLcIQUEurrSJ = 2130969444;
 public static final int spEawLXRrRT = 2130969487;
 public static final int t09ki8GuOln7mO = 2130969658;
 public static final int wXdAHBxk2yLCgr7v = 2130969385;
 public static final int xBPqHoXQvRd = 2130969364;
 public static final int xeEfq3s7FNnbSx1lNnpT = 2130968864;
 public static final int ybHK6nqa4F = 2130968896;
 /**
  * Like every field here this is a compile-time constant, so reading code gets the number built in
  * and only sees a change after it is recompiled.
  */
 public static final int zIJKnSY2liYYU = 2130969027;

 /**
  * Private so that no instance can be made; the class keeps no state and is used only through its
  * static fields.
  */
 private R$attr() {

 }
}
