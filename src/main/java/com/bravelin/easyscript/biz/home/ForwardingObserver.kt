package com.bravelin.easyscript.biz.home

import androidx.lifecycle.Observer

/**
 * Both variant branches forward the value unchanged, so the Int never alters behavior.
 */
class ForwardingObserver<T>(
    private val customOnChanged: (T) -> Unit,
    private val variant: Int,
) : Observer<T> {
    override fun onChanged(value: T) {
        when (variant) {

            0 -> {
                customOnChanged(value);
            }


            else -> {
                customOnChanged(value);
            }
        }
    }
}
