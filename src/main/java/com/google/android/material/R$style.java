/*
 * Lists int constants from 2132017562 to 2132018314, the highest band among these tables, keyed by
 * the same names as the string table plus RpQCfP8xMlTn06oIh, which the string table lacks.
 */
package com.google.android.material;

public final class R$style {
    public static final int AwWeeHWfNfNi9h21IIPahgteMe = 2132018228;
    public static final int ClQHZxvpqjqpZFtwJ3GBnUrRGKyM6 = 2132018306;
    public static final int EBKLyQEUhEyu6dyT4Uf8uWmI17kIk = 2132018205;
    public static final int FgGaiMrlxqcyY51avBbRS = 2132018160;
    /**
     * This is the lowest value here; the same name is 2131951765 among the strings, showing each
     * table assigns its numbers independently.
     */
    public static final int J2RfKp5tsGcQb6gSnWRDvUVC3 = 2132017562;
    public static final int NHNOn7guNfeGlRz73Z = 2132018232;
    public static final int PktJVXGrbVIBLRyfmbEuerZ = 2132017610;
    public static final int PuMZtRJaWdoB5kpIHKC = 2132017956;
    /**
     * This name appears in the id table too, as 2131362444, but not among the strings.
     */
    public static final int RpQCfP8xMlTn06oIh = 2132018314;
    public static final int WK5J1G6a1xvwFgpLIGMkUQsceq2DX = 2132018162;
    public static final int WhoekDFpxCynnQWg = 2132018031;
    public static final int YFJq4IoCKQkYkK = 2132018022;
    public static final int ZqIPFyz82Y = 2132018238;
    public static final int aWDhUGjzCzPzo8Lhv58PhxJFlO = 2132018214;
    public static final int dDjWRlbXjvkxMNpBQcCT = 2132018242;
    public static final int inmMGOc9byJZ7ljuBL0uh = 2132017752;
    public static final int jYECgZgvzX = 2132017706;
    public static final int jc8l0smlNUzxxRCsof = 2132018023;
    public static final int lLVdNVASDtwBikVgDcgHF5DpiW = 2132018239;
    public static final int qLeQEGY8ck2p9JYLetd = 2132018025;
    public static final int qb9fUHnVBUrBH = 2132018021;
    public static final int qbtz6vqJyUcpLNFNOlgUs7N = 2132018206;
    public static final int ro9BWYNxkTVKCbyxuEGZG75jKrj = 2132018247;
    public static final int wXdAHBxk2yLCgr7v = 2132018271;
    public static final int xBPqHoXQvRd = 2132018246;
    public static final int xeEfq3s7FNnbSx1lNnpT = 2132018030;
    public static final int ybHK6nqa4F = 2132018165;
    public static final int zIJKnSY2liYYU = 2132018226;

    /**
     * The private constructor forbids instances, and since the fields are compile-time constants,
     * a changed number reaches only readers that are recompiled.
     */
    private R$style() {
    }
}
