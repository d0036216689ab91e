/*
 * Shows the home dashboard as a RecyclerView of five fixed item types rendered by
 * DashboardAdapter. initView builds the list and observes creditsLiveData to redraw only the type
 * 1 and 2 rows. initData starts invite-info and credits-limit loading in the view model's scope,
 * and refresh() asks again for resource info. The EventBus user-info and resource-info events make
 * the adapter refresh its credits balance. DashboardScrollListener swaps the logo and the title
 * while the list scrolls.
 */
package com.bravelin.easyscript.biz.home

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravelin.easyscript.api.AlgoApiRepository
import com.bravelin.easyscript.base.BaseFragment
import com.bravelin.easyscript.base.util.NavigationClickListener
import com.bravelin.easyscript.biz.home.HomeMultiItem as DashboardItem
import com.bravelin.easyscript.databinding.FragmentDashboardBinding
import com.bravelin.easyscript.entity.algo.GenerateHistoryResponse
import com.bravelin.easyscript.entity.event.UserInfoUpdateEvent
import com.bravelin.easyscript.entity.event.UserResourceInfoUpdateEvent
import config.AppConfig
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DashboardFragment : BaseFragment<FragmentDashboardBinding, DashboardFragmentViewModel>(),
    MainActivity.Refreshable {

    companion object {
        private const val INITIAL_INDEX = 0
    }

    var adapter: DashboardAdapter? = null

    /**
     * The order of this list sets the row order, top to bottom: types 2, 3, 5, 1, 4.
     */
    val itemTypes = arrayListOf(

        DashboardItem(2),

        DashboardItem(3),

        DashboardItem(5),

        DashboardItem(1),

        DashboardItem(4)
    )

    override fun refresh() {
        viewModel.launch {
            // 获取用户余额、用户资源信息
            viewModel.apiService.getResourceInfo(null)
        }
    }

    override fun getViewModelClass(): Class<DashboardFragmentViewModel> =
        DashboardFragmentViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDashboardBinding {
        return FragmentDashboardBinding.inflate(inflater, container, false)
    }

    override fun initView() {

        // The logo click handler is attached only in debuggable builds.
        if (AppConfig.isDebuggable()) {
            val binding = supportBinding
            binding.mLogoLayout.setOnClickListener(NavigationClickListener(3, this))
        }

        // 积分、点数信息更新
        viewModel.creditsLiveData.observe(this) {
            // adapter is assigned later in this method; while it is null an update is dropped.
            // With the current itemTypes, the rows redrawn are index 0 (type 2) and index 3 (type
            // 1).
            adapter?.let { currentAdapter ->
                currentAdapter.data.forEachIndexed { index, item ->
                    if (item.itemType == 1 || item.itemType == 2) {
                        currentAdapter.notifyItemChanged(index)
                    }
                }
            }
        }

        val recyclerView = supportBinding.mListRv
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = linearLayoutManager
        // The scroll listener is registered through post, so it is attached only after the main
        // thread has handled the work already queued.
        recyclerView.post {
            recyclerView.addOnScrollListener(DashboardScrollListener(this))
        }

        adapter = DashboardAdapter(itemTypes)
        recyclerView.adapter = adapter

    }

    override fun initData() {

        viewModel.launch{
            viewModel.apiService.getInviteInfo(null)
        }

        viewModel.launch{
            // Inside launch, this is the coroutine's own scope, and it is passed to the
            // UpdateCreditsLimitCoroutine object, which is invoked straight away.
            UpdateCreditsLimitCoroutine(viewModel)(this)
        }
    }


    /**
     * Asks AlgoApiRepository for "video_title" generate history and passes the response to
     * GenerateHistoryLogger, which logs it at error level under the tag "EasyScript".
     */
    object VideoTitleLoader  {
        suspend fun load() {
            AlgoApiRepository().getGenerateHistory("video_title", 1, GenerateHistoryLogger)
        }

        object GenerateHistoryLogger : (GenerateHistoryResponse) -> Unit {
            override fun invoke(response: GenerateHistoryResponse) {
                Log.e("EasyScript", response.toString())
            }
        }

    }

    /**
     * Both subscribers run on the main thread because they touch the adapter; they do the same
     * refresh, and each does nothing while adapter is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoUpdate(event: UserInfoUpdateEvent) {
        adapter?.refreshCreditsBalance()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserResourceInfoUpdateEvent(event: UserResourceInfoUpdateEvent) {
        adapter?.refreshCreditsBalance()
    }

}
