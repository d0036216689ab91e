/*
 * Base fragment that registers with EventBus in onCreate and creates its view binding and its own
 * fragment-scoped view model in onCreateView. It then calls initView and initData from
 * onViewCreated. Its lifecycle overrides are final, so subclasses only supply the binding, the
 * view model class and the two init hooks. Dialogs are shown through the host BaseActivity, and
 * coroutines run in a MainScope that is cancelled in onDestroy.
 */
package com.bravelin.easyscript.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.bravelin.easyscript.entity.event.BaseDefaultEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseFragment<T : ViewBinding, V : BaseViewModel> : Fragment(), CoroutineScope {
    companion object {
        const val INITIAL_STATE = 0
    }


    lateinit var binding: T
    val supportBinding get() = binding

    private val scope: CoroutineScope = MainScope()

    final override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    lateinit var viewModel: V

    abstract fun initView()

    abstract fun initData()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun getViewModelClass(): Class<V>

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
        onConfirm: (() -> Unit)? = null,
    ) {
        // requireActivity throws when the fragment is not attached. When the host is not a
        // BaseActivity, no dialog appears and neither callback ever runs.
        val parent = requireActivity()
        if (parent is BaseActivity<*, *>) {
            parent.showDialog(
                title = title,
                content = content,
                iconRes = iconRes,
                positiveText = positiveText,
                negativeText = negativeText,
                showPositive = showPositive,
                showNegative = showNegative,
                onCancel = onCancel,
                onConfirm = onConfirm,
                cancelable = cancelable
            )
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroy; both lifecycle methods are final so the pairing
        // cannot be skipped.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        // Scoped to this fragment, so it is a separate instance from the host activity's view
        // model.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        return binding.root
    }

    final override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Stops every coroutine launched through this fragment.
        cancel()
        super.onDestroy()
    }

    /**
     * Empty subscriber so that EventBus accepts the registration made in onCreate.
     */
    @Subscribe
    open fun onEvent(event: BaseDefaultEvent) { }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView and initData run only while the fragment is attached. Otherwise the call is
        // only logged, and neither hook runs for this view.
        if (isAdded) {
            initView()
            initData()
        } else {
            Log.e("BaseFragment", "fragment not added, delay launch")
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
