package com.bravelin.easyscript.biz.template

import android.view.View
import util.ViewUtil

// 产品创作进度隐藏回调
class ProductFormProgressHideCallback(private val progressBar: View) : () -> Unit {
    override fun invoke() {
        // Used as the last callback of generateVideoScript; hides progressBar.
        ViewUtil.setVisible(progressBar, false)
    }
}
