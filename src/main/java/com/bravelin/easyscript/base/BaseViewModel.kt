package com.bravelin.easyscript.base

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

open class BaseViewModel : ViewModel(), CoroutineScope {

    /**
     * Shows the loading dialog, null as default
     */
    var onShowLoading: (() -> Unit)? = null

    /**
     * Dismisses the loading dialog, null as default
     */
    var onDismissLoading: (() -> Unit)? = null

    private val scope = n.c_2.a()

    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Final, so the callbacks and the n.c_2.m call always run when the model is cleared.
     */
    final override fun onCleared() {
        onShowLoading = null
        onDismissLoading = null
        n.c_2.m(this)
        super.onCleared()
    }

    /**
     * Lets the activity drop its references while the model lives on.
     */
    fun clear() {
        onShowLoading = null
        onDismissLoading = null
    }

}
