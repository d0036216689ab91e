package com.bravelin.easyscript.base.util

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.biz.home.DashboardAdapter
import com.bravelin.easyscript.biz.membership.MembershipUpgradeActivity
import com.bravelin.easyscript.biz.template.AIGenerateActivityViewModel
import com.bravelin.easyscript.biz.template.AIGenerateAdapter
import com.bravelin.easyscript.biz.template.ConditionData
import com.bravelin.easyscript.entity.algo.NlpResult
import app.config.UserSession
import app.config.isVip

/**
 * Shared click listener: [action] selects the behaviour, [target] and [payload] are the values
 * captured when the listener was bound.
 */
class ClickDispatcher(
    val action: Int,
    val target: Any,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * Each branch casts target and payload without checks, so a value that doesn't match the
     * action throws ClassCastException on click. Any action outside 0–4 falls through to the
     * copy-text branch.
     */
    override fun onClick(view: View) {
        when (action) {
            // MaterialDialog: dismiss it, then run the optional callback.
            //   payload = the callback, may be null
            0 -> {
                val dialog = target as MaterialDialog
                val callback = payload as (() -> Unit)?
                dialog.dismiss()
                // The callback runs only after the dialog is dismissed, so it never sees the
                // dialog still showing.
                callback?.invoke()
            }

            // DashboardAdapter
            //   target = the EditText, payload = the adapter
            1 -> (payload as DashboardAdapter).submitCommandText(target as EditText)

            // MembershipUpgradeActivity: show a hint when already VIP, otherwise start the purchase.
            //   target = the clicked CardView, payload = the activity
            2 -> {
                val cardView = target as CardView
                val activity = payload as MembershipUpgradeActivity
                // VIP status is read on every click, not when the listener was bound.
                if (UserSession.isVip()) {
                    ToastUtils.showShort(StringUtils.getString(R.string.already_vip_hint))
                } else {
                    BaseApplication.sApplication.openMembershipUpgrade(activity, activity.viewModel.selectedPackage)
                }
            }

            // GenerateHistoryAdapter
            //   payload = the clicked NlpResult
            3 -> AIGenerateActivityViewModel.GenerateHistoryAdapter.copyResult(
                target as AIGenerateActivityViewModel.GenerateHistoryAdapter,
                payload as NlpResult,
            )

            // AIGenerateAdapter.bindCondition: toggle the advanced-settings group in/out of the
            // list.
            //   payload = BaseViewHolder (arrow icon view id = R.id.mArrowIv)
            4 -> {
                val adapter = target as AIGenerateAdapter
                val holder = payload as BaseViewHolder
                // The flag flips before the list is edited, so the branches below act on the new
                // state.
                adapter.advancedExpanded = !adapter.advancedExpanded
                (holder.getView<ImageView>(R.id.mArrowIv)).setImageResource(
                    if (adapter.advancedExpanded) R.drawable.ic_arrow_up_filled
                    else R.drawable.ic_arrow_down_filled
                )

                // The cache is filled only while it is null, from the items present at that
                // moment, and is reused on every later toggle.
                if (adapter.tempList == null) {
                    // Cache the current "advanced setting" items before they are removed from the
                    // adapter
                    adapter.tempList =
                        adapter.data.filterTo(ArrayList()) { (it.payload as? ConditionData)?.isAdvancedSetting == true }
                }

                // Locate the position of the header row (item type 3) that the advanced items follow
                var posGeneralCondition =
                    adapter.data.indexOfFirst { it.itemType == 3 }

                // With no header row or nothing cached, the arrow and flag still flip but the list
                // is left as it is.
                if (posGeneralCondition >= 0 && !adapter.tempList.isNullOrEmpty()) {
                    if (adapter.advancedExpanded) {
                        // Expand: add the cached items back after the header row
                        val cachedList = adapter.tempList
                        // The cached items go back right after the header. For example, a header
                        // at 4 puts them at 5 onward.
                        adapter.addData(posGeneralCondition + 1, cachedList!!)
                    } else {
                        // Collapse settings: remove all setting items from the modifiable list
                        adapter.data.removeAll { (it.payload as? ConditionData)?.isAdvancedSetting == true }
                        // Removing from data directly sends no per-item notifications, so the
                        // whole list is refreshed.
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            // AIGenerateAdapter
            //   payload = the String of the clicked item
            else -> AIGenerateAdapter.copyText(target as AIGenerateAdapter, payload as String)
        }
    }
}
