/*
 * Runs when the user accepts an offered update. It first records that version code as ignored in
 * the EASY_SCRIPT_USER preferences, then opens the download link with an ACTION_VIEW intent
 * started from the main activity.
 */
package com.bravelin.easyscript.biz.home

import android.content.Intent
import android.net.Uri
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.base.util.PrefsStore
import com.bravelin.easyscript.entity.login.CheckAppUpdateResponse

class OpenUpdateDownloadAction(
    private val info: CheckAppUpdateResponse,
    private val activity: MainActivity,
) : Function0<Unit> {

    override fun invoke() {
        val versionCode = info.versionCode
        // PrefsStore points at one preference file at a time; it is switched only when another
        // file is current, so the put below always lands in this one.
        if (PrefsStore.currentName != "EASY_SCRIPT_USER") {
            PrefsStore.preferences = BaseApplication.sApplication.getSharedPreferences(
                "EASY_SCRIPT_USER",
                0
            )
            PrefsStore.editor = PrefsStore.preferences.edit()
            PrefsStore.currentName = "EASY_SCRIPT_USER"
        }
        PrefsStore.SpHelper.put(versionCode, "LatestUpdateIgnoreVersionCode")
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(info.downloadUrl)
        activity.startActivity(intent)
    }
}
