/*
 * Holds attribute resource identifiers in the layout of Android's R.styleable classes. Each int[]
 * field lists attribute IDs, and each int field is a zero-based position inside one of those
 * lists. A caller passes an array to an attribute-reading call such as
 * Context.obtainStyledAttributes and then reads the returned TypedArray at an index constant. An
 * index therefore only means something next to the array it was written for. The int fields are
 * compile-time constants that javac copies into every class that reads them, while the arrays are
 * fetched by reference at run time.
 */
package com.google.android.material;

/**
 * The class is final and its only constructor is private, so it cannot be instantiated or
 * subclassed. Every member is a static final field read directly by name.
 */
public final class R$styleable {
   /**
    * The int fields from here down are slots, not IDs. The name alone does not say which array a
    * slot belongs to, and many fields share the same value, such as 0, 1 or 2, so the pairing has
    * to be taken from the code that reads them.
    */
   public static final int A9gPp48syn3Q7qHt1wd = 1;
   /**
    * Like every int field here, this is a compile-time constant, so javac copies 36 into each
    * class that reads it. Changing the value here has no effect on such a caller until that caller
    * is recompiled as well.
    */
   public static final int ABQh4gq643JzPUeIH = 36;
   /**
    * An index of 15 only falls inside an array of at least 16 entries. It could not address any
    * array of single-digit length below, but t09ki8GuOln7mO (17 entries) or lZp19EQYzfweJG (17
    * entries) would still admit it.
    */
   public static final int AXRnjGQillU8Xvq45 = 15;
   public static final int AcSHrqgB5Mhj3GRGOQH5fHW = 12;
   public static final int AdDfsOi68pRn = 30;
   public static final int AeYoqmvHBrI4Cki = 21;
   public static final int AfXia5E3Wen23aCVElN = 21;
   public static final int AwrpiU8DNPTQCci = 1;
   public static final int B46YlNKTUvKEICl52Cgmg = 3;
   public static final int B7A8NLYgg1dVIsZ4t11xxamkPPPxs = 5;
   public static final int BEMOrwI8GhLj = 17;
   /**
    * R9Uov6YgorF47j9P1TMq2YH holds exactly 42 entries, so 41 is the last usable slot in an array
    * of that length. The same value also fits any of the arrays past 100 entries.
    */
   public static final int BLLMIW100O0XmN = 41;
   public static final int BUw2c6rFyvESriZk8QmtFgjFV = 3;
   public static final int C2TpoZkU4SmRmTV2DSq2xB3kV = 2;
   public static final int CCJImQCvKTJf0AcJHt = 27;
   public static final int CHWif8VZAwFVIea3YPznlyAEo = 4;
   public static final int CeSLp0npi5QqkmvLa36VMBmEzXYcC = 22;
   public static final int Ci5dkh8lFQBlL94eKU3LDBSglx = 33;
   public static final int ClQHZxvpqjqpZFtwJ3GBnUrRGKyM6 = 3;
   /**
    * A slot of 67 needs an array of at least 68 entries. Only six arrays here are that long: pXgph
    * (72), Fb7vih (76), rM6x (115), b5KF (122), JeNt8 (124) and lLVdN (127).
    */
   public static final int D4SZxsFThux4FCbjeSVnQtn2v = 67;
   public static final int DT5tMsJAREzsoF3Tpjqrc2xd7 = 8;
   public static final int DXY43wb1eZN4YKsOCxWF = 1;
   public static final int DbECxq3rQkYn = 36;
   public static final int DmJU23l78v8hsv0 = 12;
   /**
    * A value of 70 sits two below the highest index in the class. It still fits
    * pXgphIf5Qpwdsq1KZL, whose 72 entries run from 0 to 71.
    */
   public static final int Dr5tAJkxELwMdUKtp = 70;
   public static final int EBKLyQEUhEyu6dyT4Uf8uWmI17kIk = 1;
   public static final int EC5S7IDZkV6 = 19;
   public static final int EEgZz5NJk80ncoGUkotSC7W4 = 1;
   public static final int EQv1KaifCakUr = 2;
   public static final int EYhrvwn8UhR4uvWfw = 1;
   /**
    * Index 0 is the first slot. For the single-entry arrays further down, such as
    * PktJVXGrbVIBLRyfmbEuerZ or x8mESh7cs6RC5bem0Zs, 0 is the only position that falls inside the
    * array.
    */
   public static final int ElI4oWVt3TbYoRlyQjyaBbkCe = 0;
   public static final int EwPvuGPZpqlZTxCrAy = 66;
   public static final int ExVXUbwHQPDaXGCbAiSl = 13;
   public static final int Eyd7Q7n46jKQzBt24wz6E5 = 64;
   public static final int F5cAZKqhND9Ym3HKbCrDH = 20;
   public static final int FG5rP8RFlsrgaMCgJTsz8XWLChN = 55;
   public static final int FKNWQoYYfdhE = 9;
   public static final int FWJEPzskUhW8Wm = 20;
   public static final int Fpu5m7a3WfWaPfbhOZZtHLq = 0;
   public static final int G5vyCBYYW51ixhI = 0;
   public static final int G676SXY3lNtldMsbo05H = 41;
   public static final int G9PvesjqOy = 22;
   public static final int GK7bkfI87xDTO2Q2NV5JDqSnO6TZ = 1;
   public static final int GKUsgnHiUh = 0;
   public static final int Gs5ly1sm1Pi3l5ILKcMIB = 3;
   public static final int GtPWEPs05ggdhCH5z4qQdjKF = 26;
   public static final int HWyiw4HnEDJhkpOIDAANF = 0;
   public static final int HZqwrdsq23ZL = 35;
   public static final int Hkv9yapp2HZk3p = 5;
   public static final int HnuKb45vlSgZNFSWk = 5;
   public static final int HpD6hg5q6ihqxQQw0Ttd = 28;
   public static final int HrZjDENYlveU = 2;
   public static final int I0JZou04nEt0mlkZDNXgKQb6 = 11;
   public static final int ILsdCAR1SY4oYWceicenRK9OAf = 8;
   public static final int IS020XZPsxbLpvQ7xxTT24FxEZC = 31;
   public static final int IWzLCa90insW6Z = 8;
   public static final int IeJ9SZxQAFDnuZyHl = 8;
   public static final int IhMWKKndBryO0G3QcrIX8 = 2;
   public static final int J26kuapJPX3ew9d4KBF = 1;
   public static final int JCwFvAbOgyPpt = 0;
   public static final int JSI52P4ivd45vsDHNChY58maE5JVm = 9;
   public static final int JXCl9ANdcHDPHwE = 5;
   public static final int JpfS8L5yoo9NkHGYCP = 14;
   public static final int Jpy26Ds9Nox1v2hpJYSawmvWAe91u = 0;
   public static final int JrA19P4P6LByZg8OdFpTTMl1ffEw = 2;
   public static final int KU2ouJrajkeaYliATKtbLnYdLM23 = 1;
   public static final int KZGWDEzKpQz = 13;
   /**
    * A slot of 48 rules out every array shorter than 49 entries, which leaves only the six long
    * lists past 70 entries.
    */
   public static final int KauMTLnmPy5qIrMki = 48;
   public static final int KeHiivutQ5OZsynohiRC7z = 28;
   public static final int KjiUbQ8HA9QkxFvDBt5W = 19;
   public static final int KuUq6bfohjJI15 = 56;
   public static final int KxBpxmRQbnF3IsB5s = 2;
   public static final int L11eE1QI7o4Pkf = 39;
   public static final int L3UqqciYPFySGW5 = 9;
   public static final int LCnLW8mNooNRm9DEu4rsx = 1;
   public static final int LU9Jga0F6aoNI0KKsdwKDGVotcsm6 = 16;
   public static final int Ld94tTve6Y4oFkg = 11;
   public static final int Li5gY03Old = 2;
   public static final int Lj086Ej6cS68cRQc5 = 6;
   public static final int LrZ5eA8Rx2PmjcguBQl = 1;
   public static final int LwUxF9dMkTj8 = 63;
   public static final int LxbryezvQLM4QezUqJLLu = 6;
   public static final int MFOoxKaQdD0tPCYcCN = 0;
   public static final int MMYok6B2u1DVg = 1;
   public static final int MN8XUhtaNPvdZziUWkv = 21;
   public static final int NAzRCjuQ63Ak = 9;
   public static final int NMMPWIZjIKZHgX = 1;
   public static final int NMpA9iRdPFAJ65OLlRhFl0oDS = 11;
   public static final int Nnt5xa3RuKZOgxg = 58;
   public static final int NrPacbRot2dpuykOX4mKhtH94Iwh = 3;
   public static final int NufnL0uF1BnFylAoW0oeZPL = 7;
   public static final int NvoPfpCuplI63bAH1wnmY = 4;
   public static final int O15CeQOedW6IrUTfw = 0;
   public static final int O3S2DMxwjp963JX4 = 2;
   public static final int OIL6memqYjHVHEmHy = 1;
   /**
    * Values in the sixties and seventies, such as this 69, can only be paired with the six arrays
    * of 72 or more entries. Shortening one of those arrays would put such a slot out of range.
    */
   public static final int OON8F7U663Tw = 69;
   public static final int OPWexkVIMzlHdc5OnVt = 5;
   public static final int ORTGXmWgpbWLesGaS4kd = 19;
   public static final int OhOxz5QaBRNBiI3vZy7 = 37;
   public static final int P2XTddmxfmt2zZmDG83LNj = 0;
   public static final int P9MJhnjsMgK2Zz = 21;
   public static final int PoDJHM7cGNS1X1hva = 10;
   public static final int Ps7b86ltj9CJdtPlgAymF1 = 5;
   public static final int PxaRkxKpZ45t = 8;
   public static final int Q5KhAyw3c8NE = 1;
   public static final int QTAZdMwSH1tLMGK2fZ = 2;
   public static final int QfZB0oPEEuILGilFGcAUY06 = 3;
   public static final int QpQp2HtlGszWsPWgkBejKVIVZlwII = 10;
   public static final int QsGZWmp4LUXj = 2;
   public static final int QsZ0fGvYIeJcqRwp9c9WacnCp = 54;
   public static final int R6fg9Y7Ohm = 4;
   public static final int RMYpBhDCQp = 23;
   public static final int RQLZorIFZMB5 = 4;
   public static final int RpQCfP8xMlTn06oIh = 4;
   public static final int RwMMJzuyrjKWAsoVkag7IKYPts = 44;
   public static final int SG19v82n8kN8CHQ0oa = 40;
   public static final int SLyPNG2KDGGbkK1J8ciYQsixxPkd = 2;
   public static final int Sh98ROSv9kRXLz2lq31Zr41vrFM = 13;
   public static final int SinsGKAKvByJInXy = 4;
   public static final int T1xbx0w479v87reIwbip = 17;
   public static final int TTqkxqQ2Shz9 = 2;
   public static final int Th2ldk7CCl4l7E3eSnvLHyb = 2;
   public static final int TrnosKWB11B3zfvM = 14;
   public static final int URqhRFfWxXwP3y6aIxu3 = 17;
   public static final int UUMn4SwHP7s5X8pE3QOuyJFd2S = 17;
   public static final int UdwWAtj8H0 = 16;
   public static final int Uf0nhbjZKRu8NesJZxeGIsTgFUM5 = 14;
   public static final int UglxnfAS9tx6pmtEw = 12;
   public static final int Uimg0SP9ujJZu8gtWInj8HV8MQ = 3;
   public static final int UrgBZo89QR08XVmzxkPeNRvCWJl3x = 19;
   public static final int V0Rrqbw3pZ8OwGd2qL5IqNfXvcac = 3;
   public static final int VkIJosCI35P7SVgTToDDunPBqZ = 13;
   public static final int WTahtfV3Mh7 = 8;
   public static final int Wm09jCzIfmBHUe0 = 25;
   public static final int WsNSPZQAvoUxhM3LNjCCi7X = 45;
   public static final int WuSPFEP70y3 = 1;
   public static final int X3Geqrtult = 6;
   public static final int XJ74jwKSJql5L8ztJlXFpQ4 = 6;
   public static final int XLSQTJNlbXHFcObT7YZToYB84o = 1;
   public static final int XT1AOuVqN0yfw5Ahz0SXS5OIw = 7;
   public static final int XcCcnuYXcVgoHjl2PTx = 0;
   /**
    * At 71, this is the largest index constant in the class. pXgphIf5Qpwdsq1KZL has exactly 72
    * entries, so 71 is its final slot, and lLVdNVASDtwBikVgDcgHF5DpiW (127 entries) also covers
    * it.
    */
   public static final int XheZgmHSF3Pftw = 71;
   public static final int XnjKQwCw3pWVmfRdUqXBFxQZ = 18;
   public static final int Xq3XKgt8uPxK = 3;
   public static final int Y2eBnMrE8V5g19tMwChtQEpHdU = 5;
   public static final int YcKcZzkyc4830IQPtHTSUHtrS74s = 6;
   public static final int YgZ551e5bKlNGg1dOg = 10;
   public static final int Yj8133EAIMjBbJgalhoJWc = 18;
   /**
    * A value of 49 is valid only for arrays of 50 or more entries. Below that length, the longest
    * array is R9Uov6YgorF47j9P1TMq2YH at 42.
    */
   public static final int YnKLRB1eWjfeOO7S0 = 49;
   public static final int YnMZvDRLQXCn35Bz6nh3UEBZw = 21;
   public static final int YnpiWPEcWdYckRGJh9Qah = 1;
   public static final int YnxjroO9xfGGc7tKrHw1 = 11;
   public static final int Yslq40XaZX = 0;
   public static final int YyIgbzzVqz2t4cF6E8b0 = 0;
   public static final int Z607f8wF6iTYX = 1;
   public static final int Z89mP2hg1h6LN8G7CGz519X2b3rVf = 9;
   public static final int ZQU2ralAFy = 10;
   public static final int ZT5x5n6DkkjUUxNxh = 4;
   public static final int ZZcEjO19HNj2l6pSEh = 0;
   public static final int Zhh8LDvTk7dfqXWdcMYEed8GVr = 20;
   public static final int Zwkez4WFbHm2ucAy6G62O = 5;
   public static final int a4WrEHU6W1SHxLJYgxH2i4yYi = 4;
   public static final int a5CpKhmFU0r8KeVBRWD8 = 12;
   public static final int aAXfjyKnOTJjoXBKxXuBDG1X = 40;
   public static final int aeIKgXT8tIVDWlOCr8kq = 12;
   public static final int aspjuySABy8wDtstWSSq5sEaf = 15;
   public static final int axQKenpQCi = 13;
   public static final int bIPidqqsVN4hGqE = 23;
   public static final int bTt4aFAyLOHSYd = 25;
   public static final int bfOdLOMxndGC3ejRNIkJph7rCxsz7 = 46;
   public static final int c5nawQFo5dVjsoogKkWOThTT = 9;
   public static final int cchEamkqjNtwuM655k = 2;
   public static final int ceF6uTQlyofmksF = 3;
   public static final int cpNxr6MYPaSAoju1te6F9 = 3;
   public static final int dOejKnODiI6NN4zp7 = 0;
   public static final int dvnEmV4Npkim4xzmp2vOY8uwJQPL = 3;
   public static final int eBhkbk1ph1FG = 8;
   public static final int eLIQHn0Lm8M22s2XwpfeCQPGKi1R = 0;
   public static final int eVuczhNOcfzFYV = 10;
   public static final int eYZ2pMwOyPNSo = 59;
   public static final int eZ0JFzFo8f = 2;
   public static final int easp4vGRcdQCv = 7;
   public static final int elSj3jLHxY9KI1EvezqW = 34;
   public static final int f2tJZN33iGf = 6;
   public static final int f8G9LZHk26sqeiaUc9i5nK = 5;
   public static final int fI1yX2fleY3HhstM = 1;
   public static final int gQypptI9O0ialC3vxU7W = 1;
   public static final int gZix3LfBVh4fM3SDUayKPR = 51;
   public static final int gwILuMXgm70o = 19;
   public static final int h3bYyfcMsnzqjRjpa = 15;
   public static final int hmOIF2cy92O3mQL = 6;
   public static final int hzEoUF6Vza7dzWymK = 7;
   public static final int hzwsJYdplUeU5d7q7xDy7c = 9;
   public static final int i285K38tTighuIuG8qg3jAVBvpiAw = 20;
   public static final int i5LoFhDzVDeMuqUkF0tvST54gmM = 4;
   public static final int i8DDP9MYU51ORLfh0CF = 27;
   public static final int iktouz349deHzRLGs9CsyDG = 16;
   public static final int is4pJyCEjMMx = 11;
   public static final int iwDmPbjwrHHuTTrC = 34;
   public static final int izk3wd3C2sK6qv = 4;
   public static final int j3geVBKYzelgiW = 1;
   public static final int j4J6xHLBWfgy6mByxIFC6jW3wr9 = 6;
   public static final int j8TPENvfM8Dw7IkE = 12;
   public static final int jFRk9gg9oQXoQVpF = 3;
   public static final int jSIuiNmuTgWwlv1fDpR2vTrX = 6;
   public static final int jsddmOYu4C = 6;
   public static final int juqYl4LNJbLMvU4f9QNj = 7;
   public static final int kAldMwYdNO = 15;
   public static final int kBmSfYv65iE = 7;
   public static final int kVrbyZ7EcFkB1 = 9;
   public static final int kYq2zlGhdGSuvgbAPDT = 3;
   public static final int kfh1yMGuaAB = 33;
   public static final int kjBeca4tv40ge4gtcAQNmEeO = 14;
   public static final int kpiWeSEcVaC487t = 35;
   public static final int ksjt0ih2FyXlP4BSZpt5sqa8aqO = 0;
   public static final int kz5UTFImB74eKZ2q0jcuzeKZvu7DN = 29;
   public static final int lhyY0MNhTqa7ddDOY7G2 = 4;
   public static final int lnvtFnGgcNvD8WS3Bs0 = 0;
   public static final int m5IgMa0hvRoi7Wi6Zm36S = 2;
   public static final int mgPbM0BsxBXIbgNwFWWpWFr9 = 9;
   public static final int mhE8r0qpD2JX8qe8WDfAfjJlHe = 65;
   public static final int mjytMApMGmyRuA5gl = 0;
   public static final int nHuSL7caXIGbNk9FkJl1EtJtZ = 15;
   public static final int nLAkRmQlvUXGboLUP0v = 52;
   public static final int nSDuOFAiWLmb5a3Nznl1PA = 1;
   public static final int nZ8wsuYPIDtvVyM8IysQ = 7;
   public static final int nbxlyGb1b9DXyi0yOZ60GLHUv = 62;
   public static final int nubvUkomEyBlmUNtQkw7 = 7;
   public static final int nwvVvTXArbq58YtARNkFvk1YFc9Iw = 14;
   public static final int nxTB6E9vMUuKU = 7;
   public static final int o98PgjSnst = 4;
   public static final int oIlX1cqjfYkI = 0;
   public static final int oYNrpQLyf1y0vOPk93x13a2Hjfl = 11;
   public static final int ol1ckHkaefxNme = 30;
   public static final int om5NuPlMeLjh7Q4dQEqwe7vCZbdt = 0;
   public static final int omjWRxTxrvolj6 = 1;
   public static final int oz1VFV5MnqElXXQXM = 3;
   public static final int p93wSxxOZVgXk4AlwzyE = 68;
   public static final int pKviHwO1h7zgUwSo76ue = 39;
   public static final int pmWlP0HlLfX6K = 5;
   public static final int pwABpO0uzWdm = 8;
   public static final int qHz4v0twWbAMG3pVfOvG = 24;
   public static final int qJTxhyOREX0c = 6;
   public static final int qas6B0KJmMiG8m3MzY = 4;
   public static final int qbtz6vqJyUcpLNFNOlgUs7N = 2;
   public static final int qcBAovqikn1US4kd6PNYsYfn = 0;
   public static final int qiPCMwQJ19nFVKNaXfAxX4W2 = 6;
   public static final int qvSg3IwXLDVv = 37;
   public static final int rC0UnlBLnYtPM7Ktl6m9PYFRzHU = 2;
   public static final int rJoAOGPTJLQbtyvpJle60bOaIxAnK = 0;
   public static final int rLHEWAGBkUm = 8;
   public static final int rLdZnxUA6MxgDxzNrb = 4;
   public static final int rPMdXGxh2SML = 18;
   public static final int reOJ47BrmishPIhBTi1UtN = 1;
   public static final int red6d0hLZeQiis = 29;
   public static final int riCfdPWV1gHQChQNmA06VDcaQBk = 13;
   public static final int ro9BWYNxkTVKCbyxuEGZG75jKrj = 1;
   public static final int rvgaYHD2iSWMARLcIQUEurrSJ = 7;
   public static final int s7m8qsMQdT3sSZD2hfsXSN3uWvn = 23;
   public static final int sJjUE53ADHPuDsYPorrYbnlzNhkq = 47;
   public static final int soWjWjAh7x5lZDAkLBGb = 10;
   public static final int spEawLXRrRT = 16;
   public static final int suUe89gA2NeXJRjySaN = 9;
   public static final int swOLkHDgDdXcaIZl4CikbYn = 53;
   public static final int sxXmQISzlmVUZ3KMM = 31;
   public static final int tC0cjqJJHZPIEZbdx5YgNb0MH = 50;
   public static final int tTBuu3KWLHIr = 24;
   public static final int tXrpfDQWhF87Y7gR = 18;
   public static final int uDz9814RNSX14vv = 7;
   public static final int uNRHLu6lb6r = 3;
   public static final int uf5CSIugI9twqLKyVJ2yvRkmbt = 0;
   public static final int uqc7loyfNJqrm715LdDLatmoff = 0;
   public static final int usDqhfl6fsFFoHgbPZx69 = 2;
   public static final int v59d70xpxE9YMWhRM = 1;
   public static final int vUUgPlaHcTZwV5cy62sUZK4FQZR = 10;
   public static final int veYDhvd0LAgUZbodaW = 0;
   public static final int vfpbpanUiHRpyrzy8z = 8;
   public static final int vs3zK3OgchHDodgXEC7q = 0;
   public static final int vuOoS7VutJ324 = 4;
   /**
    * Two different fields, this one and wptxWQqkzD7X6iTo, both hold 32. Equal values say nothing
    * about equal meaning, because each is read against its own array.
    */
   public static final int w4r320WCus36bJjW9U = 32;
   public static final int wBDz2yMTbXu0D1 = 14;
   public static final int wGN7itaWAnVh = 10;
   public static final int wMLlaKkjjiG8 = 2;
   public static final int wQcLOKRT9kesyBlGWLPu7ZKMs = 16;
   public static final int wXdAHBxk2yLCgr7v = 2;
   public static final int wb98aeW066XtMnFD = 3;
   public static final int wptxWQqkzD7X6iTo = 32;
   public static final int x5Z4Wya9RPlDmJQObqVYLh = 20;
   public static final int xBPqHoXQvRd = 0;
   public static final int xXKp3HjzgspzH6Jc6kcu = 0;
   public static final int xZkSlVcCfyiocLh1QFfiIkCKNdJ = 12;
   public static final int xisU5AyfkwxgvkksfV6bDjwt = 1;
   public static final int xjjWyrmlYMBnZcKCBOKLKn = 9;
   public static final int xkTwFbNip9i10YY = 4;
   public static final int xtwu6pRNXXTZyDUbZSS53mJ = 5;
   public static final int xuQmI3cxOvEo4UO5PqxtO2ue = 26;
   public static final int y0WSFUZKq0f1H3IbHfxhwAMF = 43;
   public static final int yDONm9PsadWLTyAMK = 0;
   public static final int yFgtF6tgx71eMoJ7cY1Va = 6;
   public static final int ybHK6nqa4F = 0;
   public static final int yhMKNcPQ4EKyG3yg2aLb2o = 7;
   public static final int yjJ0t1kAIGazQV = 38;
   public static final int yjZQ4XDdtrPQNj7Vl7mHzQluCi = 2;
   public static final int yrybVt0GHJpJ = 9;
   public static final int yukvsYykHQP = 2;
   public static final int yzpXljNLKYnvLmSURpbwyIIa = 57;
   public static final int z1DsPjG2yZUEGXu4auwhyj9ou = 42;
   public static final int zAO5I4KvkaPTMxGvfml = 8;
   public static final int zBT4uJnwbXAZ5ng35CjVo0LclWV7 = 3;
   public static final int zD4UrXbzDoZOxZv3pg6 = 2;
   public static final int zHaXOl5GvU0BT45kjIBr = 5;
   public static final int zN88pkyZ6pcP4OECq4Nttrlex3 = 8;
   /**
    * 29 entries in ascending order, so valid positions run 0 to 28. The ID 2130969025 sits at
    * position 12 here: counting 686, 693, 694, 929 to 934, 974, 993 and 994 gives twelve earlier
    * entries.
    */
   public static final int[] J2RfKp5tsGcQb6gSnWRDvUVC3 = new int[]{2130968686, 2130968693, 2130968694, 2130968929, 2130968930, 2130968931,
         2130968932, 2130968933, 2130968934, 2130968974, 2130968993, 2130968994, 2130969025, 2130969143,
         2130969151, 2130969157, 2130969158, 2130969162, 2130969181, 2130969203, 2130969326, 2130969482,
         2130969531, 2130969539, 2130969540, 2130969673, 2130969677, 2130969810, 2130969824};
   /**
    * A single entry, so 0 is its only valid index. l5mciTwtm0Fouw8LuV also starts with the same ID
    * 16842931 at position 0.
    */
   public static final int[] PktJVXGrbVIBLRyfmbEuerZ = new int[]{16842931};
   /**
    * Single entry. The same ID 16843071 appears at position 0 of OwWEhQ33Vw3Rj6RoBOhng4GC and at
    * position 11 of JeNt8QcDJrcA289MAWrrCvvb. This shows that a shared attribute does not share a
    * slot across arrays.
    */
   public static final int[] jYECgZgvzX = new int[]{16843071};
   /**
    * Has length zero, so no index, not even 0, falls inside it. Only its identity and length can
    * be used.
    */
   public static final int[] inmMGOc9byJZ7ljuBL0uh = new int[0];
   /**
    * 6 entries. Its first two IDs match positions 0 and 1 of J2RfKp5tsGcQb6gSnWRDvUVC3, but
    * 2130969143 is at position 3 here and at 13 there. An index taken from one array would read
    * the wrong attribute in the other.
    */
   public static final int[] PuMZtRJaWdoB5kpIHKC = new int[]{2130968686, 2130968693, 2130968844, 2130969143, 2130969677, 2130969824};
   public static final int[] qb9fUHnVBUrBH = new int[]{2130969052, 2130969187};
   /**
    * 8 entries in ascending order. The one value from the lower numeric range, 16842994, comes
    * first and the seven larger values follow, so the order keeps lower-range IDs at the front.
    */
   public static final int[] YFJq4IoCKQkYkK = new int[]{16842994, 2130968759, 2130968762, 2130969315, 2130969316, 2130969478, 2130969603,
         2130969611};
   /**
    * Same six values in the same order as tUjJ4fZDjdSjxBquTsp8nSY5Wx. The two come from separate
    * new expressions, so they are distinct objects: == tells them apart even though Arrays.equals
    * reports them equal.
    */
   public static final int[] jc8l0smlNUzxxRCsof = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   public static final int[] qLeQEGY8ck2p9JYLetd = new int[]{16842960, 16843161};
   public static final int[] xeEfq3s7FNnbSx1lNnpT = new int[]{16843161, 16843849, 16843850, 16843851};
   /**
    * 9 entries. 2130969025 appears again, this time at position 3, after the three lower-range
    * IDs.
    */
   public static final int[] WhoekDFpxCynnQWg = new int[]{16842964, 16843919, 16844096, 2130969025, 2130969053, 2130969304, 2130969305,
         2130969306, 2130969663};
   public static final int[] FgGaiMrlxqcyY51avBbRS = new int[]{2130969654, 2130969655, 2130969659, 2130969660};
   public static final int[] WK5J1G6a1xvwFgpLIGMkUQsceq2DX = new int[]{2130969300, 2130969301, 2130969302};
   /**
    * A second empty array, distinct by identity from inmMGOc9byJZ7ljuBL0uh but equal to it under
    * Arrays.equals. As with the first, no index addresses it.
    */
   public static final int[] aWDhUGjzCzPzo8Lhv58PhxJFlO = new int[0];
   public static final int[] zIJKnSY2liYYU = new int[]{16843033, 2130969643, 2130969807, 2130969808};
   public static final int[] NHNOn7guNfeGlRz73Z = new int[]{16843074, 2130969801, 2130969802, 2130969803};
   /**
    * 7 entries, all from the lower numeric range. The first, 16842804, also leads several other
    * arrays, including ZqIPFyz82Y and R9Uov6YgorF47j9P1TMq2YH.
    */
   public static final int[] AwWeeHWfNfNi9h21IIPahgteMe = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
   /**
    * 22 entries, valid positions 0 to 21. 16842804 is at position 0, then 21 larger IDs follow in
    * ascending order.
    */
   public static final int[] ZqIPFyz82Y = new int[]{16842804, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130969006,
         2130969007, 2130969008, 2130969009, 2130969011, 2130969012, 2130969013, 2130969014, 2130969029,
         2130969085, 2130969121, 2130969130, 2130969229, 2130969308, 2130969720, 2130969775};
   /**
    * The longest array in the class at 127 entries, so slots run 0 to 126. Every index constant
    * above, including the maximum 71, would fall inside it.
    */
   public static final int[] lLVdNVASDtwBikVgDcgHF5DpiW = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581,
         2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
         2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
         2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
         2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968658, 2130968659, 2130968660,
         2130968661, 2130968678, 2130968732, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755,
         2130968764, 2130968765, 2130968791, 2130968802, 2130968857, 2130968858, 2130968859, 2130968861,
         2130968862, 2130968863, 2130968864, 2130968889, 2130968891, 2130968913, 2130968944, 2130968990,
         2130968991, 2130968992, 2130968996, 2130969001, 2130969018, 2130969019, 2130969022, 2130969023,
         2130969024, 2130969157, 2130969175, 2130969311, 2130969312, 2130969313, 2130969314, 2130969317,
         2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
         2130969508, 2130969509, 2130969510, 2130969530, 2130969532, 2130969547, 2130969549, 2130969550,
         2130969551, 2130969576, 2130969577, 2130969578, 2130969579, 2130969621, 2130969622, 2130969684,
         2130969743, 2130969745, 2130969746, 2130969747, 2130969749, 2130969750, 2130969751, 2130969752,
         2130969763, 2130969764, 2130969827, 2130969828, 2130969830, 2130969831, 2130969867, 2130969881,
         2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889,
         2130969890};
   /**
    * 22 entries, all from the upper range. The first fifteen are nearly consecutive, but
    * 2130968702 is absent, so the slot of 703 is 6, not 16.
    */
   public static final int[] dDjWRlbXjvkxMNpBQcCT = new int[]{2130968687, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701,
         2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710,
         2130968711, 2130969159, 2130969160, 2130969404, 2130969488, 2130969490, 2130969865, 2130969866};
   public static final int[] LwnA9xgO5S3ZHb5XeIA4M = new int[]{16843065, 2130969148, 2130969182, 2130969422, 2130969596, 2130969598,
         2130969839, 2130969842, 2130969847};
   /**
    * 17 entries, positions 0 to 16. 2130969025 is at position 2 here, after 2130968618 and
    * 2130968695.
    */
   public static final int[] t09ki8GuOln7mO = new int[]{2130968618, 2130968695, 2130969025, 2130969071, 2130969072, 2130969073, 2130969074,
         2130969075, 2130969076, 2130969077, 2130969152, 2130969418, 2130969481, 2130969501, 2130969503,
         2130969504, 2130969561};
   public static final int[] bd9adgaGZWvYtQnlxaoIu1spM4KW = new int[]{16843072, 2130968919, 2130969197};
   /**
    * 24 entries. Positions 14 to 20 hold the same seven IDs that form all of mp4jlHMDSz2pPu0,
    * which has them at 0 to 6, so a slot from one is off by 14 in the other.
    */
   public static final int[] hcXc9jomSWmZIg8UqM9GXjCFtrETT = new int[]{16843039, 16843040, 16843840, 2130968695, 2130968718, 2130968719,
         2130968720, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726, 2130968727, 2130969137,
         2130969353, 2130969354, 2130969355, 2130969501, 2130969503, 2130969504, 2130969507, 2130969583,
         2130969591, 2130969595};
   /**
    * Single entry, so 0 is its only valid index.
    */
   public static final int[] cKMxw7pg8WDJqwywN8k3ZkYke7g = new int[]{2130968662};
   public static final int[] h6all8Okl3O4vt3S = new int[]{2130969546, 2130969594};
   /**
    * 13 entries. 16843071 at position 0 and 16843072 at position 1 are followed by eleven
    * upper-range IDs.
    */
   public static final int[] OwWEhQ33Vw3Rj6RoBOhng4GC = new int[]{16843071, 16843072, 2130968768, 2130968769, 2130968770, 2130968772,
         2130968773, 2130968774, 2130968935, 2130968936, 2130968938, 2130968939, 2130968941};
   public static final int[] maLxSBVGC7FIc0cRBOx = new int[]{16843016, 2130968788, 2130968789, 2130968790};
   /**
    * 42 entries, positions 0 to 41. It opens with seven lower-range IDs, so its first upper-range
    * ID, 2130968794, sits at position 7.
    */
   public static final int[] R9Uov6YgorF47j9P1TMq2YH = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
         2130968794, 2130968795, 2130968799, 2130968800, 2130968803, 2130968804, 2130968805, 2130968807,
         2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968818, 2130968819,
         2130968820, 2130968822, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842,
         2130968843, 2130969041, 2130969149, 2130969163, 2130969167, 2130969563, 2130969583, 2130969591,
         2130969600, 2130969765, 2130969780};
   /**
    * 7 entries, all upper range, with indices 0 to 6.
    */
   public static final int[] cqZO8ZqMJDTFjEzNla2Dllm2Y6FEq = new int[]{2130968793, 2130968814, 2130968815, 2130968816, 2130969580,
         2130969612, 2130969613};
   public static final int[] aaLUt4Dl79ZEZs = new int[]{2130969183, 2130969185, 2130969186};
   public static final int[] fscEwNI43J4vxxrSUANAFHAIq = new int[]{2130968833, 2130968836};
   public static final int[] YizYY1TFzE77asljXCbUe1ZT2Wqi = new int[]{2130968834, 2130969384, 2130969581};
   /**
    * 24 entries, positions 0 to 23. The last two IDs are 2130969823 at 22 and 2130969826 at 23.
    */
   public static final int[] leOx4L7clOvErJyNk6n = new int[]{2130968848, 2130968849, 2130968850, 2130968942, 2130969055, 2130969056,
         2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969070, 2130969132,
         2130969407, 2130969570, 2130969572, 2130969664, 2130969810, 2130969812, 2130969813, 2130969820,
         2130969823, 2130969826};
   public static final int[] I9kRTKeuB6wztnwo6E7iGvqjXKxc3 = new int[]{2130969238, 2130969239};
   /**
    * 5 entries. Three lower-range IDs precede two upper-range ones, so 2130968663 is at position
    * 3.
    */
   public static final int[] PJtKzQiqwqtJtH = new int[]{16843173, 16843551, 16844359, 2130968663, 2130969225};
   public static final int[] HQPLbSS6tBFVML2TGXVh = new int[]{16843015, 2130968756, 2130968766, 2130968767};
   /**
    * 124 entries. Positions 0 to 12 match b5KF97CMiV4Y4mT9G5YQJelwI, but from 13 on the two drift
    * apart, because that array inserts two IDs after 16843072.
    */
   public static final int[] JeNt8QcDJrcA289MAWrrCvvb = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
         16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
         16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
         2130968666, 2130968669, 2130968713, 2130968714, 2130968715, 2130968787, 2130968924, 2130968925,
         2130969005, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
         2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116,
         2130969117, 2130969118, 2130969119, 2130969139, 2130969240, 2130969241, 2130969242, 2130969243,
         2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
         2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
         2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
         2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
         2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
         2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
         2130969293, 2130969294, 2130969295, 2130969298, 2130969303, 2130969472, 2130969473, 2130969516,
         2130969523, 2130969528, 2130969541, 2130969542, 2130969543, 2130969850, 2130969852, 2130969854,
         2130969872};
   /**
    * 115 entries, positions 0 to 114. It shares long upper-range runs with
    * JeNt8QcDJrcA289MAWrrCvvb, but its extra lower-range IDs such as 16842965 to 16842969 shift
    * every later slot.
    */
   public static final int[] rM6x0VziZphKZKOKnp6SLCqoM = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
         16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
         16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968713, 2130968714,
         2130968715, 2130968787, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968921,
         2130968924, 2130968925, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
         2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969115,
         2130969116, 2130969117, 2130969118, 2130969119, 2130969139, 2130969232, 2130969240, 2130969241,
         2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
         2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257,
         2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265,
         2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
         2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
         2130969282, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290,
         2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969298, 2130969299, 2130969303};
   public static final int[] cUXyHzklMvZ = new int[]{2130968927, 2130969527};
   /**
    * 122 entries. 16843551 is at position 15 here but at 13 in JeNt8QcDJrcA289MAWrrCvvb, because
    * 16843189 and 16843190 take positions 13 and 14 here.
    */
   public static final int[] b5KF97CMiV4Y4mT9G5YQJelwI = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
         16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
         16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
         16843770, 16843840, 2130968666, 2130968669, 2130968713, 2130968714, 2130968715, 2130968787, 2130968920,
         2130968924, 2130968925, 2130968989, 2130969005, 2130969101, 2130969102, 2130969103, 2130969104,
         2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
         2130969113, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969139, 2130969240,
         2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
         2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
         2130969257, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265,
         2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
         2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969282,
         2130969283, 2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
         2130969292, 2130969293, 2130969294, 2130969295, 2130969298, 2130969303, 2130969472, 2130969473,
         2130969516, 2130969523, 2130969528, 2130969543, 2130969852, 2130969854};
   public static final int[] JELmPoeaFt = new int[]{2130969224, 2130969662};
   /**
    * 7 entries. 16842931 at position 0 matches the single entry of PktJVXGrbVIBLRyfmbEuerZ, and
    * six upper-range IDs follow.
    */
   public static final int[] l5mciTwtm0Fouw8LuV = new int[]{16842931, 2130969235, 2130969236, 2130969237, 2130969286, 2130969296, 2130969297};
   /**
    * 11 entries. The ID 2130968974 is not in the run 968 to 977, so 2130968975 takes position 7
    * rather than 8.
    */
   public static final int[] sEKNV9Xb9e7kGctByDcY5eiHPBK = new int[]{2130968676, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972,
         2130968973, 2130968975, 2130968976, 2130968977, 2130969420};
   public static final int[] oRpuoCbbD9btZOXtSKaVvEQfExV5 = new int[]{2130968674, 2130968675, 2130968712, 2130968856, 2130969010, 2130969136,
         2130969620, 2130969786};
   /**
    * Single entry holding 2130969025. Reading it at 0 gives the attribute that sits at position 12
    * in J2RfKp5tsGcQb6gSnWRDvUVC3 and at position 3 in WhoekDFpxCynnQWg.
    */
   public static final int[] x8mESh7cs6RC5bem0Zs = new int[]{2130969025};
   public static final int[] WaoZNzmUbSfLo = new int[]{2130968847, 2130969025, 2130969063, 2130969064, 2130969149, 2130969600, 2130969604};
   public static final int[] glL5bD2ue0sP9BKbpv4ZvAe = new int[]{2130968716, 2130968717};
   /**
    * 17 entries, positions 0 to 16. The only lower-range ID, 16842766, sits first.
    */
   public static final int[] lZp19EQYzfweJG = new int[]{16842766, 2130968695, 2130968696, 2130968731, 2130969025, 2130969041, 2130969078,
         2130969079, 2130969149, 2130969161, 2130969406, 2130969538, 2130969563, 2130969583, 2130969591,
         2130969600, 2130969861};
   public static final int[] vXLWgbDD2YLZiVq9TusZ5PxnHD1hp = new int[]{2130968716};
   public static final int[] WLwG8xSM3mNPZMxaLoF = new int[]{2130969214, 2130969309};
   /**
    * Seven consecutive IDs from 2130969122 to 2130969128, so each position equals the ID minus
    * 2130969122. For example, 2130969125 is at slot 3.
    */
   public static final int[] OodQtLyemvj9eNl95GhZXz = new int[]{2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
         2130969128};
   /**
    * 10 entries: five lower-range IDs at positions 0 to 4, then five upper-range IDs at 5 to 9.
    */
   public static final int[] R3BpxtWkCC7SC7HZGefU9P5 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969120, 2130969129,
         2130969130, 2130969131, 2130969859};
   public static final int[] XckO62EXUo7jPf6iqiVLRzF2Vy = new int[]{16843017, 16843264, 2130969134};
   /**
    * 3 entries. CRc8eeDB7Pm9QKyv68PYaPfh7X on the next line drops the middle ID 16842960, which
    * moves 16842961 from position 2 here to position 1 there.
    */
   public static final int[] ml6KXWX0mloY7tN = new int[]{16842755, 16842960, 16842961};
   public static final int[] CRc8eeDB7Pm9QKyv68PYaPfh7X = new int[]{16842755, 16842961};
   /**
    * 12 entries, all lower range, in ascending order from 16843165 to 16844051.
    */
   public static final int[] CFSbPgmoL4tROSZd9kpU = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
         16844048, 16844049, 16844050, 16844051};
   public static final int[] qa2zhL5LabNw0BBZ = new int[]{16843173, 16844052};
   /**
    * 14 entries, all upper range, with indices 0 to 13.
    */
   public static final int[] NRJTtXJtjS = new int[]{2130968665, 2130968728, 2130968750, 2130968943, 2130968965, 2130969176, 2130969177,
         2130969178, 2130969179, 2130969499, 2130969565, 2130969566, 2130969567, 2130969874};
   public static final int[] mp4jlHMDSz2pPu0 = new int[]{2130969353, 2130969354, 2130969355, 2130969501, 2130969503, 2130969504, 2130969507};
   public static final int[] gm3T28ZPornk = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
         16843559, 16843560, 16843770, 16843840, 2130968967, 2130969135, 2130969472, 2130969474, 2130969850,
         2130969852, 2130969854};
   /**
    * 21 entries. It matches IH2ZHY1NLsRvAbOV for positions 0 to 15, but position 16 holds
    * 2130969876 here and 2130969875 there, and every following slot is offset by one ID.
    */
   public static final int[] FeCxeQdjfFrDTCBgCfFD = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
         16843770, 16843840, 2130968967, 2130969135, 2130969472, 2130969474, 2130969852, 2130969854, 2130969876,
         2130969877, 2130969878, 2130969879, 2130969880};
   public static final int[] ooDmrI8W1K = new int[]{2130968967, 2130969005, 2130969135, 2130969222, 2130969474, 2130969516, 2130969518,
         2130969519, 2130969520, 2130969521, 2130969614, 2130969852};
   /**
    * 21 entries. Its tail is 2130969875 to 2130969879, one lower at each position than the tail of
    * FeCxeQdjfFrDTCBgCfFD.
    */
   public static final int[] IH2ZHY1NLsRvAbOV = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
         16843770, 16843840, 2130968967, 2130969135, 2130969472, 2130969474, 2130969852, 2130969854, 2130969875,
         2130969876, 2130969877, 2130969878, 2130969879};
   /**
    * 13 entries, all upper range, with positions 0 to 12.
    */
   public static final int[] iaW5LfrLHuA = new int[]{2130969135, 2130969474, 2130969475, 2130969476, 2130969491, 2130969493, 2130969494,
         2130969856, 2130969857, 2130969858, 2130969869, 2130969870, 2130969871};
   /**
    * 76 entries, positions 0 to 75. It opens with nine lower-range IDs, so its first upper-range
    * ID, 2130968713, is at position 9.
    */
   public static final int[] Fb7vih9Wdq = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
         2130968713, 2130968714, 2130968715, 2130968787, 2130968924, 2130968925, 2130969139, 2130969240,
         2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
         2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
         2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
         2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
         2130969273, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
         2130969282, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290,
         2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969298, 2130969303, 2130969405,
         2130969409, 2130969421, 2130969425};
   /**
    * 9 entries. Five lower-range IDs occupy positions 0 to 4 and four upper-range IDs occupy 5 to
    * 8.
    */
   public static final int[] pYqwxBtADckRIOdz7 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968994, 2130968999,
         2130969416, 2130969599};
   public static final int[] obt9x4lka0FOdBarWNv6B = new int[]{16842931, 16842996, 16842997, 16843137};
   public static final int[] YE1CppP15XRuOLZcEE2bgSZTJb5T = new int[]{2130969180, 2130969184};
   public static final int[] Xkt8eV7yYEOphr4d = new int[]{16843436, 16843437};
   public static final int[] CoX0CMY8nRsa = new int[]{2130968688, 2130968689, 2130968690, 2130968691};
   public static final int[] OjqKlHidcevrE5fFGK = new int[]{2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361};
   public static final int[] fZu5UWjZTAo1I = new int[]{16843296, 16843916, 2130969607, 2130969608, 2130969609, 2130969610};
   /**
    * 22 entries, positions 0 to 21, with six lower-range IDs before the upper-range ones.
    */
   public static final int[] USx6FJeL2xPG7H3vFgSu0Cuc = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968695,
         2130968696, 2130968953, 2130969025, 2130969162, 2130969164, 2130969165, 2130969166, 2130969168,
         2130969169, 2130969563, 2130969583, 2130969591, 2130969665, 2130969666, 2130969825};
   public static final int[] fKerIWecS78FfkcyXdHHoVnqSsP = new int[]{16842766, 2130968792, 2130969580, 2130969613};
   /**
    * 10 entries. The single lower-range ID 16843277 is at 0, and the last three upper-range IDs,
    * 2130969895 to 2130969897, are at 7 to 9.
    */
   public static final int[] f7KOB4ajG0GJU = new int[]{16843277, 2130968978, 2130968979, 2130968980, 2130968981, 2130969487, 2130969548,
         2130969895, 2130969896, 2130969897};
   public static final int[] FlyeCCmlHUolzq6h6cCJeC4UO = new int[]{16843191, 16843192, 16843193, 16843194, 2130969195, 2130969207,
         2130969208, 2130969215, 2130969216, 2130969220};
   /**
    * 13 entries, starting with 16843237 at 0.
    */
   public static final int[] lNHcjnAD3N2kSt2c1PQ = new int[]{16843237, 2130968771, 2130968794, 2130968796, 2130968797, 2130968798,
         2130968799, 2130969563, 2130969583, 2130969591, 2130969656, 2130969665, 2130969666};
   /**
    * 11 entries. Positions 0 and 1 hold the same two IDs as positions 0 and 1 of
    * HQPLbSS6tBFVML2TGXVh, but the arrays diverge from position 2.
    */
   public static final int[] llYWmGDIFCp8L01UPlGOwCTbKW = new int[]{16843015, 2130968756, 2130968758, 2130968760, 2130968761, 2130968766,
         2130968786, 2130968801, 2130969042, 2130969049, 2130969863};
   public static final int[] G3QYKrWIyySm7YE8FnoVxGX = new int[]{2130969657, 2130969658};
   public static final int[] TbJrZrU06EbdPUm = new int[]{2130968995, 2130968997, 2130968998, 2130969000, 2130969230};
   public static final int[] v6QXBlNTVGVd3ze = new int[]{2130968766, 2130969863};
   public static final int[] i0XfvII8dYctpDJ9ZZMTRdr7KD2c = new int[]{2130969583, 2130969591};
   public static final int[] xwqgH8zaVbb = new int[]{2130969789, 2130969790, 2130969791, 2130969843, 2130969844, 2130969845};
   /**
    * 3 entries. The last two IDs match those of iJIwdH96BeLnquHkRwLk4bXR on the next line, but the
    * first differs, so only slots 1 and 2 read the same attributes in both.
    */
   public static final int[] ncox5OvnCQi4d2Yd = new int[]{16843958, 16844159, 2130969308};
   public static final int[] iJIwdH96BeLnquHkRwLk4bXR = new int[]{16842804, 16844159, 2130969308};
   public static final int[] IDMLSWwO4nudcSirm = new int[]{2130968835, 2130969223};
   public static final int[] wm6eKuT4bOHK68BhfMbBNFSCoiAD = new int[]{2130969327, 2130969329, 2130969481, 2130969674, 2130969811};
   public static final int[] UFEPs4jE2xsvEvs55sCrVL8C = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
   /**
    * 23 entries: thirteen lower-range IDs at positions 0 to 12, followed by ten upper-range IDs at
    * 13 to 22.
    */
   public static final int[] aXxwlX3kK5elNzTP4LtqK = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
         16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613,
         2130968664, 2130968928, 2130969168, 2130969169, 2130969489, 2130969597, 2130969833};
   /**
    * 9 entries: seven lower-range IDs, then 2130969537 at 7 and 2130969667 at 8.
    */
   public static final int[] Q7e7n4CQamL2I = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969537,
         2130969667};
   public static final int[] F6H7OQpVxOJUc02HFUjFSScvj1WJz = new int[]{2130969426, 2130969427, 2130969428, 2130969429, 2130969430,
         2130969431};
   public static final int[] kXfAc7AsgG2i = new int[]{2130968666, 2130968669, 2130969005, 2130969471, 2130969473, 2130969516, 2130969541,
         2130969542, 2130969543, 2130969852};
   public static final int[] CCGnfsHbIAbsfuR4L6AI = new int[]{2130969492, 2130969495};
   public static final int[] bEBO1yq0GzAG8nILmXpekgmCx = new int[]{2130968672, 2130968966, 2130969232, 2130969432, 2130969472, 2130969601};
   public static final int[] lZPY9gR4Juey0nyJXlWe6exffLAO = new int[]{2130968982, 2130969233};
   public static final int[] clbIfLe4npgICUT89cD60 = new int[]{2130969716, 2130969717, 2130969718};
   public static final int[] fkv1nl6YnhKPTju2WUmpQu7G = new int[]{16843093, 16843097, 16843173, 2130969352, 2130969583};
   /**
    * 14 entries, all upper range, with indices 0 to 13.
    */
   public static final int[] mWYpAibgMMw = new int[]{2130968695, 2130969025, 2130969193, 2130969194, 2130969199, 2130969200, 2130969204,
         2130969205, 2130969206, 2130969218, 2130969219, 2130969220, 2130969228, 2130969417};
   public static final int[] V6zcEp02ZF2sj8yI3FQZPGAdRNt = new int[]{2130969142, 2130969202, 2130969419, 2130969501, 2130969507};
   /**
    * 35 entries, positions 0 to 34. Four lower-range IDs precede 2130968734 at position 4.
    */
   public static final int[] GLtL6XsWttqfqiEO = new int[]{16842931, 16842964, 16842973, 16843039, 2130968734, 2130968997, 2130968998,
         2130969016, 2130969025, 2130969142, 2130969194, 2130969196, 2130969198, 2130969199, 2130969200,
         2130969201, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
         2130969213, 2130969217, 2130969220, 2130969221, 2130969417, 2130969583, 2130969591, 2130969668,
         2130969669, 2130969670, 2130969671, 2130969834};
   public static final int[] Ti83yPchSYY3f = new int[]{2130968832, 2130969715};
   /**
    * 19 entries, all upper range, with indices 0 to 18.
    */
   public static final int[] ArkADxht24Mk0A5cjRMY = new int[]{2130968677, 2130969002, 2130969003, 2130969004, 2130969307, 2130969401,
         2130969408, 2130969477, 2130969485, 2130969497, 2130969564, 2130969625, 2130969626, 2130969627,
         2130969628, 2130969629, 2130969835, 2130969836, 2130969837};
   public static final int[] Nd2i5JfetQRIqFEjmjoh2BK = new int[]{16843126, 16843465, 2130969498};
   public static final int[] DVYl6SBWOXB6G2y6mJOu4jb = new int[]{2130969653};
   public static final int[] lS0Fs8XTBPeIs44l3MgjCdc4zlns = new int[]{16842972, 16843551, 2130969274, 2130969472, 2130969872};
   public static final int[] eBitmIkcwQ = new int[]{2130969384};
   public static final int[] vBnqmaUfU5BkVMRetVWoBOD3wqqUz = new int[]{2130969423, 2130969864};
   public static final int[] oJdYr1ricNMKGIMaj = new int[]{2130969500, 2130969506};
   /**
    * 12 entries. Three lower-range IDs are at 0 to 2, and 2130969080 opens the upper range at
    * position 3.
    */
   public static final int[] p5wpKmblwfOGjuUIeaJi8q8Lg = new int[]{16842948, 16842987, 16842993, 2130969080, 2130969081, 2130969082,
         2130969083, 2130969084, 2130969234, 2130969562, 2130969619, 2130969644};
   public static final int[] gFwggnWRoUx4Umlt2PS8O5W9BsM = new int[]{2130969188};
   public static final int[] TwlDvouSenukvYpQw3yb4YQxm9 = new int[]{2130968723};
   public static final int[] D8WVOYA9MjG = new int[]{16842804, 16843087, 16843088, 2130968983, 2130968985, 2130969025, 2130969133,
         2130969150, 2130969481, 2130969665, 2130969666, 2130969809};
   /**
    * 27 entries, positions 0 to 26. Seven lower-range IDs come first, so 2130968667 is at position
    * 7.
    */
   public static final int[] rPGb8eheY8S6fIK = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968667,
         2130968668, 2130968679, 2130968837, 2130968918, 2130968984, 2130969138, 2130969142, 2130969150,
         2130969170, 2130969231, 2130969544, 2130969545, 2130969573, 2130969574, 2130969575, 2130969672,
         2130969681, 2130969862, 2130969873};
   public static final int[] AZ3N5KQKanMHoovp = new int[]{2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968954, 2130968955,
         2130968956, 2130968957, 2130968958};
   /**
    * 11 entries. The first seven are the run 2130968935 to 2130968941; four more follow.
    */
   public static final int[] xcYL14qrIxv = new int[]{2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941,
         2130969583, 2130969591, 2130969665, 2130969666};
   public static final int[] yynHsvgDxxLR6Dpma54w = new int[]{16843039, 16843040, 16843840, 2130968695, 2130968718, 2130968946, 2130969583,
         2130969591};
   /**
    * 25 entries, positions 0 to 24, with five lower-range IDs at the front.
    */
   public static final int[] OqhLZoLO8hoRroY37 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969140, 2130969141,
         2130969226, 2130969227, 2130969424, 2130969787, 2130969788, 2130969792, 2130969793, 2130969794,
         2130969798, 2130969799, 2130969800, 2130969804, 2130969805, 2130969806, 2130969839, 2130969840,
         2130969841, 2130969846};
   public static final int[] oK9TYbYvEmh = new int[]{2130969616, 2130969617, 2130969618};
   public static final int[] fB5LRs2AsDb1kmsud7aWI2 = new int[]{16843039, 2130968612, 2130968670, 2130968692, 2130968695, 2130968696,
         2130969025, 2130969402, 2130969583, 2130969591};
   public static final int[] yEuW9aJ8WkZYnChtrAnHo2nRFm8V = new int[]{16842930, 16843126, 16843131, 16843362, 2130969531};
   public static final int[] eT6Wgqk6Jc4cfnYblha = new int[]{16842960, 2130968926};
   /**
    * Same contents as jc8l0smlNUzxxRCsof, held in a separate array object.
    */
   public static final int[] tUjJ4fZDjdSjxBquTsp8nSY5Wx = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
   /**
    * Single entry 16843161. The same ID is the first entry of xeEfq3s7FNnbSx1lNnpT and the second
    * entry of qLeQEGY8ck2p9JYLetd, so its slot is 0, 0 and 1 respectively.
    */
   public static final int[] HoAUxiXnaHPAmEJNFHoySBlz = new int[]{16843161};
   public static final int[] P3Ic29fIWuzVRJiljfRi346d = new int[]{2130968986};
   /**
    * 14 entries. Three lower-range IDs come before eleven upper-range IDs.
    */
   public static final int[] VBnFbapkAfGbucBc3GU0zhi2dcv = new int[]{16843044, 16843045, 16843074, 2130969602, 2130969624, 2130969682,
         2130969683, 2130969685, 2130969795, 2130969796, 2130969797, 2130969838, 2130969848, 2130969849};
   public static final int[] WqLdlvX84oFnsJNx6D0 = new int[]{2130969863};
   public static final int[] Vz9rlJyWWD = new int[]{16842754, 16842994, 16843087};
   /**
    * 27 entries that are not fully consecutive: 2130969708 and 2130969711 are absent. So
    * 2130969709 is at position 22, not 23, and positions cannot be found by subtracting the first
    * ID.
    */
   public static final int[] JypTEfRgSUsgh1 = new int[]{2130969686, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692,
         2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700,
         2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969709,
         2130969710, 2130969712, 2130969713, 2130969714};
   /**
    * 16 entries. Twelve lower-range IDs come first, so 2130969121 is at position 12.
    */
   public static final int[] xJhLCdkq55bEq74CQrqFox = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
         16843106, 16843107, 16843108, 16843692, 16844165, 2130969121, 2130969130, 2130969720, 2130969775};
   public static final int[] Fds8knXTj07x = new int[]{2130969770};
   /**
    * Exactly 72 entries, so slots run 0 to 71. The largest index constant in the class, 71, is the
    * last position that fits here.
    */
   public static final int[] pXgphIf5Qpwdsq1KZL = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968739,
         2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747,
         2130968748, 2130968749, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964,
         2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038,
         2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969050, 2130969051,
         2130969054, 2130969144, 2130969145, 2130969146, 2130969147, 2130969153, 2130969154, 2130969155,
         2130969156, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969524, 2130969525,
         2130969526, 2130969534, 2130969535, 2130969536, 2130969583, 2130969591, 2130969646, 2130969647,
         2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969678, 2130969679, 2130969680};
   public static final int[] qygerTXz79bSBOXaUZ8o = new int[]{16842804, 2130969039, 2130969040};
   /**
    * 30 entries, positions 0 to 29, opening with two lower-range IDs.
    */
   public static final int[] PfYvNkePMCni2 = new int[]{16842927, 16843072, 2130968757, 2130968845, 2130968846, 2130968929, 2130968930,
         2130968931, 2130968932, 2130968933, 2130968934, 2130969326, 2130969328, 2130969403, 2130969417,
         2130969479, 2130969480, 2130969531, 2130969673, 2130969675, 2130969676, 2130969810, 2130969814,
         2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969821, 2130969822};
   /**
    * 8 entries. Seven lower-range IDs are at 0 to 6 and the only upper-range ID, 2130968695, is at
    * 7.
    */
   public static final int[] UbYCNCRquqZj = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968695};
   /**
    * 12 entries. Eleven lower-range IDs come first and 2130969850 is last at position 11.
    */
   public static final int[] GPtHVh9nAnfpEZ7TwNdrrHNfg = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
         16843559, 16843560, 16843770, 16843840, 2130969850};
   /**
    * 11 entries, with 16842960 at position 0 and ten upper-range IDs after it.
    */
   public static final int[] KegcbkRBpmQTXG80f = new int[]{16842960, 2130968685, 2130968922, 2130968923, 2130969020, 2130969233, 2130969469,
         2130969516, 2130969645, 2130969851, 2130969853};
   public static final int[] l6qSdlRKzBSGPKFIUf4IT = new int[]{2130968926, 2130969557, 2130969558, 2130969559, 2130969560};
   public static final int[] LSkh1Yz6XKfj = new int[]{16842752, 16842970, 2130969502, 2130969505, 2130969785};
   public static final int[] DIef3OiKVWJeeHFf = new int[]{16842964, 2130968695, 2130968696};
   /**
    * Single entry, so 0 is its only valid index.
    */
   public static final int[] uRJnVkvKTSgCdgDoGIs9WrNJ = new int[]{16842948};
   /**
    * 3 lower-range entries, with indices 0 to 2.
    */
   public static final int[] Qx2vohebY4lRL9igOxUByf6 = new int[]{16842960, 16842994, 16842995};

   /**
    * Declaring this constructor removes the implicit public one, and making it private means only
    * code inside this class could create an instance.
    */
   private R$styleable() {}
}
