/*
 * On click, opens a choice dialog for either the source or the target language, chosen by
 * dialogMode. It passes the adapter's current language and a SourceLanguageSetter or
 * TargetLanguageSetter built with the adapter and targetView. The options come from
 * adapter.languageOptions unless channel is "for_red_book", which uses fixed string resources.
 */
package com.bravelin.easyscript.biz.template

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.util.DialogUtil

class LanguageSelectListener(
    private val anchorView: TextView,
    private val channel: String?,
    private val adapter: AIGenerateAdapter,
    private val targetView: TextView,
    private val dialogMode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only dialogMode 0 opens the source dialog; any other value, such as 1 or -1, opens the
        // target dialog.
        when (dialogMode) {
            0 -> {
                // The dialog uses anchorView's context; the clicked view v is ignored.
                val context = anchorView.context
                val inputTitle = StringUtils.getString(R.string.input_language)
                // For this channel the source list is fixed to Chinese and English.
                val languages = if (channel == "for_red_book") {
                    arrayListOf(
                        StringUtils.getString(R.string.chinese),
                        StringUtils.getString(R.string.english)
                    )
                } else {
                    // Only the first element of each languageOptions pair becomes a choice label.
                    adapter.languageOptions.value.map { it.first }
                }
                DialogUtil.showChooseDialog(
                    context,
                    languages,
                    inputTitle,
                    adapter.sourceLanguage,
                    SourceLanguageSetter(adapter, targetView)
                )
            }

            else -> {
                val context = anchorView.context
                val outputTitle = StringUtils.getString(R.string.output_language)
                // Here the target list holds Chinese alone, so the dialog offers one option.
                val languages = if (channel == "for_red_book") {
                    arrayListOf(
                        StringUtils.getString(
                            R.string.chinese
                        )
                    )
                } else {
                    adapter.languageOptions.value.map { it.first }
                }
                DialogUtil.showChooseDialog(
                    context,
                    languages,
                    outputTitle,
                    adapter.targetLanguage,
                    TargetLanguageSetter(adapter, targetView)
                )
            }
        }
    }
}
