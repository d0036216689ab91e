/*
 * Records the offered version code under LatestUpdateIgnoreVersionCode in the EASY_SCRIPT_USER
 * preferences without opening anything, the same preference step OpenUpdateDownloadAction
 * performs.
 */
package com.bravelin.easyscript.biz.home

import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.base.util.PrefsStore
import com.bravelin.easyscript.entity.login.CheckAppUpdateResponse

class SaveIgnoredVersionAction(
    private val info: CheckAppUpdateResponse,
) : Function0<Unit> {

    override fun invoke() {
        val versionCode = info.versionCode
        // Preferences, editor and name are replaced together so the editor stays tied to the file
        // PrefsStore reports as current.
        if (PrefsStore.currentName != "EASY_SCRIPT_USER") {
            PrefsStore.preferences = BaseApplication.sApplication.getSharedPreferences(
                "EASY_SCRIPT_USER",
                0
            )
            PrefsStore.editor = PrefsStore.preferences.edit()
            PrefsStore.currentName = "EASY_SCRIPT_USER"
        }
        PrefsStore.SpHelper.put(versionCode, "LatestUpdateIgnoreVersionCode")
    }
}
