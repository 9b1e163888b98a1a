/*
 * Groups attribute IDs into int arrays and supplies int constants that name positions within those
 * arrays. A caller pairs an array with an index to reach one slot, so the two must agree. The
 * constant names do not say which array each index belongs to, and inserting or reordering array
 * entries shifts every position that refers to them.
 */
package androidx.core;

public final class R$styleable {
    private R$styleable() {}

    /**
     * Declaring the field final fixes only the array reference; the elements stay writable, and
     * every reader shares the same array.
     */
    public static final int[] attrs_7f0303ca_7f0303fa = new int[] {0x7f0303ca, 0x7f0303fa};
    public static final int index3First = 3;
    public static final int index0First = 0;
    /**
     * Entries run in ascending order, with the decimal values first; 16843173 equals 0x010101a5,
     * the hex in the name, and the last two entries equal R$attr.attr_7f030057 and attr_7f030289.
     */
    public static final int[] attrs_010101a5_7f030289 = new int[] {16843173, 16843551, 16844359, 0x7f030057, 0x7f030289};
    public static final int index4First = 4;
    public static final int index8First = 8;
    public static final int[] attrs_7f030222_7f030228 = new int[] {0x7f030222, 0x7f030223, 0x7f030224, 0x7f030225, 0x7f030226, 0x7f030227, 0x7f030228};
    public static final int index6First = 6;
    public static final int index3Second = 3;
    public static final int index5First = 5;
    public static final int[] attrs_01010532_7f030503 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 0x7f030220, 0x7f030229, 0x7f03022a, 0x7f03022b, 0x7f030503};
    public static final int index2First = 2;
    public static final int index2Second = 2;
    public static final int index2Third = 2;
    public static final int index0Second = 0;
    public static final int index9First = 9;
    public static final int index4Second = 4;
    public static final int index2Fourth = 2;
    public static final int index1First = 1;
    public static final int index4Third = 4;
    public static final int index4Fourth = 4;
    public static final int index0Third = 0;
    public static final int index6Second = 6;
    /**
     * At 12 entries this is the longest array here, so of these arrays only this one can take
     * index10First or index11First; the two-entry arrays fit only indices 0 and 1.
     */
    public static final int[] attrs_0101019d_01010513 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrs_010101a5_01010514 = new int[] {16843173, 16844052};
    public static final int index6Third = 6;
    public static final int index1Second = 1;
    public static final int index11First = 11;
    public static final int index1Third = 1;
    public static final int index0Fourth = 0;
    public static final int index10First = 10;
    public static final int index5Second = 5;
    public static final int index7First = 7;
    public static final int index0Fifth = 0;
    public static final int index3Third = 3;
    public static final int index8Second = 8;
    public static final int index3Fourth = 3;
    public static final int index9Second = 9;
    public static final int index7Second = 7;
    public static final int index1Fourth = 1;
    public static final int index5Third = 5;
    public static final int index1Fifth = 1;
}
