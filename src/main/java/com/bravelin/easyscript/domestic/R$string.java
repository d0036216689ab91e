/*
 * Holds the integer identifier of the app name string resource as a constant.
 */
package com.bravelin.easyscript.domestic;

public final class R$string {
    public static final int app_name = 2131623979;

    private R$string() {
    }
}
