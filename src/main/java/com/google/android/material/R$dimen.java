/*
 * Declares sixty-seven int constants on a final class with a private constructor, so it serves
 * purely as a namespace of static values. Names follow the same character-code sort as R$attr, and
 * all fifty-three R$attr names reappear here, plus fourteen that exist only in this class. Shared
 * names never share a value: the R$dimen numbers all start with 21311 while R$attr's start with
 * 21309, so code that mixes up the two classes still compiles but gets an unrelated number. Each
 * field is a compile-time constant, so callers embed the value and must be rebuilt when it
 * changes.
 */
package com.google.android.material;

public final class R$dimen {
 public static final int AfXia5E3Wen23aCVElN = 2131165838;
 public static final int AwWeeHWfNfNi9h21IIPahgteMe = 2131165490;
 public static final int BEMOrwI8GhLj = 2131165810;
 public static final int ClQHZxvpqjqpZFtwJ3GBnUrRGKyM6 = 2131165782;
 public static final int DT5tMsJAREzsoF3Tpjqrc2xd7 = 2131165798;
 public static final int DmJU23l78v8hsv0 = 2131165802;
 public static final int EBKLyQEUhEyu6dyT4Uf8uWmI17kIk = 2131165434;
 public static final int EQv1KaifCakUr = 2131165879;
 public static final int EYhrvwn8UhR4uvWfw = 2131165878;
 public static final int FWJEPzskUhW8Wm = 2131165832;
 public static final int FgGaiMrlxqcyY51avBbRS = 2131165366;
 public static final int Fpu5m7a3WfWaPfbhOZZtHLq = 2131165877;
 /**
  * First of the names with no counterpart in R$attr; the others are JXCl9ANdcHDPHwE,
  * QpQp2HtlGszWsPWgkBejKVIVZlwII, SLyPNG2KDGGbkK1J8ciYQsixxPkd, YnxjroO9xfGGc7tKrHw1,
  * Z607f8wF6iTYX, aeIKgXT8tIVDWlOCr8kq, axQKenpQCi, cpNxr6MYPaSAoju1te6F9, easp4vGRcdQCv,
  * jsddmOYu4C, mgPbM0BsxBXIbgNwFWWpWFr9, nwvVvTXArbq58YtARNkFvk1YFc9Iw and o98PgjSnst.
  */
 public static final int ILsdCAR1SY4oYWceicenRK9OAf = 2131165950;
 /**
  * Worked case of a shared name: R$attr.J2RfKp5tsGcQb6gSnWRDvUVC3 is 2130968678, while this one is
  * 2131165326.
  */
 public static final int J2RfKp5tsGcQb6gSnWRDvUVC3 = 2131165326;
 public static final int JXCl9ANdcHDPHwE = 2131165919;
 public static final int KjiUbQ8HA9QkxFvDBt5W = 2131165830;
 public static final int L3UqqciYPFySGW5 = 2131165799;
 public static final int Lj086Ej6cS68cRQc5 = 2131165796;
 public static final int LwnA9xgO5S3ZHb5XeIA4M = 2131165870;
 public static final int NHNOn7guNfeGlRz73Z = 2131165489;
 public static final int PktJVXGrbVIBLRyfmbEuerZ = 2131165327;
 public static final int PuMZtRJaWdoB5kpIHKC = 2131165335;
 public static final int QpQp2HtlGszWsPWgkBejKVIVZlwII = 2131165994;
 public static final int RpQCfP8xMlTn06oIh = 2131165788;
 public static final int SLyPNG2KDGGbkK1J8ciYQsixxPkd = 2131165894;
 public static final int VkIJosCI35P7SVgTToDDunPBqZ = 2131165803;
 public static final int WK5J1G6a1xvwFgpLIGMkUQsceq2DX = 2131165372;
 public static final int WhoekDFpxCynnQWg = 2131165365;
 public static final int XnjKQwCw3pWVmfRdUqXBFxQZ = 2131165829;
 public static final int YFJq4IoCKQkYkK = 2131165340;
 /**
  * This and the next three names sort apart here, but their values run consecutively, 2131166006
  * to 2131166009.
  */
 public static final int YnxjroO9xfGGc7tKrHw1 = 2131166006;
 public static final int Z607f8wF6iTYX = 2131165893;
 public static final int ZqIPFyz82Y = 2131165577;
 public static final int aWDhUGjzCzPzo8Lhv58PhxJFlO = 2131165485;
 public static final int aeIKgXT8tIVDWlOCr8kq = 2131166007;
 public static final int axQKenpQCi = 2131166008;
 public static final int bd9adgaGZWvYtQnlxaoIu1spM4KW = 2131165873;
 public static final int cpNxr6MYPaSAoju1te6F9 = 2131165895;
 public static final int dDjWRlbXjvkxMNpBQcCT = 2131165706;
 public static final int eVuczhNOcfzFYV = 2131165800;
 public static final int easp4vGRcdQCv = 2131165949;
 public static final int f8G9LZHk26sqeiaUc9i5nK = 2131165791;
 public static final int h3bYyfcMsnzqjRjpa = 2131165805;
 public static final int hcXc9jomSWmZIg8UqM9GXjCFtrETT = 2131165891;
 public static final int inmMGOc9byJZ7ljuBL0uh = 2131165333;
 public static final int jYECgZgvzX = 2131165332;
 public static final int jc8l0smlNUzxxRCsof = 2131165344;
 public static final int jsddmOYu4C = 2131165948;
 public static final int kjBeca4tv40ge4gtcAQNmEeO = 2131165804;
 public static final int lLVdNVASDtwBikVgDcgHF5DpiW = 2131165705;
 public static final int mgPbM0BsxBXIbgNwFWWpWFr9 = 2131165982;
 public static final int nwvVvTXArbq58YtARNkFvk1YFc9Iw = 2131166009;
 public static final int o98PgjSnst = 2131165917;
 public static final int oYNrpQLyf1y0vOPk93x13a2Hjfl = 2131165801;
 public static final int qLeQEGY8ck2p9JYLetd = 2131165345;
 public static final int qb9fUHnVBUrBH = 2131165336;
 public static final int qbtz6vqJyUcpLNFNOlgUs7N = 2131165450;
 public static final int qcBAovqikn1US4kd6PNYsYfn = 2131165892;
 public static final int ro9BWYNxkTVKCbyxuEGZG75jKrj = 2131165780;
 public static final int rvgaYHD2iSWMARLcIQUEurrSJ = 2131165797;
 public static final int spEawLXRrRT = 2131165809;
 public static final int t09ki8GuOln7mO = 2131165871;
 public static final int wXdAHBxk2yLCgr7v = 2131165781;
 public static final int xBPqHoXQvRd = 2131165712;
 public static final int xeEfq3s7FNnbSx1lNnpT = 2131165350;
 public static final int ybHK6nqa4F = 2131165430;
 /**
  * Last field by name; zIJKnSY2liYYU in R$attr holds 2130969027, a different value under the same
  * name.
  */
 public static final int zIJKnSY2liYYU = 2131165487;

 /**
  * Private so the class cannot be instantiated; all access is through its static fields.
  */
 private R$dimen() {

 }
}
