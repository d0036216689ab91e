/*
 * Asks the user API to cancel the VIP subscription held in UserSession, passing its sid and
 * subscription_type, and reacts through two callbacks: success also shows a short confirmation
 * toast, failure shows nothing more.
 */
package com.bravelin.easyscript.biz.home

import com.blankj.utilcode.util.ToastUtils
import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.BaseActivity
import com.bravelin.easyscript.entity.BasicResponse
import kotlinx.coroutines.CoroutineScope
import app.config.UserSession

// Cancels the current VIP subscription; the loading indicator is hidden on success and on failure.
internal class CancelSubscriptionCoroutine(
    private val accountFrag: AccountFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both fields are read null-safely, so a session without a subscription passes nulls
        // instead of throwing here.
        accountFrag.userApi.cancelVipSubscription(
            UserSession.vipSubscription?.sid,
            UserSession.vipSubscription?.subscription_type,
            { _: BasicResponse ->
                (accountFrag.requireActivity() as? BaseActivity<*, *>)?.dismissLoading()
                // getString, like requireActivity above, needs the fragment to still be attached
                // when the callback runs.
                ToastUtils.showShort(accountFrag.getString(R.string.cancel_subscription_success))
            },
            {
                (accountFrag.requireActivity() as? BaseActivity<*, *>)?.dismissLoading()
            }
        )
    }
}
