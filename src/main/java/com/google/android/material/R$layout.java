/*
 * Holds int constants named like entries in the id table but valued from 2131558487 to 2131558608,
 * so the same name maps to a different number in each table.
 */
package com.google.android.material;

/**
 * Order follows field name, not value; for example YFJq4IoCKQkYkK is 2131558515 while the later
 * qb9fUHnVBUrBH is 2131558514.
 */
public final class R$layout {
    public static final int AwWeeHWfNfNi9h21IIPahgteMe = 2131558608;
    public static final int EBKLyQEUhEyu6dyT4Uf8uWmI17kIk = 2131558596;
    public static final int FgGaiMrlxqcyY51avBbRS = 2131558592;
    public static final int J2RfKp5tsGcQb6gSnWRDvUVC3 = 2131558487;
    public static final int NHNOn7guNfeGlRz73Z = 2131558607;
    public static final int PktJVXGrbVIBLRyfmbEuerZ = 2131558488;
    public static final int PuMZtRJaWdoB5kpIHKC = 2131558501;
    public static final int WK5J1G6a1xvwFgpLIGMkUQsceq2DX = 2131558593;
    public static final int WhoekDFpxCynnQWg = 2131558520;
    public static final int YFJq4IoCKQkYkK = 2131558515;
    public static final int aWDhUGjzCzPzo8Lhv58PhxJFlO = 2131558601;
    public static final int inmMGOc9byJZ7ljuBL0uh = 2131558500;
    public static final int jYECgZgvzX = 2131558499;
    public static final int jc8l0smlNUzxxRCsof = 2131558516;
    public static final int qLeQEGY8ck2p9JYLetd = 2131558518;
    public static final int qb9fUHnVBUrBH = 2131558514;
    public static final int qbtz6vqJyUcpLNFNOlgUs7N = 2131558598;
    public static final int xeEfq3s7FNnbSx1lNnpT = 2131558519;
    public static final int ybHK6nqa4F = 2131558594;
    public static final int zIJKnSY2liYYU = 2131558602;

    /**
     * The private constructor stops instantiation, leaving the static fields as the only way to
     * use the class.
     */
    private R$layout() {
    }
}
