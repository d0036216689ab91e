/*
 * Opens the page named by the "url" intent extra in a WebView and has a back button handled by
 * NavigationClickListener.
 */
package com.bravelin.easyscript.biz

import com.bravelin.easyscript.base.BaseActivity
import com.bravelin.easyscript.base.BaseViewModel
import com.bravelin.easyscript.base.util.NavigationClickListener
import com.bravelin.easyscript.databinding.ActivityWebviewBinding

class WebViewActivity  : BaseActivity<ActivityWebviewBinding, BaseViewModel>() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }
    override val pageName: String = "Web页_WebViewActivity"

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun createBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val binding = supportBinding
        binding.mBackBtn.setOnClickListener(NavigationClickListener(1, this))
        // Together with loadWithOverviewMode, this honours the page's viewport width and starts
        // zoomed out so the whole page width fits the screen.
        binding.mWebView.settings.useWideViewPort = true
        binding.mWebView.settings.loadWithOverviewMode = true
        val url = intent.getStringExtra("url")
        // A missing extra loads an empty string rather than passing null to loadUrl.
        binding.mWebView.loadUrl(url ?: "")
    }

    override fun initData() {
    }
}
