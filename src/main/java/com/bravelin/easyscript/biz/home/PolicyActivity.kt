/*
 * Shows the first-install privacy consent screen as a full-screen page with no view model state of
 * its own. initView fills the texts and makes the two bracketed policy titles tappable; each opens
 * WebViewActivity with the matching configured URL under the "url" extra. "Agree & Continue" hands
 * off to NavigationClickListener with code 4. Declining, or pressing Back, closes every app task,
 * so the app cannot be used without consent.
 */
package com.bravelin.easyscript.biz.home

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.base.BaseActivity
import com.bravelin.easyscript.base.BaseViewModel
import com.bravelin.easyscript.base.util.NavigationClickListener
import com.bravelin.easyscript.biz.WebViewActivity
import com.bravelin.easyscript.databinding.ActivityPolicyBinding
import config.AppConfig
import util.LocaleStrings
import util.ViewUtil
import java.io.Serializable

class PolicyActivity : BaseActivity<ActivityPolicyBinding, BaseViewModel>() {
    /**
     * The Chinese name this page reports through BaseActivity.
     */
    override val pageName: String get() {
        return "初次安装协议页"
    }
    override fun isFullScreen(): Boolean {
        return true
    }
    override fun createBinding(): ActivityPolicyBinding {
        val binding = ActivityPolicyBinding.inflate(layoutInflater)
        return binding
    }
    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }
    override fun initData() {
    }

    /**
     * The body text stays in Chinese whatever the locale, unlike the title and buttons, which go
     * through LocaleStrings.pick.
     */
    override fun initView() {
        (binding as ActivityPolicyBinding).mTv0.text = LocaleStrings.pick("隐私保护政策", "Privacy Policy")
        (binding as ActivityPolicyBinding).mTv1.text="感谢您信任并使用凤梨写作服务，我们非常重视您的个人信息和隐私保护。依照最新法律要求，请您务必仔细阅读《隐私政策》和《服务条款》，并确认同意我们对您个人信息的处理规则，包括\n1. 信息的收集\n2. 信息的使用\n3. 数据的存储、转让、保留和删除\n4. 第三方服务\n5. 未成年人条款\n6. 隐私政策的变更\n7. 联系我们\n如果您同意《隐私政策》和《服务条款》，请点击“同意并继续”开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。"
        // The phrases passed here must match the text above exactly, and the callback matches on
        // those same strings. Changing one spelling without the others stops that link from
        // working.
        ViewUtil.setClickablePhrases((binding as ActivityPolicyBinding).mTv1, arrayOf("《隐私政策》","《服务条款》"), Color.parseColor("#4DD448")) {
            when (it) {
                "《隐私政策》" -> startWebView(Pair("url", AppConfig.privacyPolicyUrl.value))
                "《服务条款》" -> startWebView(Pair("url", AppConfig.termsUrl.value))
            }
        }
        (binding as ActivityPolicyBinding).mTv2.text=LocaleStrings.pick("同意并继续", "Agree & Continue")
        (binding as ActivityPolicyBinding).mTv3.text=LocaleStrings.pick("不同意并退出App", "Disagree & Exit")
        (binding as ActivityPolicyBinding).mOKBtn.setOnClickListener(NavigationClickListener(4,this))
        (binding as ActivityPolicyBinding).mTv3.setOnClickListener(ClickActionListener(3))
    }

    /**
     * super is not called, so Back never returns to an earlier screen. It does the same task
     * teardown as ClickActionListener(3).
     */
    override fun onBackPressed() {
        val activityManager = BaseApplication.sApplication.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (task in activityManager.appTasks) {
            task.finishAndRemoveTask()
        }
    }

    // 将参数作为 Intent extra 传入并打开 WebViewActivity
    private fun startWebView(vararg params: Pair<String, Any?>) {
        val intent = Intent(this, WebViewActivity::class.java)
        // Pairs with a null value are skipped, so WebViewActivity finds no extra under that key.
        params.forEach { (key, value) ->
            if (value != null) {
                // Branches are tried in order, so a String or Int goes through its own typed
                // putExtra before the general Serializable branch. Any other value that is not
                // Serializable throws IllegalArgumentException before the activity starts.
                when (value) {
                    is String -> intent.putExtra(key, value)
                    is Int -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    else -> throw IllegalArgumentException("startActivity<reified T : Activity> error: params contains non-defined type, please use activity.startActivity.")
                }
            }
        }
        startActivity(intent)
    }

}
