/*
 * Maps each field name to an int constant between 2131951765 and 2131952139, a band apart from the
 * other tables; values are unique and ordered by name rather than number. Each name here reappears
 * in the style table, where it points to its own value.
 */
package com.google.android.material;

public final class R$string {
    public static final int AwWeeHWfNfNi9h21IIPahgteMe = 2131952032;
    /**
     * This name also exists in the id table as 2131362443 and in the style table as 2132018306; a
     * reference must name the right class to get this value.
     */
    public static final int ClQHZxvpqjqpZFtwJ3GBnUrRGKyM6 = 2131952139;
    public static final int EBKLyQEUhEyu6dyT4Uf8uWmI17kIk = 2131952006;
    public static final int FgGaiMrlxqcyY51avBbRS = 2131952003;
    public static final int J2RfKp5tsGcQb6gSnWRDvUVC3 = 2131951765;
    public static final int NHNOn7guNfeGlRz73Z = 2131952024;
    public static final int PktJVXGrbVIBLRyfmbEuerZ = 2131951787;
    public static final int PuMZtRJaWdoB5kpIHKC = 2131951792;
    public static final int WK5J1G6a1xvwFgpLIGMkUQsceq2DX = 2131952004;
    public static final int WhoekDFpxCynnQWg = 2131952002;
    public static final int YFJq4IoCKQkYkK = 2131951880;
    public static final int ZqIPFyz82Y = 2131952039;
    public static final int aWDhUGjzCzPzo8Lhv58PhxJFlO = 2131952018;
    public static final int dDjWRlbXjvkxMNpBQcCT = 2131952041;
    public static final int inmMGOc9byJZ7ljuBL0uh = 2131951789;
    public static final int jYECgZgvzX = 2131951788;
    public static final int jc8l0smlNUzxxRCsof = 2131951909;
    public static final int lLVdNVASDtwBikVgDcgHF5DpiW = 2131952040;
    public static final int qLeQEGY8ck2p9JYLetd = 2131951992;
    public static final int qb9fUHnVBUrBH = 2131951874;
    public static final int qbtz6vqJyUcpLNFNOlgUs7N = 2131952017;
    public static final int ro9BWYNxkTVKCbyxuEGZG75jKrj = 2131952043;
    public static final int wXdAHBxk2yLCgr7v = 2131952099;
    public static final int xBPqHoXQvRd = 2131952042;
    public static final int xeEfq3s7FNnbSx1lNnpT = 2131952001;
    public static final int ybHK6nqa4F = 2131952005;
    public static final int zIJKnSY2liYYU = 2131952023;

    /**
     * The private constructor prevents instances; the fields are compile-time constants copied
     * into the classes that read them.
     */
    private R$string() {
    }
}
