package com.bravelin.easyscript.biz.template

import android.view.View
import util.ViewUtil

// 产品名创作进度隐藏回调
class ProductNameProgressHideCallback(private val progressBar: View) : () -> Unit {
    override fun invoke() {
        // Passed as onComplete to generateRedBookContent; hides progressBar.
        ViewUtil.setVisible(progressBar, false)
    }
}
