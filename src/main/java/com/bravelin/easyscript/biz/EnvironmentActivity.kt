/*
 * Shows the current API base URL, access and refresh tokens, user, subscription and resource info
 * as text, plus a radio group choosing between production and test environments. initView reads
 * every value once from AppConfig and UserSession when the view is built, so the text does not
 * refresh on its own; changes to the radio group are handled by EnvironmentCheckedChangeListener.
 */
package com.bravelin.easyscript.biz

import com.bravelin.easyscript.base.BaseActivity
import com.bravelin.easyscript.base.BaseViewModel
import com.bravelin.easyscript.databinding.ActivityEnvironmentBinding
import config.AppConfig
import app.config.UserSession

class EnvironmentActivity  : BaseActivity<ActivityEnvironmentBinding, BaseViewModel>() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }
    override val pageName: String = "环境页_EnvironmentActivity"

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun createBinding(): ActivityEnvironmentBinding {
        return ActivityEnvironmentBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val binding = supportBinding
        val textTitle = "BASE URL：" + AppConfig.getApiBaseUrl()
        binding.mBaseUrlTv.text = textTitle
        val textToken = "token：" + UserSession.getUserToken()
        binding.mTokenTv.text = textToken
        val textRefreshToken = "refresh token：" + UserSession.getRefreshToken()
        binding.mRefreshTokenTv.text = textRefreshToken
        // appEnv 0 checks production and 1 checks test; any other value leaves both buttons
        // unchecked.
        binding.mProductEnvRb.isChecked = (AppConfig.appEnv == 0)

        binding.mTestEnvRb.isChecked = (AppConfig.appEnv == 1)
        // The listener is attached only after the initial checked states are set, so restoring the
        // current environment does not fire it.
        binding.mEnvRg.setOnCheckedChangeListener(EnvironmentCheckedChangeListener(this))

        // 用户信息
        val userInfoText = "用户信息：" + UserSession.userInfo
        binding.mUidTv.text = userInfoText

        // 订阅信息
        val vipResourceText = "订阅信息：" + UserSession.vipSubscription
        binding.mSubscribeTv.text = vipResourceText

        // 用户资源信息
        val userResourceInfoText = "用户信息：" + UserSession.userResourceInfo
        binding.mResourceTv.text = userResourceInfoText
    }

    override fun initData() {
    }
}
