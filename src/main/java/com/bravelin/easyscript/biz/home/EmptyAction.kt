/*
 * A callback whose invoke does nothing, for places that need a no-op action.
 */
package com.bravelin.easyscript.biz.home

class EmptyAction : () -> Unit {
    override fun invoke() {
        //无
    }

}
