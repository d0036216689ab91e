package com.bravelin.easyscript.base

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

open class BaseViewModel : ViewModel(), CoroutineScope {

    /**
     * Shows the loading dialog, null as default
     */
    var onShowLoading: (() -> Unit)? = null

    /**
     * Dismisses the loading dialog, null as default
     */
    var onDismissLoading: (() -> Unit)? = null

    private val scope = MainScope()

    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Final, so the callbacks and the cancel call always run when the model is cleared.
     */
    final override fun onCleared() {
        onShowLoading = null
        onDismissLoading = null
        cancel()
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
