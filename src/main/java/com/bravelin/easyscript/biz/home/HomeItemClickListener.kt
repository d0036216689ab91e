/*
 * Handles clicks on two kinds of list. On the home template list it opens AIGenerateActivity with
 * the tapped item's template as the "template" extra. On the membership package list it marks the
 * tapped package selected, stores it in the view model and shows its description. The two captured
 * objects are cast again on every click, so they must match the variant chosen at construction.
 */
package com.bravelin.easyscript.biz.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bravelin.easyscript.biz.membership.MembershipUpgradeActivity
import com.bravelin.easyscript.biz.membership.MembershipUpgradeActivityViewModel
import com.bravelin.easyscript.biz.membership.VipPackageAdapter
import com.bravelin.easyscript.biz.template.AIGenerateActivity
import com.bravelin.easyscript.biz.home.TemplateData as TemplateItem
import com.bravelin.easyscript.databinding.ActivityMembershipUpgradeBinding
import com.bravelin.easyscript.entity.login.VipPackage
import java.io.Serializable

/**
 * whichAdapter 0 expects a RecyclerView and a TemplatesAdapter; any other value expects a
 * VipPackageAdapter and a MembershipUpgradeActivity. A mismatched pair throws ClassCastException
 * on click.
 */
class HomeItemClickListener(
    private val whichAdapter: Int,
    private val firstCapture: Any,
    private val secondCapture: Any,
) : BaseQuickAdapter.OnItemClickListener
{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (whichAdapter) {

            0 -> {

                var home_recyclerView = firstCapture as RecyclerView;
                var templatesAdapter = secondCapture as TemplatesAdapter;

                val context = home_recyclerView.context;
                // The item is cast to a nullable TemplateItem, so a missing item gives a null
                // template, which skips putExtra below while the activity still starts.
                val template = (templatesAdapter.getItem(position) as TemplateItem?)?.template;
                val param: Pair<String, Any?> = "template" to template
                val intentContext = home_recyclerView.context
                if (intentContext != null) {
                    val intent = Intent(intentContext, AIGenerateActivity::class.java)
                    val value = param.second
                    if (value != null) {
                        // The when picks the matching putExtra overload; a template of any other
                        // type throws IllegalArgumentException and no activity starts.
                        when (value) {
                            is String -> intent.putExtra(param.first, value)
                            is Int -> intent.putExtra(param.first, value)
                            is Long -> intent.putExtra(param.first, value)
                            is Float -> intent.putExtra(param.first, value)
                            is Double -> intent.putExtra(param.first, value)
                            is Serializable -> intent.putExtra(param.first, value)
                            is IntArray -> intent.putExtra(param.first, value)
                            is LongArray -> intent.putExtra(param.first, value)
                            else -> throw IllegalArgumentException("startActivity<reified T : Activity> error: params contains non-defined type, please use context.startActivity.")
                        }
                    }
                    // Started from the same RecyclerView context the intent was built with.
                    context.startActivity(intent)
                }
            }


            else -> {
                val testAdapter = firstCapture as VipPackageAdapter;
                val membershipUpgradeActivity = (secondCapture as MembershipUpgradeActivity);
                // The position is stored before the full refresh so every row rebinds against the
                // new selection.
                testAdapter.selectedPosition = position
                testAdapter.notifyDataSetChanged()
                var vm = (membershipUpgradeActivity.viewModel as MembershipUpgradeActivityViewModel);
                try {
                    // A null package list or an out-of-range position throws here and is
                    // swallowed.
                    val pkzs = vm.packages.value;
                    vm.selectedPackage = pkzs!!.get(position);
                } catch (e: Throwable) {
                    // the previous selected package is kept
                }

                val uiDesc = (membershipUpgradeActivity.binding as ActivityMembershipUpgradeBinding).mDescTv;
                // The description comes from the adapter's own data, not the view model list, so
                // it still updates when the lookup above failed; an out-of-range index here is not
                // caught.
                val desc = (testAdapter.data[position] as VipPackage).desc();
                uiDesc.text = desc
            }
        }
    }
}
