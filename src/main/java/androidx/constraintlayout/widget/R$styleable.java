/*
 * Holds fixed integer data and nothing else: 391 named int constants whose values run from 0 to
 * 123, and 79 int arrays that a static initializer fills once. No method reads or changes any of
 * it. The only work happens when the class is initialized, and the initializer builds the arrays
 * in the same order as their field declarations. The constants are compile-time constants, so any
 * class that uses one gets the literal value copied into its own class file. Such a use does not
 * trigger this class's initialization, but the first read of any array field does.
 */
package androidx.constraintlayout.widget;

/**
 * Final, and its only constructor is private, so it can be neither subclassed nor instantiated
 * from outside. Every member is static and is reached through the class name.
 */
public final class R$styleable {
    /**
     * Each int here is static final and initialized from a literal, which makes it a constant
     * variable. The Java compiler inlines the value at each use, so changing a number here has no
     * effect on callers already compiled until they are rebuilt as well.
     */
    public static final int A9gPp48syn3Q7qHt1wd = 33;
    public static final int ABQh4gq643JzPUeIH = 2;
    /**
     * Value 98 is also held by EC5S7IDZkV6 and rLdZnxUA6MxgDxzNrb. Values repeat freely across the
     * constants, so a number alone never identifies which constant it came from.
     */
    public static final int AXRnjGQillU8Xvq45 = 98;
    public static final int AZ3N5KQKanMHoovp = 4;
    public static final int AcSHrqgB5Mhj3GRGOQH5fHW = 107;
    public static final int AeYoqmvHBrI4Cki = 66;
    public static final int AfXia5E3Wen23aCVElN = 29;
    public static final int ArkADxht24Mk0A5cjRMY = 18;
    public static final int AwrpiU8DNPTQCci = 75;
    public static final int B7A8NLYgg1dVIsZ4t11xxamkPPPxs = 88;
    public static final int BEMOrwI8GhLj = 24;
    public static final int BLLMIW100O0XmN = 1;
    public static final int BUw2c6rFyvESriZk8QmtFgjFV = 105;
    /**
     * One of eleven constants whose value is 0. Others include D4SZxsFThux4FCbjeSVnQtn2v,
     * GK7bkfI87xDTO2Q2NV5JDqSnO6TZ, SG19v82n8kN8CHQ0oa and yzpXljNLKYnvLmSURpbwyIIa.
     */
    public static final int C2TpoZkU4SmRmTV2DSq2xB3kV = 0;
    public static final int CCGnfsHbIAbsfuR4L6AI = 80;
    public static final int CCJImQCvKTJf0AcJHt = 112;
    public static final int CFSbPgmoL4tROSZd9kpU = 57;
    public static final int CHWif8VZAwFVIea3YPznlyAEo = 85;
    public static final int CRc8eeDB7Pm9QKyv68PYaPfh7X = 56;
    public static final int CeSLp0npi5QqkmvLa36VMBmEzXYcC = 106;
    public static final int Ci5dkh8lFQBlL94eKU3LDBSglx = 119;
    public static final int ClQHZxvpqjqpZFtwJ3GBnUrRGKyM6 = 6;
    public static final int CoX0CMY8nRsa = 71;
    public static final int D4SZxsFThux4FCbjeSVnQtn2v = 0;
    public static final int D8WVOYA9MjG = 2;
    public static final int DIef3OiKVWJeeHFf = 5;
    public static final int DT5tMsJAREzsoF3Tpjqrc2xd7 = 15;
    public static final int DVYl6SBWOXB6G2y6mJOu4jb = 20;
    public static final int DXY43wb1eZN4YKsOCxWF = 44;
    /**
     * Value 122, the second largest here. It is one past the last position, 121, of the
     * 122-element array assigned to ExVXUbwHQPDaXGCbAiSl. It still falls inside the 124-element
     * and 127-element arrays.
     */
    public static final int DbECxq3rQkYn = 122;
    public static final int DmJU23l78v8hsv0 = 19;
    public static final int EC5S7IDZkV6 = 98;
    public static final int EEgZz5NJk80ncoGUkotSC7W4 = 55;
    public static final int EQv1KaifCakUr = 54;
    public static final int EYhrvwn8UhR4uvWfw = 35;
    public static final int ElI4oWVt3TbYoRlyQjyaBbkCe = 81;
    public static final int F5cAZKqhND9Ym3HKbCrDH = 104;
    public static final int F6H7OQpVxOJUc02HFUjFSScvj1WJz = 78;
    public static final int FKNWQoYYfdhE = 8;
    public static final int FWJEPzskUhW8Wm = 28;
    public static final int Fb7vih9Wdq = 66;
    public static final int Fds8knXTj07x = 38;
    public static final int FeCxeQdjfFrDTCBgCfFD = 62;
    public static final int Fpu5m7a3WfWaPfbhOZZtHLq = 33;
    public static final int G3QYKrWIyySm7YE8FnoVxGX = 24;
    public static final int G5vyCBYYW51ixhI = 1;
    public static final int G676SXY3lNtldMsbo05H = 7;
    public static final int G9PvesjqOy = 67;
    public static final int GK7bkfI87xDTO2Q2NV5JDqSnO6TZ = 0;
    public static final int GKUsgnHiUh = 47;
    public static final int GLtL6XsWttqfqiEO = 16;
    public static final int GPtHVh9nAnfpEZ7TwNdrrHNfg = 1;
    public static final int GfVT9z6J6muKeixlAK4oACSiiSgG6 = 4;
    public static final int Gs5ly1sm1Pi3l5ILKcMIB = 25;
    public static final int HQPLbSS6tBFVML2TGXVh = 25;
    public static final int HWyiw4HnEDJhkpOIDAANF = 39;
    /**
     * Value 121, the last valid position of the 122-element array assigned to
     * ExVXUbwHQPDaXGCbAiSl.
     */
    public static final int HZqwrdsq23ZL = 121;
    public static final int Hkv9yapp2HZk3p = 79;
    public static final int HnuKb45vlSgZNFSWk = 3;
    public static final int HoAUxiXnaHPAmEJNFHoySBlz = 12;
    public static final int HpD6hg5q6ihqxQQw0Ttd = 113;
    public static final int HrZjDENYlveU = 7;
    public static final int I0JZou04nEt0mlkZDNXgKQb6 = 94;
    public static final int I9kRTKeuB6wztnwo6E7iGvqjXKxc3 = 19;
    public static final int IDMLSWwO4nudcSirm = 68;
    public static final int IH2ZHY1NLsRvAbOV = 64;
    public static final int ILsdCAR1SY4oYWceicenRK9OAf = 64;
    public static final int IWzLCa90insW6Z = 49;
    public static final int IeJ9SZxQAFDnuZyHl = 6;
    public static final int IhMWKKndBryO0G3QcrIX8 = 108;
    public static final int J26kuapJPX3ew9d4KBF = 15;
    public static final int JCwFvAbOgyPpt = 26;
    public static final int JELmPoeaFt = 36;
    public static final int JSI52P4ivd45vsDHNChY58maE5JVm = 22;
    public static final int JXCl9ANdcHDPHwE = 61;
    public static final int JeNt8QcDJrcA289MAWrrCvvb = 26;
    public static final int JpfS8L5yoo9NkHGYCP = 95;
    public static final int Jpy26Ds9Nox1v2hpJYSawmvWAe91u = 14;
    public static final int JrA19P4P6LByZg8OdFpTTMl1ffEw = 1;
    public static final int JypTEfRgSUsgh1 = 18;
    public static final int KU2ouJrajkeaYliATKtbLnYdLM23 = 6;
    public static final int KVdWVoPZd4kVysn2s5baf72g6pLwR = 9;
    public static final int KZGWDEzKpQz = 54;
    /**
     * Value 2 is shared by eight constants, among them ABQh4gq643JzPUeIH, D8WVOYA9MjG,
     * Uimg0SP9ujJZu8gtWInj8HV8MQ and m7o4KUUMfdGyhimXs4Hm9q1GK.
     */
    public static final int KegcbkRBpmQTXG80f = 2;
    public static final int KjiUbQ8HA9QkxFvDBt5W = 26;
    public static final int KxBpxmRQbnF3IsB5s = 83;
    public static final int L3UqqciYPFySGW5 = 16;
    public static final int LSkh1Yz6XKfj = 4;
    public static final int LU9Jga0F6aoNI0KKsdwKDGVotcsm6 = 60;
    public static final int Ld94tTve6Y4oFkg = 92;
    public static final int Li5gY03Old = 89;
    public static final int Lj086Ej6cS68cRQc5 = 13;
    public static final int LrZ5eA8Rx2PmjcguBQl = 42;
    public static final int Ls6C1vWAyELJs2PVvFI5Hn2WqXI = 1;
    public static final int LwnA9xgO5S3ZHb5XeIA4M = 30;
    public static final int LxbryezvQLM4QezUqJLLu = 4;
    public static final int MFOoxKaQdD0tPCYcCN = 87;
    public static final int MMYok6B2u1DVg = 53;
    public static final int MN8XUhtaNPvdZziUWkv = 105;
    public static final int NMMPWIZjIKZHgX = 16;
    public static final int NMpA9iRdPFAJ65OLlRhFl0oDS = 52;
    public static final int NRJTtXJtjS = 59;
    public static final int Nd2i5JfetQRIqFEjmjoh2BK = 19;
    public static final int Nnt5xa3RuKZOgxg = 1;
    public static final int NrPacbRot2dpuykOX4mKhtH94Iwh = 86;
    public static final int NufnL0uF1BnFylAoW0oeZPL = 6;
    public static final int NvoPfpCuplI63bAH1wnmY = 91;
    public static final int O15CeQOedW6IrUTfw = 54;
    public static final int O3S2DMxwjp963JX4 = 29;
    public static final int OIL6memqYjHVHEmHy = 6;
    public static final int OPWexkVIMzlHdc5OnVt = 100;
    public static final int ORTGXmWgpbWLesGaS4kd = 102;
    public static final int OhOxz5QaBRNBiI3vZy7 = 3;
    public static final int OjqKlHidcevrE5fFGK = 72;
    public static final int OodQtLyemvj9eNl95GhZXz = 49;
    public static final int OwWEhQ33Vw3Rj6RoBOhng4GC = 81;
    public static final int P2XTddmxfmt2zZmDG83LNj = 70;
    public static final int P3Ic29fIWuzVRJiljfRi346d = 13;
    public static final int P9MJhnjsMgK2Zz = 77;
    public static final int PJtKzQiqwqtJtH = 22;
    public static final int PoDJHM7cGNS1X1hva = 93;
    public static final int Ps7b86ltj9CJdtPlgAymF1 = 4;
    public static final int PxaRkxKpZ45t = 89;
    public static final int Q5KhAyw3c8NE = 28;
    public static final int Q7e7n4CQamL2I = 77;
    public static final int QTAZdMwSH1tLMGK2fZ = 54;
    public static final int QfZB0oPEEuILGilFGcAUY06 = 97;
    public static final int QpQp2HtlGszWsPWgkBejKVIVZlwII = 66;
    public static final int QsGZWmp4LUXj = 43;
    public static final int Qx2vohebY4lRL9igOxUByf6 = 7;
    public static final int R3BpxtWkCC7SC7HZGefU9P5 = 50;
    public static final int R6fg9Y7Ohm = 18;
    public static final int R9Uov6YgorF47j9P1TMq2YH = 83;
    public static final int RMYpBhDCQp = 78;
    public static final int RQLZorIFZMB5 = 45;
    public static final int RpQCfP8xMlTn06oIh = 7;
    public static final int SG19v82n8kN8CHQ0oa = 0;
    public static final int SLyPNG2KDGGbkK1J8ciYQsixxPkd = 58;
    public static final int Sh98ROSv9kRXLz2lq31Zr41vrFM = 96;
    public static final int T1xbx0w479v87reIwbip = 61;
    public static final int TbJrZrU06EbdPUm = 25;
    public static final int Ti83yPchSYY3f = 17;
    public static final int TrnosKWB11B3zfvM = 97;
    public static final int TwlDvouSenukvYpQw3yb4YQxm9 = 0;
    public static final int UFEPs4jE2xsvEvs55sCrVL8C = 75;
    public static final int URqhRFfWxXwP3y6aIxu3 = 73;
    public static final int USx6FJeL2xPG7H3vFgSu0Cuc = 80;
    public static final int UUMn4SwHP7s5X8pE3QOuyJFd2S = 100;
    /**
     * Another constant with value 0. Position 0 is the only position that every non-empty array
     * below has, including the seven single-entry ones.
     */
    public static final int UbYCNCRquqZj = 0;
    public static final int UdwWAtj8H0 = 99;
    public static final int Ueorhg12OqIShGy0KNwwD8QOXOkh = 0;
    public static final int Uf0nhbjZKRu8NesJZxeGIsTgFUM5 = 34;
    public static final int UglxnfAS9tx6pmtEw = 95;
    public static final int Uimg0SP9ujJZu8gtWInj8HV8MQ = 2;
    public static final int UrgBZo89QR08XVmzxkPeNRvCWJl3x = 64;
    public static final int V0Rrqbw3pZ8OwGd2qL5IqNfXvcac = 1;
    public static final int V6zcEp02ZF2sj8yI3FQZPGAdRNt = 15;
    public static final int VBnFbapkAfGbucBc3GU0zhi2dcv = 15;
    public static final int VkIJosCI35P7SVgTToDDunPBqZ = 20;
    public static final int Vz9rlJyWWD = 17;
    public static final int WLwG8xSM3mNPZMxaLoF = 48;
    public static final int WTahtfV3Mh7 = 91;
    public static final int WaoZNzmUbSfLo = 41;
    public static final int Wm09jCzIfmBHUe0 = 71;
    public static final int WqLdlvX84oFnsJNx6D0 = 16;
    public static final int WuSPFEP70y3 = 66;
    public static final int XJ74jwKSJql5L8ztJlXFpQ4 = 5;
    public static final int XLSQTJNlbXHFcObT7YZToYB84o = 82;
    public static final int XT1AOuVqN0yfw5Ahz0SXS5OIw = 20;
    public static final int XckO62EXUo7jPf6iqiVLRzF2Vy = 51;
    public static final int Xkt8eV7yYEOphr4d = 70;
    public static final int XnjKQwCw3pWVmfRdUqXBFxQZ = 25;
    public static final int Xq3XKgt8uPxK = 90;
    public static final int Y2eBnMrE8V5g19tMwChtQEpHdU = 46;
    public static final int YE1CppP15XRuOLZcEE2bgSZTJb5T = 69;
    public static final int YcKcZzkyc4830IQPtHTSUHtrS74s = 47;
    public static final int YgZ551e5bKlNGg1dOg = 51;
    public static final int YizYY1TFzE77asljXCbUe1ZT2Wqi = 14;
    public static final int Yj8133EAIMjBbJgalhoJWc = 74;
    public static final int YnMZvDRLQXCn35Bz6nh3UEBZw = 100;
    public static final int YnpiWPEcWdYckRGJh9Qah = 103;
    public static final int YnxjroO9xfGGc7tKrHw1 = 67;
    public static final int Yslq40XaZX = 52;
    public static final int YyIgbzzVqz2t4cF6E8b0 = 58;
    public static final int Z607f8wF6iTYX = 57;
    public static final int Z89mP2hg1h6LN8G7CGz519X2b3rVf = 104;
    public static final int ZQU2ralAFy = 32;
    public static final int ZT5x5n6DkkjUUxNxh = 110;
    public static final int ZZcEjO19HNj2l6pSEh = 74;
    public static final int Zhh8LDvTk7dfqXWdcMYEed8GVr = 99;
    public static final int ZqIPFyz82Y = 0;
    public static final int Zwkez4WFbHm2ucAy6G62O = 10;
    public static final int a4WrEHU6W1SHxLJYgxH2i4yYi = 3;
    public static final int a5CpKhmFU0r8KeVBRWD8 = 33;
    public static final int aAXfjyKnOTJjoXBKxXuBDG1X = 6;
    public static final int aXxwlX3kK5elNzTP4LtqK = 76;
    public static final int aaLUt4Dl79ZEZs = 3;
    public static final int aeIKgXT8tIVDWlOCr8kq = 68;
    public static final int aspjuySABy8wDtstWSSq5sEaf = 96;
    public static final int axQKenpQCi = 69;
    public static final int b5KF97CMiV4Y4mT9G5YQJelwI = 35;
    public static final int bEBO1yq0GzAG8nILmXpekgmCx = 81;
    public static final int bIPidqqsVN4hGqE = 107;
    public static final int bTt4aFAyLOHSYd = 109;
    public static final int bd9adgaGZWvYtQnlxaoIu1spM4KW = 32;
    public static final int bfOdLOMxndGC3ejRNIkJph7rCxsz7 = 0;
    public static final int c5nawQFo5dVjsoogKkWOThTT = 50;
    public static final int cKMxw7pg8WDJqwywN8k3ZkYke7g = 79;
    public static final int cUXyHzklMvZ = 34;
    public static final int cchEamkqjNtwuM655k = 17;
    public static final int ceF6uTQlyofmksF = 109;
    public static final int clbIfLe4npgICUT89cD60 = 83;
    public static final int cpNxr6MYPaSAoju1te6F9 = 59;
    public static final int cqZO8ZqMJDTFjEzNla2Dllm2Y6FEq = 2;
    public static final int dDjWRlbXjvkxMNpBQcCT = 2;
    public static final int dOejKnODiI6NN4zp7 = 84;
    public static final int dvnEmV4Npkim4xzmp2vOY8uwJQPL = 17;
    public static final int eBitmIkcwQ = 22;
    public static final int eLIQHn0Lm8M22s2XwpfeCQPGKi1R = 65;
    public static final int eT6Wgqk6Jc4cfnYblha = 10;
    public static final int eVuczhNOcfzFYV = 17;
    public static final int eYZ2pMwOyPNSo = 3;
    public static final int eZ0JFzFo8f = 96;
    public static final int easp4vGRcdQCv = 63;
    public static final int elSj3jLHxY9KI1EvezqW = 0;
    public static final int f2tJZN33iGf = 89;
    public static final int f7KOB4ajG0GJU = 106;
    public static final int f8G9LZHk26sqeiaUc9i5nK = 8;
    public static final int fI1yX2fleY3HhstM = 85;
    public static final int fKerIWecS78FfkcyXdHHoVnqSsP = 101;
    public static final int fZu5UWjZTAo1I = 73;
    public static final int fkv1nl6YnhKPTju2WUmpQu7G = 85;
    public static final int fscEwNI43J4vxxrSUANAFHAIq = 4;
    public static final int gQypptI9O0ialC3vxU7W = 71;
    public static final int gTergpY2evWo26 = 11;
    public static final int glL5bD2ue0sP9BKbpv4ZvAe = 42;
    public static final int gm3T28ZPornk = 61;
    public static final int gwILuMXgm70o = 75;
    public static final int h3bYyfcMsnzqjRjpa = 22;
    public static final int h6all8Okl3O4vt3S = 80;
    public static final int hcXc9jomSWmZIg8UqM9GXjCFtrETT = 55;
    public static final int hmOIF2cy92O3mQL = 111;
    public static final int hzEoUF6Vza7dzWymK = 29;
    public static final int hzwsJYdplUeU5d7q7xDy7c = 31;
    public static final int i0XfvII8dYctpDJ9ZZMTRdr7KD2c = 34;
    public static final int i285K38tTighuIuG8qg3jAVBvpiAw = 76;
    public static final int i5LoFhDzVDeMuqUkF0tvST54gmM = 2;
    public static final int iJIwdH96BeLnquHkRwLk4bXR = 64;
    public static final int iaW5LfrLHuA = 65;
    public static final int iktouz349deHzRLGs9CsyDG = 72;
    public static final int is4pJyCEjMMx = 106;
    public static final int iwDmPbjwrHHuTTrC = 120;
    public static final int izk3wd3C2sK6qv = 9;
    public static final int j4J6xHLBWfgy6mByxIFC6jW3wr9 = 87;
    public static final int j8TPENvfM8Dw7IkE = 53;
    public static final int jFRk9gg9oQXoQVpF = 8;
    public static final int jsddmOYu4C = 62;
    public static final int kAldMwYdNO = 71;
    public static final int kBmSfYv65iE = 90;
    public static final int kVrbyZ7EcFkB1 = 7;
    public static final int kXfAc7AsgG2i = 79;
    public static final int kYq2zlGhdGSuvgbAPDT = 30;
    public static final int kjBeca4tv40ge4gtcAQNmEeO = 21;
    public static final int kpiWeSEcVaC487t = 1;
    public static final int ksjt0ih2FyXlP4BSZpt5sqa8aqO = 102;
    public static final int l5mciTwtm0Fouw8LuV = 37;
    public static final int l6qSdlRKzBSGPKFIUf4IT = 3;
    public static final int lLVdNVASDtwBikVgDcgHF5DpiW = 1;
    public static final int lNHcjnAD3N2kSt2c1PQ = 8;
    public static final int lS0Fs8XTBPeIs44l3MgjCdc4zlns = 21;
    public static final int lZPY9gR4Juey0nyJXlWe6exffLAO = 82;
    public static final int lZp19EQYzfweJG = 45;
    public static final int leOx4L7clOvErJyNk6n = 18;
    public static final int lhyY0MNhTqa7ddDOY7G2 = 26;
    public static final int llYWmGDIFCp8L01UPlGOwCTbKW = 13;
    public static final int lnvtFnGgcNvD8WS3Bs0 = 15;
    public static final int m5IgMa0hvRoi7Wi6Zm36S = 67;
    public static final int m7o4KUUMfdGyhimXs4Hm9q1GK = 2;
    public static final int mMUp05Jci6Lzel = 3;
    public static final int mQzqDRr4mEgp9HD = 10;
    public static final int mWYpAibgMMw = 92;
    public static final int maLxSBVGC7FIc0cRBOx = 82;
    public static final int mgPbM0BsxBXIbgNwFWWpWFr9 = 65;
    public static final int mjytMApMGmyRuA5gl = 41;
    public static final int ml6KXWX0mloY7tN = 55;
    public static final int mp4jlHMDSz2pPu0 = 60;
    public static final int nHuSL7caXIGbNk9FkJl1EtJtZ = 56;
    public static final int nSDuOFAiWLmb5a3Nznl1PA = 23;
    public static final int nZ8wsuYPIDtvVyM8IysQ = 5;
    public static final int nbxlyGb1b9DXyi0yOZ60GLHUv = 4;
    public static final int ncox5OvnCQi4d2Yd = 57;
    public static final int nkFWkZcWPH = 8;
    public static final int nubvUkomEyBlmUNtQkw7 = 48;
    public static final int nwvVvTXArbq58YtARNkFvk1YFc9Iw = 70;
    public static final int nxTB6E9vMUuKU = 102;
    public static final int o98PgjSnst = 60;
    public static final int oIlX1cqjfYkI = 23;
    public static final int oJdYr1ricNMKGIMaj = 27;
    public static final int oRpuoCbbD9btZOXtSKaVvEQfExV5 = 39;
    public static final int oYNrpQLyf1y0vOPk93x13a2Hjfl = 18;
    public static final int obt9x4lka0FOdBarWNv6B = 68;
    public static final int ol1ckHkaefxNme = 116;
    public static final int omjWRxTxrvolj6 = 59;
    public static final int ooDmrI8W1K = 63;
    public static final int oz1VFV5MnqElXXQXM = 84;
    public static final int p5wpKmblwfOGjuUIeaJi8q8Lg = 28;
    public static final int p93wSxxOZVgXk4AlwzyE = 1;
    public static final int pKviHwO1h7zgUwSo76ue = 5;
    public static final int pXgphIf5Qpwdsq1KZL = 40;
    public static final int pYqwxBtADckRIOdz7 = 67;
    public static final int pwABpO0uzWdm = 113;
    public static final int qHz4v0twWbAMG3pVfOvG = 108;
    public static final int qJTxhyOREX0c = 28;
    public static final int qa2zhL5LabNw0BBZ = 58;
    public static final int qas6B0KJmMiG8m3MzY = 74;
    public static final int qcBAovqikn1US4kd6PNYsYfn = 56;
    public static final int qiPCMwQJ19nFVKNaXfAxX4W2 = 101;
    /**
     * The largest constant, 123. It equals the last valid position of the 124-element array
     * assigned to AwWeeHWfNfNi9h21IIPahgteMe and is below the length, 127, of the array assigned
     * to EBKLyQEUhEyu6dyT4Uf8uWmI17kIk.
     */
    public static final int qvSg3IwXLDVv = 123;
    public static final int rC0UnlBLnYtPM7Ktl6m9PYFRzHU = 72;
    public static final int rJoAOGPTJLQbtyvpJle60bOaIxAnK = 94;
    public static final int rLHEWAGBkUm = 30;
    public static final int rLdZnxUA6MxgDxzNrb = 98;
    public static final int rM6x0VziZphKZKOKnp6SLCqoM = 27;
    public static final int rPGb8eheY8S6fIK = 3;
    public static final int rPMdXGxh2SML = 101;
    public static final int reOJ47BrmishPIhBTi1UtN = 95;
    public static final int red6d0hLZeQiis = 114;
    public static final int riCfdPWV1gHQChQNmA06VDcaQBk = 94;
    public static final int ro9BWYNxkTVKCbyxuEGZG75jKrj = 4;
    public static final int rvgaYHD2iSWMARLcIQUEurrSJ = 14;
    public static final int s7m8qsMQdT3sSZD2hfsXSN3uWvn = 68;
    public static final int sEKNV9Xb9e7kGctByDcY5eiHPBK = 38;
    public static final int sJjUE53ADHPuDsYPorrYbnlzNhkq = 1;
    public static final int soWjWjAh7x5lZDAkLBGb = 23;
    public static final int spEawLXRrRT = 23;
    public static final int suUe89gA2NeXJRjySaN = 90;
    public static final int sxXmQISzlmVUZ3KMM = 117;
    public static final int t09ki8GuOln7mO = 31;
    public static final int tTBuu3KWLHIr = 69;
    public static final int tUjJ4fZDjdSjxBquTsp8nSY5Wx = 11;
    public static final int tXrpfDQWhF87Y7gR = 62;
    public static final int uDz9814RNSX14vv = 112;
    public static final int uNRHLu6lb6r = 77;
    public static final int uRJnVkvKTSgCdgDoGIs9WrNJ = 6;
    public static final int uf5CSIugI9twqLKyVJ2yvRkmbt = 22;
    public static final int uqc7loyfNJqrm715LdDLatmoff = 43;
    public static final int usDqhfl6fsFFoHgbPZx69 = 24;
    public static final int v59d70xpxE9YMWhRM = 88;
    public static final int v6QXBlNTVGVd3ze = 31;
    public static final int vBnqmaUfU5BkVMRetVWoBOD3wqqUz = 24;
    public static final int vUUgPlaHcTZwV5cy62sUZK4FQZR = 105;
    public static final int vXLWgbDD2YLZiVq9TusZ5PxnHD1hp = 46;
    public static final int vfpbpanUiHRpyrzy8z = 21;
    public static final int vs3zK3OgchHDodgXEC7q = 5;
    public static final int vuOoS7VutJ324 = 87;
    public static final int wBDz2yMTbXu0D1 = 55;
    public static final int wGN7itaWAnVh = 91;
    public static final int wMLlaKkjjiG8 = 76;
    public static final int wQcLOKRT9kesyBlGWLPu7ZKMs = 97;
    public static final int wXdAHBxk2yLCgr7v = 5;
    public static final int wb98aeW066XtMnFD = 44;
    public static final int wm6eKuT4bOHK68BhfMbBNFSCoiAD = 69;
    public static final int wptxWQqkzD7X6iTo = 118;
    public static final int x5Z4Wya9RPlDmJQObqVYLh = 65;
    public static final int x8mESh7cs6RC5bem0Zs = 40;
    public static final int xBPqHoXQvRd = 3;
    public static final int xJhLCdkq55bEq74CQrqFox = 19;
    public static final int xXKp3HjzgspzH6Jc6kcu = 32;
    public static final int xZkSlVcCfyiocLh1QFfiIkCKNdJ = 93;
    public static final int xisU5AyfkwxgvkksfV6bDjwt = 107;
    public static final int xjjWyrmlYMBnZcKCBOKLKn = 114;
    public static final int xkTwFbNip9i10YY = 78;
    public static final int xtwu6pRNXXTZyDUbZSS53mJ = 86;
    public static final int xuQmI3cxOvEo4UO5PqxtO2ue = 111;
    public static final int xwqgH8zaVbb = 56;
    public static final int y0WSFUZKq0f1H3IbHfxhwAMF = 9;
    public static final int yDONm9PsadWLTyAMK = 5;
    public static final int yEuW9aJ8WkZYnChtrAnHo2nRFm8V = 9;
    public static final int yFgtF6tgx71eMoJ7cY1Va = 19;
    public static final int yhMKNcPQ4EKyG3yg2aLb2o = 88;
    public static final int yjJ0t1kAIGazQV = 4;
    public static final int yjZQ4XDdtrPQNj7Vl7mHzQluCi = 16;
    public static final int yrybVt0GHJpJ = 92;
    public static final int yukvsYykHQP = 104;
    public static final int yzpXljNLKYnvLmSURpbwyIIa = 0;
    public static final int z1DsPjG2yZUEGXu4auwhyj9ou = 8;
    public static final int zAO5I4KvkaPTMxGvfml = 7;
    public static final int zBT4uJnwbXAZ5ng35CjVo0LclWV7 = 73;
    public static final int zD4UrXbzDoZOxZv3pg6 = 60;
    public static final int zHaXOl5GvU0BT45kjIBr = 27;
    /**
     * Last of the 391 constants. Nothing in this class links any constant to a particular array,
     * so any such pairing is not enforced by the compiler.
     */
    public static final int zN88pkyZ6pcP4OECq4Nttrlex3 = 103;
    /**
     * The array fields are blank finals. Each is declared without a value and must be assigned
     * exactly once in the static block below, which the compiler checks. After initialization the
     * field keeps that array reference for good.
     */
    public static final int[] J2RfKp5tsGcQb6gSnWRDvUVC3;
    public static final int[] PktJVXGrbVIBLRyfmbEuerZ;
    public static final int[] jYECgZgvzX;
    public static final int[] inmMGOc9byJZ7ljuBL0uh;
    public static final int[] PuMZtRJaWdoB5kpIHKC;
    public static final int[] qb9fUHnVBUrBH;
    public static final int[] YFJq4IoCKQkYkK;
    public static final int[] jc8l0smlNUzxxRCsof;
    public static final int[] qLeQEGY8ck2p9JYLetd;
    public static final int[] xeEfq3s7FNnbSx1lNnpT;
    public static final int[] WhoekDFpxCynnQWg;
    public static final int[] FgGaiMrlxqcyY51avBbRS;
    public static final int[] WK5J1G6a1xvwFgpLIGMkUQsceq2DX;
    public static final int[] ybHK6nqa4F;
    public static final int[] EBKLyQEUhEyu6dyT4Uf8uWmI17kIk;
    public static final int[] qbtz6vqJyUcpLNFNOlgUs7N;
    public static final int[] aWDhUGjzCzPzo8Lhv58PhxJFlO;
    public static final int[] zIJKnSY2liYYU;
    public static final int[] NHNOn7guNfeGlRz73Z;
    public static final int[] AwWeeHWfNfNi9h21IIPahgteMe;
    public static final int[] L11eE1QI7o4Pkf;
    public static final int[] FlyeCCmlHUolzq6h6cCJeC4UO;
    public static final int[] om5NuPlMeLjh7Q4dQEqwe7vCZbdt;
    public static final int[] LCnLW8mNooNRm9DEu4rsx;
    public static final int[] ExVXUbwHQPDaXGCbAiSl;
    public static final int[] gFwggnWRoUx4Umlt2PS8O5W9BsM;
    public static final int[] X3Geqrtult;
    public static final int[] juqYl4LNJbLMvU4f9QNj;
    public static final int[] eBhkbk1ph1FG;
    public static final int[] NAzRCjuQ63Ak;
    public static final int[] xcYL14qrIxv;
    public static final int[] yynHsvgDxxLR6Dpma54w;
    public static final int[] TTqkxqQ2Shz9;
    public static final int[] B46YlNKTUvKEICl52Cgmg;
    public static final int[] SinsGKAKvByJInXy;
    public static final int[] pmWlP0HlLfX6K;
    public static final int[] jSIuiNmuTgWwlv1fDpR2vTrX;
    public static final int[] OqhLZoLO8hoRroY37;
    public static final int[] oK9TYbYvEmh;
    public static final int[] fB5LRs2AsDb1kmsud7aWI2;
    public static final int[] veYDhvd0LAgUZbodaW;
    public static final int[] GtPWEPs05ggdhCH5z4qQdjKF;
    public static final int[] i8DDP9MYU51ORLfh0CF;
    public static final int[] KeHiivutQ5OZsynohiRC7z;
    public static final int[] kz5UTFImB74eKZ2q0jcuzeKZvu7DN;
    public static final int[] AdDfsOi68pRn;
    public static final int[] IS020XZPsxbLpvQ7xxTT24FxEZC;
    public static final int[] w4r320WCus36bJjW9U;
    public static final int[] kfh1yMGuaAB;
    public static final int[] RwMMJzuyrjKWAsoVkag7IKYPts;
    public static final int[] WsNSPZQAvoUxhM3LNjCCi7X;
    public static final int[] KauMTLnmPy5qIrMki;
    public static final int[] YnKLRB1eWjfeOO7S0;
    public static final int[] tC0cjqJJHZPIEZbdx5YgNb0MH;
    public static final int[] gZix3LfBVh4fM3SDUayKPR;
    public static final int[] nLAkRmQlvUXGboLUP0v;
    public static final int[] swOLkHDgDdXcaIZl4CikbYn;
    public static final int[] QsZ0fGvYIeJcqRwp9c9WacnCp;
    public static final int[] FG5rP8RFlsrgaMCgJTsz8XWLChN;
    public static final int[] KuUq6bfohjJI15;
    public static final int[] LwUxF9dMkTj8;
    public static final int[] Eyd7Q7n46jKQzBt24wz6E5;
    public static final int[] mhE8r0qpD2JX8qe8WDfAfjJlHe;
    public static final int[] EwPvuGPZpqlZTxCrAy;
    public static final int[] OON8F7U663Tw;
    public static final int[] Dr5tAJkxELwMdUKtp;
    public static final int[] XheZgmHSF3Pftw;
    public static final int[] qygerTXz79bSBOXaUZ8o;
    public static final int[] XcCcnuYXcVgoHjl2PTx;
    public static final int[] j3geVBKYzelgiW;
    public static final int[] Th2ldk7CCl4l7E3eSnvLHyb;
    public static final int[] PfYvNkePMCni2;
    public static final int[] zZL0AfItr3TxDYb6U5w3p8s;
    public static final int[] o1P62rhHhQokNpZ;
    public static final int[] IGB2US5gPdSCFXC;
    public static final int[] ZKCwqq77lex74qN1acA;
    public static final int[] vKn4AIDlKyQQWEk6o;
    public static final int[] D9B2i5yN6zZZgfg2mnxGkxAJpbd7c;
    public static final int[] NujiRxTxE3UQXCSHHthivWEWf3QB;

    static {
        // The static block runs once, when the class is first initialized, for example on the
        // first read of an array field. The JVM serializes class initialization, so every thread
        // sees the arrays fully built. No array expression refers to another field, so the order
        // of the assignments carries no dependency. This first array has 29 entries, valid
        // positions 0 to 28, and its values rise strictly from first to last.
        J2RfKp5tsGcQb6gSnWRDvUVC3 = new int[]{2130968686, 2130968693, 2130968694, 2130968929, 2130968930, 2130968931,
                2130968932, 2130968933, 2130968934, 2130968974, 2130968993, 2130968994, 2130969025, 2130969143,
                2130969151, 2130969157, 2130969158, 2130969162, 2130969181, 2130969203, 2130969326, 2130969482,
                2130969531, 2130969539, 2130969540, 2130969673, 2130969677, 2130969810, 2130969824};
        // A single entry, so only position 0 is valid. The same value 16842931 also opens the
        // four-entry array assigned to i8DDP9MYU51ORLfh0CF.
        PktJVXGrbVIBLRyfmbEuerZ = new int[]{16842931};
        // A single entry. The value 16843071 also appears inside the four long arrays assigned to
        // AwWeeHWfNfNi9h21IIPahgteMe, L11eE1QI7o4Pkf, LCnLW8mNooNRm9DEu4rsx and
        // ExVXUbwHQPDaXGCbAiSl.
        jYECgZgvzX = new int[]{16843071};
        // Zero length: any indexed read throws ArrayIndexOutOfBoundsException, while a loop over
        // it runs zero times. SinsGKAKvByJInXy, pmWlP0HlLfX6K and jSIuiNmuTgWwlv1fDpR2vTrX are
        // also empty. Each new int[0] creates its own object, so comparing any two of these four
        // with == gives false.
        inmMGOc9byJZ7ljuBL0uh = new int[0];
        // Six entries. Five of them, 2130968686, 2130968693, 2130969143, 2130969677 and
        // 2130969824, also occur in the 29-entry array above. Only 2130968844 is unique to this
        // one.
        PuMZtRJaWdoB5kpIHKC = new int[]{2130968686, 2130968693, 2130968844, 2130969143, 2130969677, 2130969824};
        // Two entries, so valid positions are 0 and 1.
        qb9fUHnVBUrBH = new int[]{2130969052, 2130969187};
        // Eight entries. The single value near 16.8 million comes first, followed by seven values
        // near 2.13 billion in rising order.
        YFJq4IoCKQkYkK = new int[]{16842994, 2130968759, 2130968762, 2130969315, 2130969316, 2130969478, 2130969603,
                2130969611};
        // The same six values in the same order as the array assigned to OON8F7U663Tw, but a
        // separate object. The two compare unequal with == and equal with java.util.Arrays.equals.
        jc8l0smlNUzxxRCsof = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // Two entries. 16843161 also opens the next array and is the only entry of the array
        // assigned to Dr5tAJkxELwMdUKtp.
        qLeQEGY8ck2p9JYLetd = new int[]{16842960, 16843161};
        // Four entries, starting with 16843161 and then three consecutive values, 16843849 to
        // 16843851.
        xeEfq3s7FNnbSx1lNnpT = new int[]{16843161, 16843849, 16843850, 16843851};
        // Four entries. The last two, 2130969807 and 2130969808, are consecutive.
        WhoekDFpxCynnQWg = new int[]{16843033, 2130969643, 2130969807, 2130969808};
        // Four entries. 16843074 is also the third entry of the array assigned to
        // qygerTXz79bSBOXaUZ8o, and the last three values, 2130969801 to 2130969803, are
        // consecutive.
        FgGaiMrlxqcyY51avBbRS = new int[]{16843074, 2130969801, 2130969802, 2130969803};
        // Seven entries, all below 17 million. Its first value, 16842804, also opens the arrays
        // assigned to ybHK6nqa4F and Eyd7Q7n46jKQzBt24wz6E5.
        WK5J1G6a1xvwFgpLIGMkUQsceq2DX = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // Twenty-two entries, positions 0 to 21. One value below 17 million is followed by
        // twenty-one rising larger ones.
        ybHK6nqa4F = new int[]{16842804, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130969006,
                2130969007, 2130969008, 2130969009, 2130969011, 2130969012, 2130969013, 2130969014, 2130969029,
                2130969085, 2130969121, 2130969130, 2130969229, 2130969308, 2130969720, 2130969775};
        // The longest array in the class, with 127 entries and positions 0 to 126. Only the first
        // two are below 17 million. Most of the rest come in runs of consecutive values, for
        // example 2130968578 through 2130968590.
        EBKLyQEUhEyu6dyT4Uf8uWmI17kIk = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581,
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
        // A single entry; only position 0 is valid.
        qbtz6vqJyUcpLNFNOlgUs7N = new int[]{2130968662};
        // Ten consecutive values, so the entry at position i is 2130968776 + i. For example,
        // position 0 holds 2130968776 and position 9 holds 2130968785.
        aWDhUGjzCzPzo8Lhv58PhxJFlO = new int[]{2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781,
                2130968782, 2130968783, 2130968784, 2130968785};
        // Five entries. 16843173 also opens the two-entry array assigned to xcYL14qrIxv, and
        // 16843551 starts a run that several arrays below share.
        zIJKnSY2liYYU = new int[]{16843173, 16843551, 16844359, 2130968663, 2130969225};
        // Four entries: one value below 17 million, then 2130968756, 2130968766 and 2130968767.
        NHNOn7guNfeGlRz73Z = new int[]{16843015, 2130968756, 2130968766, 2130968767};
        // 124 entries, positions 0 to 123. The first 27 are below 17 million. After them come
        // mostly consecutive runs such as 2130969240 through 2130969285.
        AwWeeHWfNfNi9h21IIPahgteMe = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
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
        // 115 entries, positions 0 to 114. Unlike its neighbours, the small-value part runs to 29
        // entries, because it includes 16842965 to 16842969 and ends with 16844091 and 16844092.
        L11eE1QI7o4Pkf = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
                16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
                16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968713, 2130968714,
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
        // Four consecutive values, so position i holds 2130969552 + i, up to 2130969555 at
        // position 3.
        FlyeCCmlHUolzq6h6cCJeC4UO = new int[]{2130969552, 2130969553, 2130969554, 2130969555};
        // Two entries, positions 0 and 1.
        om5NuPlMeLjh7Q4dQEqwe7vCZbdt = new int[]{2130968927, 2130969527};
        // 108 entries. Its first 34 entries match those of the 124-entry array above. At position
        // 34 they part: this array holds 2130969005 where the other holds 2130968925. Later it
        // leaves out values such as 2130969243 to 2130969245.
        LCnLW8mNooNRm9DEu4rsx = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
                16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968666, 2130968669, 2130968713, 2130968714, 2130968715, 2130968787, 2130968924, 2130969005,
                2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108,
                2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969115, 2130969116, 2130969117,
                2130969118, 2130969119, 2130969139, 2130969240, 2130969241, 2130969242, 2130969246, 2130969250,
                2130969251, 2130969252, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
                2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969269, 2130969274,
                2130969275, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
                2130969285, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
                2130969294, 2130969295, 2130969298, 2130969303, 2130969472, 2130969473, 2130969474, 2130969516,
                2130969523, 2130969528, 2130969541, 2130969542, 2130969543, 2130969850, 2130969852, 2130969854,
                2130969872};
        // 122 entries, positions 0 to 121. It matches the 124-entry array for positions 0 to 12,
        // then holds 16843189 and 16843190 at positions 13 and 14. Every later value therefore
        // sits at a different position than in that array.
        ExVXUbwHQPDaXGCbAiSl = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
                16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                16843840, 2130968666, 2130968669, 2130968713, 2130968714, 2130968715, 2130968787, 2130968920,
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
        // Eleven entries, positions 0 to 10. Positions 1 to 6 hold the consecutive values
        // 2130968968 to 2130968973.
        gFwggnWRoUx4Umlt2PS8O5W9BsM = new int[]{2130968676, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972,
                2130968973, 2130968975, 2130968976, 2130968977, 2130969420};
        // Eight entries, positions 0 to 7, starting with the pair 2130968674 and 2130968675.
        X3Geqrtult = new int[]{2130968674, 2130968675, 2130968712, 2130968856, 2130969010, 2130969136, 2130969620,
                2130969786};
        // Seven consecutive values, so position i holds 2130969122 + i, ending at 2130969128.
        juqYl4LNJbLMvU4f9QNj = new int[]{2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
                2130969128};
        // Ten entries: five below 17 million, then five larger ones.
        eBhkbk1ph1FG = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969120, 2130969129, 2130969130,
                2130969131, 2130969859};
        // Twelve entries, all below 17 million, in rising order from 16843165 to 16844051.
        NAzRCjuQ63Ak = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        // Two entries. 16843173 also opens the five-entry array assigned to zIJKnSY2liYYU.
        xcYL14qrIxv = new int[]{16843173, 16844052};
        // Fourteen entries, positions 0 to 13, including the run 2130969176 to 2130969179.
        yynHsvgDxxLR6Dpma54w = new int[]{2130968665, 2130968728, 2130968750, 2130968943, 2130968965, 2130969176,
                2130969177, 2130969178, 2130969179, 2130969499, 2130969565, 2130969566, 2130969567, 2130969874};
        // Nineteen entries. The first ten are the consecutive values 16843551 to 16843560.
        TTqkxqQ2Shz9 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
                16843559, 16843560, 16843770, 16843840, 2130968967, 2130969135, 2130969472, 2130969474, 2130969850,
                2130969852, 2130969854};
        // Twenty-one entries, ending with five consecutive values, 2130969876 to 2130969880.
        B46YlNKTUvKEICl52Cgmg = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968967, 2130969135, 2130969472, 2130969474, 2130969852, 2130969854,
                2130969876, 2130969877, 2130969878, 2130969879, 2130969880};
        // Empty like the other three zero-length arrays: no valid position exists, and its length
        // is 0.
        SinsGKAKvByJInXy = new int[0];
        pmWlP0HlLfX6K = new int[0];
        jSIuiNmuTgWwlv1fDpR2vTrX = new int[0];
        // Twelve entries, including the run 2130969518 to 2130969521.
        OqhLZoLO8hoRroY37 = new int[]{2130968967, 2130969005, 2130969135, 2130969222, 2130969474, 2130969516,
                2130969518, 2130969519, 2130969520, 2130969521, 2130969614, 2130969852};
        // Twenty-one entries, the same length as the array assigned to B46YlNKTUvKEICl52Cgmg. The
        // first sixteen entries match it. The last five are shifted: 2130969875 to 2130969879
        // here, against 2130969876 to 2130969880 there.
        oK9TYbYvEmh = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130968967, 2130969135, 2130969472, 2130969474, 2130969852, 2130969854, 2130969875,
                2130969876, 2130969877, 2130969878, 2130969879};
        // Thirteen entries, all above 2 billion, positions 0 to 12.
        fB5LRs2AsDb1kmsud7aWI2 = new int[]{2130969135, 2130969474, 2130969475, 2130969476, 2130969491, 2130969493,
                2130969494, 2130969856, 2130969857, 2130969858, 2130969869, 2130969870, 2130969871};
        // 76 entries, positions 0 to 75. It ends with four scattered values, 2130969405,
        // 2130969409, 2130969421 and 2130969425, after a long run near 2130969240 to 2130969303.
        veYDhvd0LAgUZbodaW = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
                16843702, 2130968713, 2130968714, 2130968715, 2130968787, 2130968924, 2130968925, 2130969139,
                2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247,
                2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
                2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
                2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
                2130969272, 2130969273, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
                2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288, 2130969289,
                2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969298, 2130969303,
                2130969405, 2130969409, 2130969421, 2130969425};
        // Nine entries: five below 17 million, then four larger ones.
        GtPWEPs05ggdhCH5z4qQdjKF = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968994, 2130968999,
                2130969416, 2130969599};
        // Four entries, all below 17 million. It begins with the same value as the single-entry
        // array assigned to PktJVXGrbVIBLRyfmbEuerZ.
        i8DDP9MYU51ORLfh0CF = new int[]{16842931, 16842996, 16842997, 16843137};
        // Two consecutive values, 16843436 and 16843437.
        KeHiivutQ5OZsynohiRC7z = new int[]{16843436, 16843437};
        // Six entries, all below 17 million, ending with the consecutive values 16843230 to
        // 16843232.
        kz5UTFImB74eKZ2q0jcuzeKZvu7DN = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // Twenty-three entries, positions 0 to 22. Thirteen are below 17 million and ten are above
        // 2 billion.
        AdDfsOi68pRn = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
                16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968664,
                2130968928, 2130969168, 2130969169, 2130969489, 2130969597, 2130969833};
        // Nine entries. Positions 1 to 6 hold the consecutive values 16843052 to 16843057.
        IS020XZPsxbLpvQ7xxTT24FxEZC = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
                2130969537, 2130969667};
        // Six consecutive values, so position i holds 2130969426 + i.
        w4r320WCus36bJjW9U = new int[]{2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431};
        // Ten entries. The last four are 2130969541, 2130969542, 2130969543 and 2130969852.
        kfh1yMGuaAB = new int[]{2130968666, 2130968669, 2130969005, 2130969471, 2130969473, 2130969516, 2130969541,
                2130969542, 2130969543, 2130969852};
        // Eight consecutive values, so position i holds 2130969461 + i, up to 2130969468 at
        // position 7.
        RwMMJzuyrjKWAsoVkag7IKYPts = new int[]{2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466,
                2130969467, 2130969468};
        // Two entries, 2130969492 and 2130969495.
        WsNSPZQAvoUxhM3LNjCCi7X = new int[]{2130969492, 2130969495};
        // Twenty-five entries, positions 0 to 24. The first four are the consecutive values
        // 16842901 to 16842904.
        KauMTLnmPy5qIrMki = new int[]{16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692,
                16844085, 2130968729, 2130968730, 2130969568, 2130969758, 2130969759, 2130969760, 2130969761,
                2130969762, 2130969776, 2130969777, 2130969778, 2130969779, 2130969781, 2130969782, 2130969783,
                2130969784};
        // Six entries, all above 2 billion, positions 0 to 5.
        YnKLRB1eWjfeOO7S0 = new int[]{2130968672, 2130968966, 2130969232, 2130969432, 2130969472, 2130969601};
        // Two entries. 2130969233 also appears in the array assigned to zZL0AfItr3TxDYb6U5w3p8s.
        tC0cjqJJHZPIEZbdx5YgNb0MH = new int[]{2130968982, 2130969233};
        // Three consecutive values, 2130969716 to 2130969718.
        gZix3LfBVh4fM3SDUayKPR = new int[]{2130969716, 2130969717, 2130969718};
        // Two entries, 2130968832 and 2130969715.
        nLAkRmQlvUXGboLUP0v = new int[]{2130968832, 2130969715};
        // Nineteen entries, positions 0 to 18, with the run 2130969625 to 2130969629.
        swOLkHDgDdXcaIZl4CikbYn = new int[]{2130968677, 2130969002, 2130969003, 2130969004, 2130969307, 2130969401,
                2130969408, 2130969477, 2130969485, 2130969497, 2130969564, 2130969625, 2130969626, 2130969627,
                2130969628, 2130969629, 2130969835, 2130969836, 2130969837};
        // Three entries. 16843126 is also the second entry of the array assigned to
        // mhE8r0qpD2JX8qe8WDfAfjJlHe.
        QsZ0fGvYIeJcqRwp9c9WacnCp = new int[]{16843126, 16843465, 2130969498};
        // A single entry; only position 0 is valid.
        FG5rP8RFlsrgaMCgJTsz8XWLChN = new int[]{2130969653};
        // Five entries: two below 17 million, then three larger ones.
        KuUq6bfohjJI15 = new int[]{16842972, 16843551, 2130969274, 2130969472, 2130969872};
        // Two entries, 2130969500 and 2130969506.
        LwUxF9dMkTj8 = new int[]{2130969500, 2130969506};
        // Twenty-seven entries, positions 0 to 26. The seven values below 17 million come first.
        Eyd7Q7n46jKQzBt24wz6E5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
                2130968667, 2130968668, 2130968679, 2130968837, 2130968918, 2130968984, 2130969138, 2130969142,
                2130969150, 2130969170, 2130969231, 2130969544, 2130969545, 2130969573, 2130969574, 2130969575,
                2130969672, 2130969681, 2130969862, 2130969873};
        // Five entries. The last, 2130969531, also appears in the 29-entry array at the top of the
        // block and in the array assigned to Th2ldk7CCl4l7E3eSnvLHyb.
        mhE8r0qpD2JX8qe8WDfAfjJlHe = new int[]{16842930, 16843126, 16843131, 16843362, 2130969531};
        // Two entries. 2130968926 also opens the array assigned to o1P62rhHhQokNpZ.
        EwPvuGPZpqlZTxCrAy = new int[]{16842960, 2130968926};
        // Six entries, equal element by element to the array assigned to jc8l0smlNUzxxRCsof, yet a
        // distinct object built by its own new expression.
        OON8F7U663Tw = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // A single entry, 16843161, the same value that also appears in two other short arrays.
        Dr5tAJkxELwMdUKtp = new int[]{16843161};
        // A single entry; only position 0 is valid.
        XheZgmHSF3Pftw = new int[]{2130968986};
        // Fourteen entries: three below 17 million, then eleven larger ones.
        qygerTXz79bSBOXaUZ8o = new int[]{16843044, 16843045, 16843074, 2130969602, 2130969624, 2130969682, 2130969683,
                2130969685, 2130969795, 2130969796, 2130969797, 2130969838, 2130969848, 2130969849};
        // Sixteen entries. The first twelve are below 17 million and start with the consecutive
        // values 16842901 to 16842904.
        XcCcnuYXcVgoHjl2PTx = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969121, 2130969130, 2130969720, 2130969775};
        // Fourteen entries, positions 0 to 13, with nine values below 17 million first.
        j3geVBKYzelgiW = new int[]{16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108,
                16843692, 2130968729, 2130968730, 2130969766, 2130969776, 2130969777};
        // Thirty entries, positions 0 to 29. Its consecutive values 2130968929 to 2130968934 also
        // occur in the 29-entry array at the top of the block.
        Th2ldk7CCl4l7E3eSnvLHyb = new int[]{16842927, 16843072, 2130968757, 2130968845, 2130968846, 2130968929,
                2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130969326, 2130969328, 2130969403,
                2130969417, 2130969479, 2130969480, 2130969531, 2130969673, 2130969675, 2130969676, 2130969810,
                2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969821, 2130969822};
        // Twelve entries: the nine consecutive values 16843552 to 16843560, then 16843770,
        // 16843840 and 2130969850.
        PfYvNkePMCni2 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130969850};
        // Eleven entries, positions 0 to 10, starting with 16842960.
        zZL0AfItr3TxDYb6U5w3p8s = new int[]{16842960, 2130968685, 2130968922, 2130968923, 2130969020, 2130969233,
                2130969469, 2130969516, 2130969645, 2130969851, 2130969853};
        // Five entries. After 2130968926 come the four consecutive values 2130969557 to
        // 2130969560.
        o1P62rhHhQokNpZ = new int[]{2130968926, 2130969557, 2130969558, 2130969559, 2130969560};
        // Five entries: two below 17 million, then three larger ones.
        IGB2US5gPdSCFXC = new int[]{16842752, 16842970, 2130969502, 2130969505, 2130969785};
        // Three entries. The last two, 2130968695 and 2130968696, are consecutive.
        ZKCwqq77lex74qN1acA = new int[]{16842964, 2130968695, 2130968696};
        // Three entries, all below 17 million. The last two, 16842994 and 16842995, are
        // consecutive.
        vKn4AIDlKyQQWEk6o = new int[]{16842960, 16842994, 16842995};
        // Fifteen entries. It shares five values with the eleven-entry array assigned to
        // zZL0AfItr3TxDYb6U5w3p8s: 16842960, 2130969020, 2130969469, 2130969516 and 2130969851.
        D9B2i5yN6zZZgfg2mnxGkxAJpbd7c = new int[]{16842960, 2130968576, 2130968577, 2130968831, 2130969020, 2130969171,
                2130969172, 2130969469, 2130969474, 2130969496, 2130969516, 2130969582, 2130969851, 2130969860,
                2130969868};
        // The last array built, with a single entry. 2130968921 also appears in the 115-entry
        // array assigned to L11eE1QI7o4Pkf.
        NujiRxTxE3UQXCSHHthivWEWf3QB = new int[]{2130968921};
    }

    /**
     * Private, and never called within this class, so no instance exists. All access goes through
     * the static fields, and the class is never constructed from outside.
     */
    private R$styleable() {
    }
}
