/*
 * Applies a theme picked from a list. It sets the label and compares the choice with the three
 * theme strings, storing mode 0, 1 or 2. It then relaunches MainActivity as a new task and kills
 * the current process.
 */
package com.bravelin.easyscript.biz.home

import android.content.Context
import android.content.Intent
import android.os.Process
import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.util.ThemeManager
import com.bravelin.easyscript.databinding.FragmentAccountBinding

class ThemeChangeHandler constructor(private val fragment: AccountFragment) :
    (String?) -> Unit {
    override fun invoke(selected: String?) {
        (fragment.binding as FragmentAccountBinding).mThemeTv.text = selected
        // Matching uses the localized strings, so a selection with any other text changes no mode
        // but still restarts the app.
        if (selected == fragment.getString(R.string.light_theme)) {
            ThemeManager.setThemeMode(0)
        } else if (selected == fragment.getString(R.string.dark_theme)) {
            ThemeManager.setThemeMode(1)
        } else if (selected == fragment.getString(R.string.follow_system)) {
            ThemeManager.setThemeMode(2)
        }
        val context: Context? =
            fragment.requireActivity()
        if (context != null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        Process.killProcess(Process.myPid())
    }

}
