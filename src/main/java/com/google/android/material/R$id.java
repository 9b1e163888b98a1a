/*
 * Holds a flat table of public int constants, one per field name, that other code reads
 * statically; nothing here computes anything or changes state. All values lie between 2131362015
 * and 2131362772, a band that none of the sibling constant tables in this package overlap, and no
 * two fields here share a value. Many field names recur in the sibling tables with different
 * numbers, so the enclosing class, not the name, decides which value a reference gets.
 */
package com.google.android.material;

/**
 * Fields are ordered by name with uppercase before lowercase, not by value, so a new field goes in
 * name order while its number must stay unique within the band.
 */
public final class R$id {
    public static final int AfXia5E3Wen23aCVElN = 2131362639;
    public static final int AwWeeHWfNfNi9h21IIPahgteMe = 2131362432;
    public static final int BEMOrwI8GhLj = 2131362478;
    public static final int ClQHZxvpqjqpZFtwJ3GBnUrRGKyM6 = 2131362443;
    public static final int DT5tMsJAREzsoF3Tpjqrc2xd7 = 2131362451;
    public static final int DmJU23l78v8hsv0 = 2131362473;
    public static final int EBKLyQEUhEyu6dyT4Uf8uWmI17kIk = 2131362234;
    public static final int EQv1KaifCakUr = 2131362736;
    public static final int EYhrvwn8UhR4uvWfw = 2131362735;
    public static final int FWJEPzskUhW8Wm = 2131362638;
    public static final int FgGaiMrlxqcyY51avBbRS = 2131362228;
    public static final int Fpu5m7a3WfWaPfbhOZZtHLq = 2131362734;
    /**
     * This is the smallest value in the class; the same name holds 2131427332 in the integer table
     * and 2131558487 in the layout table.
     */
    public static final int J2RfKp5tsGcQb6gSnWRDvUVC3 = 2131362015;
    public static final int KjiUbQ8HA9QkxFvDBt5W = 2131362620;
    public static final int L3UqqciYPFySGW5 = 2131362455;
    public static final int Lj086Ej6cS68cRQc5 = 2131362448;
    public static final int LwnA9xgO5S3ZHb5XeIA4M = 2131362730;
    public static final int NHNOn7guNfeGlRz73Z = 2131362430;
    public static final int PktJVXGrbVIBLRyfmbEuerZ = 2131362027;
    public static final int PuMZtRJaWdoB5kpIHKC = 2131362047;
    public static final int RpQCfP8xMlTn06oIh = 2131362444;
    /**
     * This is the largest value in the class, 757 above the smallest.
     */
    public static final int SLyPNG2KDGGbkK1J8ciYQsixxPkd = 2131362772;
    public static final int VkIJosCI35P7SVgTToDDunPBqZ = 2131362474;
    public static final int WK5J1G6a1xvwFgpLIGMkUQsceq2DX = 2131362229;
    public static final int WhoekDFpxCynnQWg = 2131362227;
    public static final int XnjKQwCw3pWVmfRdUqXBFxQZ = 2131362582;
    public static final int YFJq4IoCKQkYkK = 2131362067;
    public static final int Z607f8wF6iTYX = 2131362759;
    public static final int ZqIPFyz82Y = 2131362433;
    public static final int aWDhUGjzCzPzo8Lhv58PhxJFlO = 2131362237;
    public static final int bd9adgaGZWvYtQnlxaoIu1spM4KW = 2131362733;
    public static final int dDjWRlbXjvkxMNpBQcCT = 2131362435;
    public static final int eVuczhNOcfzFYV = 2131362457;
    public static final int f8G9LZHk26sqeiaUc9i5nK = 2131362445;
    public static final int h3bYyfcMsnzqjRjpa = 2131362476;
    public static final int hcXc9jomSWmZIg8UqM9GXjCFtrETT = 2131362737;
    public static final int inmMGOc9byJZ7ljuBL0uh = 2131362040;
    public static final int jYECgZgvzX = 2131362030;
    public static final int jc8l0smlNUzxxRCsof = 2131362068;
    public static final int kjBeca4tv40ge4gtcAQNmEeO = 2131362475;
    public static final int lLVdNVASDtwBikVgDcgHF5DpiW = 2131362434;
    public static final int oYNrpQLyf1y0vOPk93x13a2Hjfl = 2131362461;
    public static final int qLeQEGY8ck2p9JYLetd = 2131362150;
    public static final int qb9fUHnVBUrBH = 2131362065;
    public static final int qbtz6vqJyUcpLNFNOlgUs7N = 2131362235;
    public static final int qcBAovqikn1US4kd6PNYsYfn = 2131362738;
    public static final int ro9BWYNxkTVKCbyxuEGZG75jKrj = 2131362441;
    public static final int rvgaYHD2iSWMARLcIQUEurrSJ = 2131362450;
    public static final int spEawLXRrRT = 2131362477;
    public static final int t09ki8GuOln7mO = 2131362731;
    public static final int wXdAHBxk2yLCgr7v = 2131362442;
    public static final int xBPqHoXQvRd = 2131362440;
    public static final int xeEfq3s7FNnbSx1lNnpT = 2131362182;
    public static final int ybHK6nqa4F = 2131362232;
    public static final int zIJKnSY2liYYU = 2131362244;

    /**
     * The private constructor blocks instances; since each field is a compile-time constant, Java
     * copies the number into any class that reads it, so changing a value here needs those readers
     * rebuilt too.
     */
    private R$id() {
    }
}
