package com.bravelin.easyscript.biz.template

import android.view.View
import util.ViewUtil

// 视频创作进度隐藏回调
class VideoProgressHideCallback(private val progressBar: View) : () -> Unit {
    override fun invoke() {
        // Passed as onComplete to generateSocialMedia; hides progressBar.
        ViewUtil.setVisible(progressBar, false)
    }
}
