/*
 * Holds the integer identifier of one drawable resource as a constant.
 */
package com.bravelin.easyscript.domestic;

public final class R$drawable {
    public static final int ic_launcher_background = 2131165354;

    private R$drawable() {
    }
}
