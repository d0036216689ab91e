/*
 * Chooses between Chinese and English strings by the current language, produces lowercase-hex MD5
 * digests, and swaps the brand name in resource strings when the domestic build is running.
 */
package util

import android.util.Patterns
import androidx.annotation.StringRes
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.base.util.LanguageUtil
import java.util.regex.Pattern

/**
 * 中英文文案选择与字符串工具
 */
object LocaleStrings {
    /**
     * Android's stock email-address pattern, shared as one compiled instance.
     */
    val emailPattern: Pattern = Patterns.EMAIL_ADDRESS

    /** 中文环境返回 [zh]，否则返回 [en] */
    fun pick(zh: String, en: String): String = if (LanguageUtil.isChinese()) zh else en

    /** MD5，小写十六进制 */
    fun digest(s: String): String = EncryptUtils.encryptMD5ToString(s).lowercase()

    /** 国内包把品牌名换成本地名 */
    fun brandString(@StringRes res: Int): String = StringUtils.getString(res).let {
        if (BaseApplication.AppAccess.isDomesticApp()) it.replace("EasyScript", "凤梨写作") else it
    }
}
