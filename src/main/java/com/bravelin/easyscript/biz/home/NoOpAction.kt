/*
 * Supplies a zero-argument callback whose invocation does nothing at all.
 */
package com.bravelin.easyscript.biz.home

class NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
