/*
 * Handles clicks on the account-entry layout of the login screen, in one of two modes fixed at
 * construction. Mode 0 toggles the agreement card between selected (theme main color, check icon
 * shown) and unselected (transparent, icon hidden). Every other mode reads that card's isSelected
 * flag first. It then checks activity.accountInput as a phone number or an email, depending on
 * activity.isPhoneLogin. On success it swaps to the verify layout and asks activity.viewModel for
 * a code, so the card must be selected before this path gets past the shake animation.
 */
package com.bravelin.easyscript.biz.login

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.view.View
import com.bravelin.easyscript.R
import com.bravelin.easyscript.databinding.LayoutAccountInputBinding
import ext.hide
import ext.hideAnimated
import ext.show
import ext.showAnimated
import java.util.regex.Pattern
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import util.ViewUtil
import util.LocaleStrings

/**
 * mode 0 is the agreement toggle, and any other value runs the account check and code request.
 */
class AccountInputClickListener(private val binding: LayoutAccountInputBinding, private val activity: LoginActivity, private val mode: Int) : View.OnClickListener {
    companion object {
        private const val AGREEMENT = 0
    }
    override fun onClick(v: View?) {
        when (mode) {
            AGREEMENT -> {
                binding.cardOne.apply {
                    // Each tap flips the flag, so a second tap undoes the first, and the continue
                    // path reads this flag as the user's agreement.
                    isSelected = !isSelected
                    if (isSelected) {
                        setCardBackgroundColor(ViewUtil.getThemeColor(activity, R.attr.mainColor))
                        binding.mCheckIv.show(true)
                    } else {
                        setCardBackgroundColor(Color.TRANSPARENT)
                        binding.mCheckIv.hide(true)
                    }
                }
            }

            else -> {
                // 检查是否同意协议
                if (!binding.cardOne.isSelected) {
                    // Without agreement, a toast appears and the button row shakes between -10 and
                    // +10 pixels over 300 ms. The last keyframe is 0, so the row settles back in
                    // place.
                    ToastUtils.showShort(
                        StringUtils.getString(
                            R.string.please_agree_policy,
                        )
                    )
                    // 添加抖动动画
                    ObjectAnimator.ofPropertyValuesHolder(
                        binding.buttonLayout,
                        PropertyValuesHolder.ofKeyframe(
                            View.TRANSLATION_X,
                            Keyframe.ofFloat(0f, 0f),
                            Keyframe.ofFloat(0.1f, -10f),
                            Keyframe.ofFloat(0.2f, 10f),
                            Keyframe.ofFloat(0.3f, -10f),
                            Keyframe.ofFloat(0.5f, 10f),
                            Keyframe.ofFloat(0.7f, -10f),
                            Keyframe.ofFloat(0.9f, 10f),
                            Keyframe.ofFloat(1f, 0f)
                        )
                    ).setDuration(300).start()
                    // Returning here means no validation, no layout swap and no code request
                    // happen.
                    return
                }

                // 验证手机号或邮箱格式
                val isValid = if (activity.isPhoneLogin) {
                    // 手机号验证
                    val account = activity.accountInput
                    // Null or blank input fails in both modes before any pattern is tried.
                    if (account.isNullOrBlank()) {
                        false
                    } else {
                        // 对于手机号，区分中国手机号和国际手机号
                        if (account.startsWith("+86")) {
                            // 中国手机号验证 (11位数字)
                            val numberWithoutPrefix = account.replace("+86", "")
                            // For example, +8613812345678 leaves 13812345678, which is eleven
                            // digits starting with 1, so it passes. A bare +86 leaves an empty
                            // string and fails before the pattern.
                            numberWithoutPrefix.isNotEmpty() && Pattern.matches("^[1]\\d{10}$", numberWithoutPrefix)
                        } else {
                            // 国际手机号 - 检查能否解析为数字
                            try {
                                // Any other number is valid only if the whole string parses as a
                                // Long. For example, +4915112345678 passes and abc fails.
                                account.toLong()
                                true
                            } catch (e: Throwable) {
                                // Any parse failure counts as invalid, including spaces, dashes,
                                // or a value beyond the Long range.
                                false
                            }
                        }
                    }
                } else {
                    // 邮箱验证
                    val account = activity.accountInput
                    if (account.isNullOrBlank()) {
                        false
                    } else {
                        // 使用emailPattern进行验证
                        LocaleStrings.emailPattern.matcher(account).matches()
                    }
                }

                // Order: the input layout hides and the verify layout shows (300 ms each), the
                // account is echoed, and focus goes to the code field. Then the request is sent
                // with showToast false, so a throttled repeat stays silent.
                if (isValid) {
                    // 隐藏当前布局并显示验证码输入框
                    binding.mAccountInputLayout.hideAnimated(300L)
                    activity.binding.includeAccountVerify.mVerifyLayout.showAnimated(300L)

                    activity.binding.includeAccountVerify.mAccountTv.setText(activity.accountInput)
                    activity.binding.includeAccountVerify.mVerifyCodeEt.requestFocus()

                    activity.viewModel.requestVerifyCode(
                        activity.loginType.value,
                        activity.accountInput,
                        false
                    )
                } else {
                    // The error text follows the same isPhoneLogin flag that chose the check.
                    ToastUtils.showShort(
                        StringUtils.getString(
                            if (activity.isPhoneLogin) R.string.invalid_phone_hint else R.string.invalid_mail_hint,
                        )
                    )
                }
            }
        }
    }

}
