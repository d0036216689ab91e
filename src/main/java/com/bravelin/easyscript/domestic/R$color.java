/*
 * Holds integer resource identifiers for the app's color resources as static constants, and the
 * private constructor keeps the holder class from being instantiated.
 */
package com.bravelin.easyscript.domestic;

public final class R$color {
    public static final int black = 2131034145;
    public static final int ic_launcher_background = 2131034259;
    public static final int purple_200 = 2131034747;
    public static final int purple_500 = 2131034748;
    public static final int purple_700 = 2131034749;
    public static final int teal_200 = 2131034764;
    public static final int teal_700 = 2131034765;
    public static final int white = 2131034772;

    private R$color() {
    }
}
