/*
 * Base screen that applies one of the app's themes and an optional immersive full-screen mode. It
 * then builds the subclass's view binding and view model and calls initView and initData, in that
 * order. The view model opens and closes the loading dialog through ShowLoadingAction and
 * DismissLoadingAction, which both hold this activity. Every dialog shown is tracked, and
 * onDestroy dismisses them, detaches the view model callbacks, unregisters from EventBus and
 * cancels the coroutine scope.
 */
package com.bravelin.easyscript.base

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.SizeUtils
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.util.ThemeManager
import com.bravelin.easyscript.entity.event.BaseDefaultEvent
import com.bravelin.easyscript.widget.slackloadingview.SlackLoadingView
import util.ViewUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseActivity<T : ViewBinding, V : BaseViewModel> : AppCompatActivity(), CoroutineScope {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Non-null only while a loading dialog is shown: showLoading checks it to avoid stacking a
     * second one, and dismissLoading sets it back to null.
     */
    var loadingDialog: MaterialDialog? = null
    /**
     * Every dialog opened through showDialog or showLoading, kept so that onDestroy can dismiss
     * any still on screen.
     */
    private val dialogs: ArrayList<MaterialDialog> = ArrayList()

    lateinit var viewModel: V

    lateinit var binding: T
    val supportBinding get() = binding

    /**
     * Written into the lifecycle log lines so each screen's onCreate, onResume, onPause and
     * onDestroy can be told apart.
     */
    abstract val pageName: String

    private val scope: CoroutineScope = MainScope()

    /**
     * Delegates to a MainScope, so coroutines launched from the activity run on the main thread
     * and all stop when onDestroy calls cancel.
     */
    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    abstract fun createBinding(): T

    /**
     * Subclasses return true to get the no-title, translucent, immersive window set up in
     * onCreate.
     */
    open fun isFullScreen(): Boolean {
        return false
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e("EasyScript", "jdoe $pageName onCreate")
        // Registered first so that the unregister in onDestroy also covers the early-finish path.
        // The empty onEvent below gives every subclass at least one @Subscribe method, which
        // EventBus requires of a subscriber.
        EventBus.getDefault().register(this)
        // There are four themes: dark or light, each with a domestic (Pineapple) or EasyScript variant.
        if (ThemeManager.isDarkMode()) {
            // Set before super.onCreate and setContentView so the theme's attributes are in effect
            // when ViewUtil reads them and when the layout is inflated.
            setTheme(if (BaseApplication.AppAccess.isDomesticApp()) R.style.Theme_AppThemeDark_Pineapple else R.style.Theme_AppThemeDark_EasyScript)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.statusBarColor = ContextCompat.getColor(this,R.color.gray_23)
                window.navigationBarColor = ViewUtil.getThemeColor(this,R.attr.contentBackgroundColor)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        } else {
            setTheme(if (BaseApplication.AppAccess.isDomesticApp()) R.style.Theme_AppTheme_Pineapple else R.style.Theme_AppTheme_EasyScript)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.statusBarColor = ViewUtil.getThemeColor(this,R.attr.mainBackgroundColor)
                window.navigationBarColor = ViewUtil.getThemeColor(this,R.attr.contentBackgroundColor)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        if (isFullScreen()) {
            // requestWindowFeature must run before any content is set, which is why this block
            // comes before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp: WindowManager.LayoutParams = window.attributes
                // On API 28 and newer, lets the layout extend into the display cutout along the
                // short edges. The change takes effect only once the attributes are reassigned to
                // the window.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = lp
            }
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        super.onCreate(savedInstanceState)
        // When the intent only brought an existing task to the front, this new instance closes at
        // once. Binding and viewModel stay uninitialized, and initView and initData never run.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        binding = createBinding()
        setContentView(binding.root)
        // The provider is scoped to this activity, so the same model survives a configuration
        // change and then receives loading callbacks bound to the new instance.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        viewModel.onShowLoading = ShowLoadingAction(this)
        viewModel.onDismissLoading = DismissLoadingAction(this)
        initView()
        initData()
    }

    abstract fun getViewModelClass(): Class<V>

    /**
     * A title is set only when non-null, and button texts fall back to the confirm and cancel
     * strings. A false showPositive or showNegative leaves that button out.
     */
    fun showDialog(
        title: String?,
        content: String,
        @DrawableRes iconRes: Int? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        cancelable: Boolean = true,
        showPositive: Boolean = true,
        showNegative: Boolean = true,
        onCancel: (() -> Unit)? = null,
        onConfirm: (() -> Unit)? = null
    ) {
        MaterialDialog(this).also { dialog ->
            dialog.cancelable(cancelable)
            title?.let { dialog.title(text = it) }
            dialog.message(text = content)
            if (iconRes != null) {
                dialog.icon(iconRes)
            }
            if (showPositive) {
                val confirmText = positiveText ?: getString(R.string.confirm)
                dialog.positiveButton(text = confirmText, click = ConfirmCallback(onConfirm))
            }
            if (showNegative) {
                val cancelText = negativeText ?: getString(R.string.cancel)
                dialog.negativeButton(text = cancelText, click = CancelCallback(onCancel))
            }
            dialog.show()
            dialogs.add(dialog)
        }
    }

    @SuppressLint("InflateParams")
    fun showLoading(cancelable: Boolean) {
        // Repeat requests are ignored: two showLoading calls followed by one dismissLoading leave
        // no loading dialog on screen.
        if (loadingDialog != null) {
            return
        }
        MaterialDialog(this).apply {
            cancelable(cancelable)
            // SlackLoadingView starts its animation in its constructor.
            val view = LayoutInflater.from(context).inflate(R.layout.view_loading, null)
            customView(view = view)
            // Sizes the dialog to 100 dp each way; at density 3 that is 300 px tall and at most
            // 300 px wide. Reassigning the attributes applies the new height.
            window?.attributes?.height = SizeUtils.dp2px(100f)
            window?.attributes = window?.attributes
            maxWidth(literal = SizeUtils.dp2px(100f))
            show()
        }.also { dialog ->
            this.loadingDialog = dialog
            dialogs.add(dialog)
        }
    }

    fun dismissLoading() {
        loadingDialog?.run {
            dialogs.remove(this)
            try {
                this.getCustomView().apply {
                    // Resets the animated view first. A failure there is only logged, and the
                    // finally block still dismisses the dialog and clears loadingDialog so that
                    // the next showLoading can build a new one.
                    findViewById<SlackLoadingView>(R.id.mLoadingView).reset()
                }
            } catch (error: Throwable) {
                Log.e("EasyScript", "dismissLoading error: SlackLoadingView not successfully reset.")
            } finally {
                this.dismiss()
                loadingDialog = null
            }
        }
    }

    abstract fun initView()

    abstract fun initData()

    override fun onDestroy() {
        Log.e("EasyScript", "jdoe $pageName onDestroy")
        // onCreate may finish early before the view model is created
        if (this::viewModel.isInitialized) {
            // Drops the model's references to this activity, since the model can outlive it.
            viewModel.clear()
        }
        EventBus.getDefault().unregister(this)
        loadingDialog?.dismiss()
        loadingDialog = null
        dialogs.forEach {
            it.dismiss()
        }
        dialogs.clear()
        // Cancels the MainScope job, which stops every coroutine launched through this activity.
        cancel()
        super.onDestroy()
    }

    @Subscribe
    open fun onEvent(event: BaseDefaultEvent) { }

    final override fun onPause() {
        Log.e("EasyScript", "jdoe $pageName onPause")
        super.onPause()
    }

    override fun onResume() {
        Log.e("EasyScript", "jdoe $pageName onResume")
        super.onResume()
    }
}
