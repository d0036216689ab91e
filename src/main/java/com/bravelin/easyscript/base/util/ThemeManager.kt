/*
 * Keeps the app's light, dark or follow-system theme choice, loads it from the common preferences
 * file when the object is first used, and writes every change back through PrefsStore. isDarkMode
 * turns the choice into a boolean; for mode 2 it compares against the system uiMode captured once
 * at initialization. Every read and write first calls openCommonPreferences, which points the
 * shared PrefsStore state at the common file and leaves it there for later callers.
 */
package com.bravelin.easyscript.base.util

import android.content.Context
import com.bravelin.easyscript.BaseApplication

/**
 * 进入应用的时候是否是黑暗模式
 */
object ThemeManager {

    // 0：浅色，1：深色，2：跟随系统
    var themeMode: Any?

    // 启动时的系统 uiMode，33 即 UI_MODE_TYPE_NORMAL | UI_MODE_NIGHT_YES
    private val uiMode: Int

    /**
     * Runs once, on first access; uiMode is a snapshot, so follow-system mode keeps reflecting the
     * launch configuration even if the system theme changes later.
     */
    init {
        openCommonPreferences()
        themeMode = PrefsStore.SpHelper[2, "THEME_MODE"]
        uiMode = BaseApplication.getApplication().resources.configuration.uiMode
    }

    // 确保当前使用的是公共配置文件
    private fun openCommonPreferences() {
        // Replaces PrefsStore's shared preferences, editor and file name only when another file is
        // active, so repeated calls cost nothing.
        if (PrefsStore.fileName != "EASY_SCRIPT_COMMON") {
            val sharedPreferences = BaseApplication.sApplication.getSharedPreferences(
                "EASY_SCRIPT_COMMON", Context.MODE_PRIVATE
            )
            PrefsStore.sharedPreferences = sharedPreferences
            PrefsStore.editor = sharedPreferences.edit()
            PrefsStore.fileName = "EASY_SCRIPT_COMMON"
        }
    }

    fun isDarkMode() : Boolean{
        // themeMode is Any?, so a stored value that is not the Int 0, 1 or 2 (for example null)
        // falls to else and reads as light.
        return when(themeMode) {
            0 -> false
            1 -> true
            2 -> uiMode == 33
            else -> false
        }
    }

    /**
     * Any value other than 0 or 1 is kept and stored as 2; for example setThemeMode(7) saves 2
     * (follow system).
     */
    fun setThemeMode(themeMode: Int) {
        when (themeMode) {
            0 -> {
                this.themeMode = 0
                openCommonPreferences()
                PrefsStore.putValue(0, "THEME_MODE")
            }

            1 -> {
                this.themeMode = 1
                openCommonPreferences()
                PrefsStore.putValue(1, "THEME_MODE")
            }

            else -> {
                this.themeMode = 2
                openCommonPreferences()
                PrefsStore.putValue(2, "THEME_MODE")
            }
        }
    }

}
