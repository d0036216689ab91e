package com.bravelin.easyscript.biz.template

import android.view.View
import util.ViewUtil

// 笔记创作进度隐藏回调
class NotesProgressHideCallback(private val progressBar: View) : () -> Unit {
    override fun invoke() {
        // Passed as onComplete to generateRedBookTitle; hides progressBar.
        ViewUtil.setVisible(progressBar, false)
    }
}
