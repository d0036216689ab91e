/*
 * Holds the integer identifiers of three launcher icon resources as constants in a holder class
 * that cannot be instantiated.
 */
package com.bravelin.easyscript.domestic;

public final class R$mipmap {
    public static final int ic_launcher = 2131492870;
    public static final int ic_launcher_foreground = 2131492871;
    public static final int ic_launcher_round = 2131492872;

    private R$mipmap() {
    }
}
