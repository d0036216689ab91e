/*
 * Deletes the current type's history on the server. On completion it clears the empty state,
 * dismisses the bottom sheet held in the shared reference and shows a toast.
 */
package com.bravelin.easyscript.biz.template

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ShowHistoryClearCoroutine(private val model: AIGenerateActivityViewModel, private val mDialog: Ref.ObjectRef<BottomSheetDialog>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.api.deleteGenerateHistory(model.toTypeKey()) {
            model.showEmptyState(null)
            // The shared reference must hold a dialog before this callback runs. If it is still
            // null, the callback throws the exception an unset lateinit property would.
            val dialog = mDialog.element
                ?: throw UninitializedPropertyAccessException("lateinit property mDialog has not been initialized")
            dialog.dismiss()
            ToastUtils.showShort(StringUtils.getString(R.string.histories_cleared))
        }
    }
}
