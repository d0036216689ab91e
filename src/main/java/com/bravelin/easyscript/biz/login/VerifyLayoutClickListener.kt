/*
 * Handles buttons on the verification-code layout by mode: 0 goes back to account entry, 1 submits
 * the code, and other values simulate a back tap and refocus the account field. Submitting picks a
 * flow with BaseApplication.AppAccess.isDomesticApp(). The domestic flow passes loginType with
 * NavigateToMainAction and CloseVerifyAction to loginCoroutine. The other flow passes
 * NavigateToMainFinishAction and DismissAction to emailLoginCoroutine. Both show loading first and
 * dismiss it here only when the account or code is blank.
 */
package com.bravelin.easyscript.biz.login

import android.view.View
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.databinding.LayoutAccountVerifyBinding
import ext.hideAnimated
import ext.showAnimated
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils

class VerifyLayoutClickListener(private val binding: LayoutAccountVerifyBinding, private val activity: LoginActivity, private val mode: Int) : View.OnClickListener {
    /**
     * This takes the activity first, unlike the primary constructor, and fixes mode to CONTINUE.
     */
    constructor(activity: LoginActivity, binding: LayoutAccountVerifyBinding) : this(
        binding,
        activity,
        CONTINUE
    )

    companion object {
        private const val BACK = 0
        // CONTINUE evaluates to 1.
        private const val CONTINUE = BACK + 1
    }

    override fun onClick(v: View?) {
        when (mode) {
            BACK -> {
                // Reverses the swap made by AccountInputClickListener: the verify layout hides and
                // the account layout shows, 300 ms each.
                binding.mVerifyLayout.hideAnimated(300L)
                activity.binding.includeAccountInput.mAccountInputLayout.showAnimated(300L)
            }

            // A blank code only shows a toast, and no loading is shown.
            CONTINUE -> {
                // 检查验证码是否为空
                if (activity.verifyCode.isNotBlank()) {
                    // 验证码有效 显示加载框
                    activity.showLoading(true)

                    if (BaseApplication.AppAccess.isDomesticApp()) {
                        val model = activity.viewModel
                        val loginType = activity.loginType.value
                        val account = activity.accountInput
                        val code = activity.verifyCode
                        val onSuccess = LoginActivity.NavigateToMainAction(activity)
                        val onFailure = LoginActivity.CloseVerifyAction(activity)
                        // 账号和验证码都不为空时才登录
                        if (!account.isNullOrBlank() && !code.isNullOrBlank()) {
                            // Launched in the view model's scope; the success and failure actions
                            // are built from the activity before launch.
                            model.launch {
                                loginCoroutine(model, loginType, account, code, onSuccess, onFailure)
                            }
                        } else activity.dismissLoading()
                    } else {
                        // 邮箱登录
                        val model = activity.viewModel
                        val account = activity.accountInput
                        val code = activity.verifyCode
                        val onSuccess = LoginActivity.NavigateToMainFinishAction(activity)
                        val onFailure = LoginActivity.DismissAction(activity)
                        // When this guard fails, loading is dismissed here because no coroutine
                        // was started.
                        if (!account.isNullOrBlank() && !code.isNullOrBlank()) {
                            model.launch {
                                emailLoginCoroutine(model, account, code, onSuccess, onFailure)
                            }
                        } else activity.dismissLoading()
                    }
                } else {
                    // 验证码无效
                    ToastUtils.showShort(
                        StringUtils.getString(
                            R.string.input_the_verify_code,
                        )
                    )
                }
            }

            else -> {
                // Unknown modes click mBackVerifyBtn programmatically and then move focus to the account
                // input.
                binding.mBackVerifyBtn.performClick()
                // 自动转移光标到输入框
                activity.binding.includeAccountInput.mAccountInputEt.requestFocus()
            }
        }
    }

}
