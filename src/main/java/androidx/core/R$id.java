/*
 * Holds 45 ID resource constants as static final ints, each named by the hex form of its own
 * value. The class has no state beyond these fixed values, and other code reads the fields
 * directly without creating an instance.
 */
package androidx.core;

public final class R$id {
    /**
     * Private, so no code outside the class can create an instance; every field is static.
     */
    private R$id() {}

    /**
     * Each constant has a literal initializer, so the compiler copies its value into any class
     * that reads it, and changing a value here requires recompiling those classes.
     */
    public static final int id_7f0a0391 = 0x7f0a0391;
    public static final int id_7f0a0023 = 0x7f0a0023;
    public static final int id_7f0a038c = 0x7f0a038c;
    public static final int id_7f0a002a = 0x7f0a002a;
    public static final int id_7f0a002f = 0x7f0a002f;
    public static final int id_7f0a0387 = 0x7f0a0387;
    public static final int id_7f0a001e = 0x7f0a001e;
    public static final int id_7f0a0390 = 0x7f0a0390;
    public static final int id_7f0a001b = 0x7f0a001b;
    /**
     * The declaration order carries no meaning; the low values form the complete run 0x7f0a0010
     * through 0x7f0a0030, which is 33 IDs.
     */
    public static final int id_7f0a0010 = 0x7f0a0010;
    public static final int id_7f0a038f = 0x7f0a038f;
    public static final int id_7f0a0030 = 0x7f0a0030;
    public static final int id_7f0a002d = 0x7f0a002d;
    public static final int id_7f0a0022 = 0x7f0a0022;
    public static final int id_7f0a0011 = 0x7f0a0011;
    public static final int id_7f0a0014 = 0x7f0a0014;
    public static final int id_7f0a002b = 0x7f0a002b;
    public static final int id_7f0a0388 = 0x7f0a0388;
    public static final int id_7f0a001c = 0x7f0a001c;
    public static final int id_7f0a001a = 0x7f0a001a;
    public static final int id_7f0a038d = 0x7f0a038d;
    public static final int id_7f0a0016 = 0x7f0a0016;
    public static final int id_7f0a0024 = 0x7f0a0024;
    public static final int id_7f0a0020 = 0x7f0a0020;
    public static final int id_7f0a0026 = 0x7f0a0026;
    /**
     * The high values cover 0x7f0a0385 through 0x7f0a0391 except 0x7f0a038e, which is 12 IDs;
     * together with the low run that makes 45, all distinct.
     */
    public static final int id_7f0a0385 = 0x7f0a0385;
    public static final int id_7f0a002c = 0x7f0a002c;
    public static final int id_7f0a038a = 0x7f0a038a;
    public static final int id_7f0a0013 = 0x7f0a0013;
    public static final int id_7f0a0012 = 0x7f0a0012;
    public static final int id_7f0a0017 = 0x7f0a0017;
    public static final int id_7f0a0389 = 0x7f0a0389;
    public static final int id_7f0a0025 = 0x7f0a0025;
    public static final int id_7f0a0386 = 0x7f0a0386;
    public static final int id_7f0a0018 = 0x7f0a0018;
    public static final int id_7f0a0015 = 0x7f0a0015;
    public static final int id_7f0a001f = 0x7f0a001f;
    public static final int id_7f0a0028 = 0x7f0a0028;
    public static final int id_7f0a002e = 0x7f0a002e;
    public static final int id_7f0a038b = 0x7f0a038b;
    public static final int id_7f0a0029 = 0x7f0a0029;
    public static final int id_7f0a0027 = 0x7f0a0027;
    public static final int id_7f0a0019 = 0x7f0a0019;
    public static final int id_7f0a001d = 0x7f0a001d;
    public static final int id_7f0a0021 = 0x7f0a0021;
}
