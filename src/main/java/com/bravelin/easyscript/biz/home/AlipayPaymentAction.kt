/*
 * Runs the Alipay branch of a payment choice. For type "alipay" it shows a loading view and
 * refetches the VIP subscriptions through the fragment's userApi. Back on the main thread it hides
 * the loading view, then either opens the Alipay app or shows a dialog. Any other type does
 * nothing.
 */
package com.bravelin.easyscript.biz.home

import android.content.Intent
import android.net.Uri
import com.bravelin.easyscript.base.BaseActivity
import com.bravelin.easyscript.base.service.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlipayPaymentAction constructor(
    private val type: String?,
    private val fragment: AccountFragment
) : () -> Unit {
    override fun invoke() {
        if (type == "alipay") {
            (fragment.requireActivity() as? BaseActivity<*, *>)?.showLoading(true)
            fragment.launch {
                val info = fragment.userApi.getVipSubscriptions(null)

                withContext(Dispatchers.Main) {
                    (fragment.requireActivity() as? BaseActivity<*, *>)?.dismissLoading()
                    // On success only the first subscription counts; an empty list shows the
                    // invalid-subscription dialog instead.
                    if (info is Result2.Success) info.data.firstOrNull().let {
                        if (it != null) {
                            val intent =
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("alipays://platformapi/startapp?appId=20000008")
                                )
                            var isCanOpen = false
                            // resolveActivity returns null when no installed app handles the
                            // alipays link. In that case nothing opens and no message is shown.
                            intent.resolveActivity(fragment.requireActivity().packageManager)
                                ?.let {
                                    isCanOpen = true
                                }
                            if (isCanOpen) {
                                fragment.startActivity(intent)
                            }
                        } else {
                            fragment.showDialog(
                                null, "The subscription is invalid, you can contact the administrator for processing."
                            )
                        }
                    }
                    // On error the exception message is shown, with an empty dialog body if the
                    // message is null.
                    if (info is Result2.Error) info.exception.let {
                        fragment.showDialog(null, it.message ?: "")
                    }
                }
            }
        }
    }

}
