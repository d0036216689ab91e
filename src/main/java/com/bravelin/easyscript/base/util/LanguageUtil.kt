/*
 * Keeps the app language as "zh" or "en". On first use it reads the value from the SP_LANGUAGE key
 * of the EASY_SCRIPT_COMMON preferences, and applyLocale writes it back synchronously. Before each
 * read or write the code points the shared PrefsStore at that file, because PrefsStore holds one
 * active preferences/editor pair that other code may have switched. applyLocale then pushes the
 * locale into the given context's resources.
 */
package com.bravelin.easyscript.base.util

import android.content.Context
import android.os.LocaleList
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.base.util.PrefsStore.SpHelper
import java.util.Locale

/**
 * 中英文切换工具
 */
object LanguageUtil {

    /**
     * Holds "zh" or "en" after init; isChinese compares against it directly.
     */
    var language: String

    init {
        if (PrefsStore.currentName != "EASY_SCRIPT_COMMON") {
            PrefsStore.sharedPreferences = BaseApplication.sApplication.getSharedPreferences(
                "EASY_SCRIPT_COMMON",
                Context.MODE_PRIVATE
            )
            PrefsStore.editor = PrefsStore.sharedPreferences.edit()
            PrefsStore.currentName = "EASY_SCRIPT_COMMON"
        }
        // A missing key yields "zh", so a fresh install counts as Chinese.
        language = PrefsStore.sharedPreferences.getString(SP_LANGUAGE, "zh").toString()
    }

    /** 是否为中文（默认中文） */
    fun isChinese(): Boolean = language == "zh"

    /**
     * 应用指定语言到 context 的 Configuration。
     */
    fun applyLocale(context: Context, locale: Locale) {
        val resources = context.resources
        val metrics = resources.displayMetrics
        val config = resources.configuration

        // Only these two exact locales map to "zh"; for example, Locale.TRADITIONAL_CHINESE
        // (zh_TW) equals neither and is stored as "en".
        if (locale == Locale.CHINESE || locale == Locale.CHINA) {
            if (PrefsStore.currentName != "EASY_SCRIPT_COMMON") {
                PrefsStore.sharedPreferences = BaseApplication.sApplication.getSharedPreferences(
                    "EASY_SCRIPT_COMMON",
                    Context.MODE_PRIVATE
                )
                PrefsStore.editor = PrefsStore.sharedPreferences.edit()
                PrefsStore.currentName = "EASY_SCRIPT_COMMON"
            }
            // putCommit writes through PrefsStore.editor, so it relies on the switch just above;
            // the commit is synchronous.
            SpHelper.putCommit("zh", SP_LANGUAGE)
            language = "zh"
        } else {
            if (PrefsStore.currentName != "EASY_SCRIPT_COMMON") {
                PrefsStore.sharedPreferences = BaseApplication.sApplication.getSharedPreferences(
                    "EASY_SCRIPT_COMMON",
                    Context.MODE_PRIVATE
                )
                PrefsStore.editor = PrefsStore.sharedPreferences.edit()
                PrefsStore.currentName = "EASY_SCRIPT_COMMON"
            }
            SpHelper.putCommit("en", SP_LANGUAGE)
            language = "en"
        }

        config.setLocale(locale)
        config.setLocales(LocaleList(locale))
        context.createConfigurationContext(config)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, metrics)
    }
}
