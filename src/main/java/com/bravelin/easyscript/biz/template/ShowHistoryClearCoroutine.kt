package com.bravelin.easyscript.biz.template

import com.blankj.utilcode.util.b_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bravelin.easyscript.R
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ShowHistoryClearCoroutine(private val model: AIGenerateActivityViewModel, private val mDialog: Ref.ObjectRef<BottomSheetDialog>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.api.getTemplate(model.toTypeKey()) {
            model.showEmptyState(null)
            val dialog = mDialog.element
                ?: throw UninitializedPropertyAccessException("lateinit property mDialog has not been initialized")
            dialog.dismiss()
            b_2.M(b_2.B(R.string.histories_cleared, scope))
        }
    }
}
