/*
 * Applies a language picked from a list. It updates the label and switches the app locale when the
 * choice contains "English" or "简体中文". It then relaunches MainActivity as a fresh task and kills
 * the current process.
 */
package com.bravelin.easyscript.biz.home

import android.content.Context
import android.content.Intent
import android.os.Process
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.base.util.LanguageUtil
import com.bravelin.easyscript.databinding.FragmentAccountBinding
import java.util.Locale

class LanguageChangeHandler constructor(private val fragment: AccountFragment) :
    (String?) -> Unit {
    override fun invoke(selected: String?) {
        (fragment.binding as FragmentAccountBinding).mLanguageTv.text = selected
        if (selected != null && selected.contains("English")) {
            LanguageUtil.applyLocale(BaseApplication.sApplication, Locale.ENGLISH)
        } else if (selected != null && selected.contains("简体中文")) {
            LanguageUtil.applyLocale(BaseApplication.sApplication, Locale.CHINESE)
        }
        val context: Context? =
            fragment.requireActivity()
        if (context != null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        // Killing the process after queueing the start makes the app return in a new process. This
        // restart happens even when the choice matched neither language.
        Process.killProcess(Process.myPid())
    }

}
