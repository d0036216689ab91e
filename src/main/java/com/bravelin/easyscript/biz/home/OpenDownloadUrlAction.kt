/*
 * Opens the update's downloadUrl with an ACTION_VIEW intent from the fragment's activity;
 * AccountFragment uses it as the confirm action of the forced-update dialog.
 */
package com.bravelin.easyscript.biz.home

import android.content.Intent
import android.net.Uri
import com.bravelin.easyscript.entity.login.CheckAppUpdateResponse

class OpenDownloadUrlAction constructor(
    private val info: CheckAppUpdateResponse,
    private val fragment: AccountFragment
) : () -> Unit {
    override fun invoke() {
        val uri = Uri.parse(info.downloadUrl)
        val intent = Intent()        //启动浏览器
        intent.action = Intent.ACTION_VIEW    //Action
        intent.data = uri                            //Data
        fragment.requireActivity().startActivity(intent)
    }

}
