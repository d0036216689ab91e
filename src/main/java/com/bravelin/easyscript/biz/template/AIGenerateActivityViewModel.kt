/*
 * Supplies the data behind an AI text-generation screen: a list adapter for past generation
 * results, empty-state text for that list, and a form layout for each of twelve generation types.
 * A result row is bound with its trimmed text, an age label worked out from its timestamp in
 * seconds, and a button that copies the text to the clipboard. The type is held as a Chinese
 * label: toTypeKey maps it to a fixed key, and buildTemplate turns a label into an ordered list of
 * MultiTypeItem entries, some of which carry a ConditionData with title, hint, required flag and
 * limits. Tone pickers draw their labels from two lazily built companion lists. Both toTypeKey and
 * buildTemplate recognize the same twelve labels and give null or an empty list for anything else.
 */
package com.bravelin.easyscript.biz.template

import android.text.InputType
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.api.AlgoApiRepository
import com.bravelin.easyscript.base.BaseViewModel
import com.bravelin.easyscript.base.util.LanguageUtil
import com.bravelin.easyscript.entity.algo.NlpResult
import com.bravelin.easyscript.widget.CustomLoadMoreView
import ui.ViewUtil
import util.LocaleStrings
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Its fields are public and unguarded, so callers must set type and extraText before calling
 * toTypeKey or buildTemplate, which read them at call time.
 */
class AIGenerateActivityViewModel : BaseViewModel() {
    /**
     * Read only by toTypeKey; buildTemplate does not look at this field and takes its label as an
     * argument instead.
     */
    var type: String? = null
    /**
     * Copied into the requirement-description ConditionData, as its result, only in the 指令生成
     * branch of buildTemplate; it is read when the list is built, so assigning it later does not
     * change a list that already exists.
     */
    var extraText: String? = null

    /**
     * Binds each NlpResult to the item_generate_history layout, filling mTextTv with the result
     * text, mTimeTv with a relative or absolute time, and wiring mCopyBtn to copyResult.
     */
    class GenerateHistoryAdapter : BaseQuickAdapter<NlpResult, BaseViewHolder>(R.layout.item_generate_history) {
        /**
         * Runs once per adapter instance at construction, so every history list built from this
         * class uses CustomLoadMoreView as its load-more view.
         */
        init {
            setLoadMoreView(CustomLoadMoreView())
        }

        /**
         * A null item binds nothing and leaves the holder's views as they were; a null result_text
         * gives a null text through the safe call rather than failing.
         */
        override fun convert(holder: BaseViewHolder, item: NlpResult?) {
            if (item != null) {
                holder.getView<TextView>(R.id.mTextTv).text = item.result_text?.trim()
                // timestamp is in seconds: it is subtracted from currentTimeMillis divided by
                // 1000, and multiplied by 1000 before being handed to millis2String.
                val timestamp = item.timestamp
                // Split the elapsed seconds into days, hours, minutes and seconds
                val elapsed = System.currentTimeMillis() / 1000 - timestamp
                // Worked example, elapsed = 93784: days = 93784 / 86400 = 1, dayRemainder = 7384,
                // hours = 2, hourRemainder = 184, minutes = 3, seconds = 4. Integer division
                // truncates, so each unit holds only the whole count left over after the larger
                // units.
                val days = (elapsed / 60 / 60 / 24).toInt()
                val dayRemainder = (elapsed - days * 60 * 60 * 24).toInt()
                val hours = dayRemainder / 60 / 60
                val hourRemainder = dayRemainder - hours * 60 * 60
                val minutes = hourRemainder / 60
                val seconds = hourRemainder - minutes * 60
                // Branches are tried from the largest unit down, and the first nonzero unit alone
                // chooses the label, so the 93784 example shows Yesterday and drops its 2 hours, 3
                // minutes and 4 seconds.
                holder.getView<TextView>(R.id.mTimeTv).text = when {
                    // Day counts of 1, 2 and 3 to 30 get relative labels; any other nonzero count,
                    // whether above 30 or negative, falls to the absolute yyyy-MM-dd HH:mm form
                    // built from the timestamp.
                    days != 0 -> when {
                        days == 1 -> if (LanguageUtil.isChinese()) "昨天" else "Yesterday"
                        days == 2 -> if (LanguageUtil.isChinese()) "前天" else "The day before yesterday"
                        // Each label has a Chinese and an English form, chosen by
                        // LanguageUtil.isChinese() at bind time, so rows bound after a language
                        // change use the new language.
                        days in 3..30 -> if (LanguageUtil.isChinese()) "${days}天前" else "$days days ago"
                        else -> TimeUtils.millis2String(timestamp * 1000, "yyyy-MM-dd HH:mm")
                    }
                    // Reached only when days is 0, so for a past timestamp hours lies in 0 to 23;
                    // elapsed = 7384 gives hours = 2 and the label 2 hours ago.
                    hours != 0 -> if (LanguageUtil.isChinese()) "${hours}小时前" else "$hours hours ago"
                    // Reached only when days and hours are both 0; elapsed = 184 gives minutes =
                    // 3. A timestamp under a minute in the future makes elapsed negative with
                    // every larger unit 0, so seconds is negative and the last else prints the
                    // absolute date.
                    minutes != 0 -> if (LanguageUtil.isChinese()) "${minutes}分钟前" else "$minutes minutes ago"
                    // Any elapsed time from 0 to 59 seconds gets the same "Just now" label, with
                    // no count.
                    seconds >= 0 -> if (LanguageUtil.isChinese()) "刚刚" else "Just now"
                    else -> TimeUtils.millis2String(timestamp * 1000, "yyyy-MM-dd HH:mm")
                }
                // A new listener replaces the previous one on every bind, so a recycled row always
                // copies the item it currently shows rather than an earlier one.
                holder.getView<View>(R.id.mCopyBtn).setOnClickListener {
                    copyResult(this, item)
                }
            }
        }

        companion object {
            /**
             * Puts result_text on the clipboard, or an empty string when it is null, and only then
             * shows a short toast with the clipboard_saved text.
             */
            fun copyResult(adapter: GenerateHistoryAdapter, item: NlpResult) {
                ClipboardUtils.copyText(item.result_text.orEmpty())
                ToastUtils.showShort(StringUtils.getString(R.string.clipboard_saved))
            }
        }
    }


    /**
     * No method in this class reads or changes page, totalCount, hasMore or historyTotal; they
     * hold paging state for whoever drives the history list.
     */
    var page = 1
    var totalCount: Int = 0
    var hasMore: Boolean = false
    /**
     * Null until a caller assigns it; while it or its emptyView is null, showEmptyState quietly
     * does nothing.
     */
    var historyAdapter: GenerateHistoryAdapter? = null
    /**
     * A new AlgoApiRepository is created eagerly with each view model instance; no method in this
     * class calls it.
     */
    val api = AlgoApiRepository()
    /**
     * The server's count of history records; -1 until the first page answers.
     */
    var historyTotal = -1

    /**
     * Picks the empty-view content from a state string: load and execute show the loading or
     * executing text with an empty second text and true as the last argument, while any other
     * value, null included, shows the no_histories title and hint with false.
     */
    fun showEmptyState(loadState: String?) {
        when (loadState) {
            "load" -> historyAdapter?.emptyView?.let {
                ViewUtil.setEmptyState(it, StringUtils.getString(R.string.loading), "", true)
            }
            "execute" -> historyAdapter?.emptyView?.let {
                ViewUtil.setEmptyState(
                    it, StringUtils.getString(R.string.executing), "", true
                )
            }
            else -> historyAdapter?.emptyView?.let {
                ViewUtil.setEmptyState(
                    it, StringUtils.getString(
                        R.string.no_histories
                    ), StringUtils.getString(R.string.no_histories_hint), false
                )
            }
        }
    }

    /**
     * Matches the label exactly, by string equality, and returns the key for the same type, for
     * example 指令生成 gives command_generate. Null, an unknown label, or a label with extra spaces
     * returns null.
     */
    fun toTypeKey(): String? = when (type) {
        "指令生成" -> "command_generate"
        "生成视频描述" -> "video_description"
        "生成视频标题" -> "video_title"
        "生成视频脚本" -> "video_script"
        "风格润色" -> "tone_convert"
        "黄金文章开头" -> "gen_blog_post"
        "生成社交媒体帖文" -> "social_media"
        "生成小红书笔记标题" -> "xiaohongshu_title"
        "生成小红书笔记正文" -> "xiaohongshu_content"
        "AIDA营销文案" -> "gen_aida"
        "淘宝有好货" -> "gen_taobao"
        "FB营销文案正文" -> "gen_facebook"
        else -> null
    }

    /**
     * Living in the companion object, both tone lists are shared by every view model instance in
     * the process.
     */
    companion object {
        /**
         * Pairs of a localized label and a fixed English value. by lazy reads the string resources
         * once, on first access, and keeps that list for the rest of the process; buildTemplate
         * shows only the labels, and no code in this class reads the second values.
         */
        val defaultTones: List<Pair<String, String>> by lazy {
            arrayListOf(
                Pair(StringUtils.getString(R.string.adventurous), "adventurous"),
                Pair(StringUtils.getString(R.string.empathetic), "empathetic"),
                Pair(StringUtils.getString(R.string.excited), "excited"),
                Pair(StringUtils.getString(R.string.friendly), "friendly"),
                Pair(StringUtils.getString(R.string.luxury), "luxury"),
                Pair(StringUtils.getString(R.string.persuasive), "persuasive"),
                Pair(StringUtils.getString(R.string.professional), "professional"),
                Pair(StringUtils.getString(R.string.witty), "witty"),

                )
        }

        /**
         * Ten pairs of a localized label and a fixed Chinese value, used only by the 风格润色 form.
         * Three labels come from the same resources as defaultTones but carry different values,
         * for example the excited label maps to 活泼的 here but to excited there.
         */
        val chineseTones: List<Pair<String, String>> by lazy {
            arrayListOf(
                Pair(
                    StringUtils.getString(
                        R.string.professional
                    ), "专业的"
                ), Pair(
                    StringUtils.getString(
                        R.string.excited
                    ), "活泼的"
                ), Pair(
                    StringUtils.getString(
                        R.string.witty

                    ), "诙谐幽默的"
                ), Pair(
                    StringUtils.getString(
                        R.string.roast
                    ), "吐槽"
                ), Pair(
                    StringUtils.getString(
                        R.string.oral

                    ), "口语"
                ), Pair(
                    StringUtils.getString(
                        R.string.written

                    ), "书面语"
                ), Pair(
                    StringUtils.getString(
                        R.string.official
                    ), "公务员"
                ), Pair(
                    StringUtils.getString(
                        R.string.redbook
                    ), "小红书"
                ), Pair(
                    StringUtils.getString(
                        R.string.journalistic,
                    ), "媒体评论"
                ), Pair(
                    StringUtils.getString(
                        R.string.enter_a_style,
                    ), "输入其他风格"
                )
            )
        }
    }

    /**
     * Builds a new form layout for the given label, recognizing the same twelve labels as
     * toTypeKey; null or any other label returns an empty list. Every recognized branch starts
     * with a tag 1 item holding a title and description pair and a null tag 2 item, and ends with
     * null items tagged 7, 8 and 10 in that order, so list order follows the order of the add
     * calls.
     */
    fun buildTemplate(templateType: String?): CopyOnWriteArrayList<MultiTypeItem> {
        // CopyOnWriteArrayList copies its backing array on every add, so a reader iterating the
        // returned list on another thread sees a stable snapshot and never gets
        // ConcurrentModificationException.
        val result = CopyOnWriteArrayList<MultiTypeItem>()

        // The argument chooses the branch, not the type field; the only field read inside the
        // branches is extraText.
        when (templateType) {
            "指令生成" -> {
                // Header pair: first the title text, then the description, both resolved now in
                // the current locale and never refreshed afterwards.
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            StringUtils.getString(R.string.describe_your_requirement),
                            StringUtils.getString(R.string.zhilingshengcheng_hint)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))
                // The only ConditionData in this method given a result value: extraText becomes
                // its prefilled content, may be null, and the entry allows 180 as inputLimit.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.requirement_description),
                            hint = StringUtils.getString(
                                R.string.eg_help_me_write_a_300_word_post_reading_review_of_the_little_prince,
                            ),
                            required = true,
                            result = extraText,
                            inputLimit = 180
                        )
                    )
                )
                // These three tail items pass null as their data, as in every other branch.
                result.add(MultiTypeItem(7, null))
                result.add(MultiTypeItem(8, null))
                result.add(MultiTypeItem(10, null))
            }
            "生成视频描述" -> {
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            StringUtils.getString(R.string.video_description),
                            StringUtils.getString(R.string.generate_video_description_desc)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.video_title),
                            hint = StringUtils.getString(R.string.please_enter_your_video_title),
                            required = true,
                            inputLimit = 100
                        )
                    )
                )
                // Tag 11 entries never set inputLimit here, while every tag 4 entry in this method
                // sets one explicitly; the hint comes from LocaleStrings.brandString rather than
                // StringUtils.getString.
                result.add(
                    MultiTypeItem(
                        11, ConditionData(
                            title = StringUtils.getString(R.string.keyword_to_rank_for),
                            hint = LocaleStrings.brandString(R.string.easyScript_video_scripts_generate),
                            required = false,
                        )
                    )
                )
                // choices are the defaultTones labels and defaultChoice is the witty label, which
                // is the eighth entry of that list, so the default is always one of the choices.
                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = StringUtils.getString(R.string.tone_of_voice),
                            required = false,
                            choices = defaultTones.map { it.first },
                            defaultChoice = StringUtils.getString(R.string.witty),
                        )
                    )
                )

                // The value is not used here
                BaseApplication.instance

                result.add(MultiTypeItem(7, null))
                result.add(MultiTypeItem(8, null))
                result.add(MultiTypeItem(10, null))
            }
            "生成视频标题" -> {
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            StringUtils.getString(R.string.video_title),
                            StringUtils.getString(R.string.generate_video_title_desc)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.whats_the_video_about),
                            hint = LocaleStrings.brandString(R.string.easyScript_can_generate_catchy_video_scripts_in_seconds),
                            required = true,
                            inputLimit = 200
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        11, ConditionData(
                            title = StringUtils.getString(R.string.keyword_to_rank_for),
                            hint = LocaleStrings.brandString(R.string.easyScript_video_scripts_generate),
                            required = false,
                        )
                    )
                )
                // Spells out the same eight labels, in the same order, as defaultTones.map {
                // it.first }, so the resulting choices match the other branches; an edit to
                // defaultTones does not reach this branch.
                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = StringUtils.getString(R.string.tone_of_voice),
                            required = false,
                            choices = arrayListOf(
                                StringUtils.getString(R.string.adventurous),
                                StringUtils.getString(R.string.empathetic),
                                StringUtils.getString(R.string.excited),
                                StringUtils.getString(R.string.friendly),
                                StringUtils.getString(R.string.luxury),
                                StringUtils.getString(R.string.persuasive),
                                StringUtils.getString(R.string.professional),
                                StringUtils.getString(R.string.witty),
                            ),
                            defaultChoice = StringUtils.getString(R.string.witty),
                        )
                    )
                )

                // The value is not used here
                BaseApplication.instance

                result.add(MultiTypeItem(7, null))
                result.add(MultiTypeItem(8, null))
                result.add(MultiTypeItem(10, null))
            }
            "生成视频脚本" -> {
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            StringUtils.getString(R.string.video_scripts),
                            StringUtils.getString(R.string.generate_video_scripts_desc)
                        )
                    )
                )
                // Of the fields added in this branch, only product name, product type and the key
                // benefits entry are required; the rest may be left empty.
                result.add(MultiTypeItem(2, null))
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.your_name),
                            hint = StringUtils.getString(R.string.your_name),
                            required = false,
                            inputLimit = 80
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.company_name),
                            hint = StringUtils.getString(R.string.company_name),
                            required = false,
                            inputLimit = 80
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.what_is_your_product_name),
                            hint = StringUtils.getString(R.string.enter_your_product_name_here),
                            required = true,
                            inputLimit = 80
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.what_is_your_product_type),
                            hint = StringUtils.getString(R.string.shoes_jewelry_wine_software),
                            required = true,
                            inputLimit = 80
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        11, ConditionData(
                            title = StringUtils.getString(R.string.list_your_key_benefits_and_features),
                            hint = StringUtils.getString(
                                R.string.add_details_about_the_features_and_benefits_of_your_product
                            ),
                            required = true
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = StringUtils.getString(R.string.tone_of_voice),
                            required = false,
                            choices = defaultTones.map { it.first },
                            defaultChoice = StringUtils.getString(R.string.witty),
                        )
                    )
                )
                // A null tag 3 item separates the basic fields from seven entries marked
                // isAdvancedSetting = true; no other branch in this method sets that flag.
                result.add(MultiTypeItem(3, null))
                // The advanced fields below all have required = false, and every one after this
                // first sets hint to an empty string.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.who_is_your_ideal_buyer_audience),
                            hint = StringUtils.getString(
                                R.string.enter_the_type_of_audience_that_you_want_to_target_most
                            ),
                            required = false,
                            inputLimit = 80,
                            isAdvancedSetting = true
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(
                                R.string.what_current_pain_or_negative_circumstance_is_your_customer_facing_now,
                            ),
                            hint = "",
                            required = false,
                            inputLimit = 200,
                            isAdvancedSetting = true
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.what_s_a_true_negative_or_scary_fact),
                            hint = "",
                            required = false,
                            inputLimit = 200,
                            isAdvancedSetting = true
                        )
                    )
                )
                // TYPE_CLASS_NUMBER asks the soft keyboard for digits only; the price field
                // further down adds TYPE_NUMBER_FLAG_DECIMAL so a decimal point can be typed too.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.number_of_customers_for_social_proof),
                            hint = "",
                            required = false,
                            inputLimit = 80,
                            editTextInputType = InputType.TYPE_CLASS_NUMBER,
                            isAdvancedSetting = true
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.what_is_customers_initial_goal),
                            hint = "",
                            required = false,
                            inputLimit = 200,
                            isAdvancedSetting = true
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(
                                R.string.what_is_customers_ultimate_goal_that_results_from_the_initial_goal
                            ),
                            hint = "",
                            required = false,
                            inputLimit = 200,
                            isAdvancedSetting = true
                        )
                    )
                )
                // The two flags are combined with a bitwise or into a single InputType value.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.what_is_your_product_s_price),
                            hint = "",
                            required = false,
                            inputLimit = 80,
                            editTextInputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                            isAdvancedSetting = true
                        )
                    )
                )

                // The value is not used here
                BaseApplication.instance

                result.add(MultiTypeItem(7, null))
                result.add(MultiTypeItem(8, null))
                result.add(MultiTypeItem(10, null))
            }
            "FB营销文案正文" -> {
                // Same fields, flags and limits as the AIDA branch below, a required product name
                // of up to 80, a required keyword entry and a tone picker defaulting to witty;
                // only the header text differs.
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            StringUtils.getString(R.string.facebook_marketing_text),
                            StringUtils.getString(R.string.facebook_marketing_text_desc)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.product_name),
                            hint = StringUtils.getString(R.string.enter_your_product_name_here1),
                            required = true,
                            inputLimit = 80
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        11, ConditionData(
                            title = StringUtils.getString(R.string.keyword_of_product),
                            hint = StringUtils.getString(
                                R.string.add_details_about_the_features_and_benefits_of_your_product
                            ),
                            required = true
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = StringUtils.getString(R.string.tone_of_voice),
                            required = false,
                            choices = defaultTones.map { it.first },
                            defaultChoice = StringUtils.getString(R.string.witty),
                        )
                    )
                )

                // The value is not used here
                BaseApplication.instance

                result.add(MultiTypeItem(7, null))
                result.add(MultiTypeItem(8, null))
                result.add(MultiTypeItem(10, null))
            }
            "AIDA营销文案" -> {
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            StringUtils.getString(R.string.aida_marketing_copy),
                            StringUtils.getString(R.string.aida_marketing_copy_desc)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.product_name),
                            hint = StringUtils.getString(R.string.enter_your_product_name_here1),
                            required = true,
                            inputLimit = 80
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        11, ConditionData(
                            title = StringUtils.getString(R.string.keyword_of_product),
                            hint = StringUtils.getString(
                                R.string.add_details_about_the_features_and_benefits_of_your_product
                            ),
                            required = true
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = StringUtils.getString(R.string.tone_of_voice),
                            required = false,
                            choices = defaultTones.map { it.first },
                            defaultChoice = StringUtils.getString(R.string.witty),
                        )
                    )
                )

                // The value is not used here
                BaseApplication.instance

                result.add(MultiTypeItem(7, null))
                result.add(MultiTypeItem(8, null))
                result.add(MultiTypeItem(10, null))
            }
            "黄金文章开头" -> {
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            StringUtils.getString(R.string.opening_of_the_golden_article),
                            LocaleStrings.brandString(R.string.opening_of_the_golden_article_desc)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))
                // Both text fields here are required and allow 80, and each uses its title
                // resource as its hint too.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.blog_post_title),
                            hint = StringUtils.getString(R.string.blog_post_title),
                            required = true,
                            inputLimit = 80
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.audience),
                            hint = StringUtils.getString(R.string.audience),
                            required = true,
                            inputLimit = 80,
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = StringUtils.getString(R.string.tone_of_voice),
                            required = false,
                            choices = defaultTones.map { it.first },
                            defaultChoice = StringUtils.getString(R.string.witty),
                        )
                    )
                )

                // The value is not used here
                BaseApplication.instance

                result.add(MultiTypeItem(7, null))
                result.add(MultiTypeItem(8, null))
                result.add(MultiTypeItem(10, null))
            }
            "淘宝有好货" -> {
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            StringUtils.getString(R.string.taobao_has_good_products),
                            StringUtils.getString(R.string.taobao_has_good_products_desc)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))

                // Same title and hint as the FB and AIDA product name fields, but inputLimit is
                // 200 instead of 80.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.product_name),
                            hint = StringUtils.getString(R.string.enter_your_product_name_here1),
                            required = true,
                            inputLimit = 200
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        11, ConditionData(
                            title = StringUtils.getString(R.string.keyword_of_product),
                            hint = StringUtils.getString(
                                R.string.add_details_about_the_features_and_benefits_of_your_product
                            ),
                            required = true
                        )
                    )
                )
                // A required tag 13 entry with no hint or defaultChoice; its inputLimit of 3
                // applies to a list of seventeen hard-coded Chinese choices, which are not
                // resources and so look the same in every locale.
                result.add(
                    MultiTypeItem(
                        13,
                        ConditionData(
                            title = StringUtils.getString(R.string.select_3_subtitles),
                            required = true,
                            choices = arrayListOf(
                                "设计亮点",
                                "使用体验",
                                "推荐理由",
                                "性能优势",
                                "产品功能",
                                "品牌\u56d7\u7891",
                                "特色功能",
                                "材质解析",
                                "面料材质",
                                "搭配指南",
                                "穿搭",
                                "外观",
                                "风格",
                                "创新",
                                "细节",
                                "效果",
                                "趋势"
                            ),
                            inputLimit = 3,
                        )
                    )
                )

                // The value is not used here
                BaseApplication.instance

                result.add(MultiTypeItem(7, null))
                result.add(MultiTypeItem(8, null))
                result.add(MultiTypeItem(10, null))
            }
            "风格润色" -> {
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            StringUtils.getString(R.string.style_converter),
                            StringUtils.getString(R.string.style_converter_desc)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))

                // A required content field of up to 200, followed by a tone picker that uses
                // chineseTones instead of defaultTones.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.input_content),
                            hint = StringUtils.getString(R.string.input_content),
                            required = true,
                            inputLimit = 200
                        )
                    )
                )

                // Defaults to the professional label, the first entry of chineseTones, so the
                // default is one of the choices.
                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = StringUtils.getString(R.string.input_or_select_tone),
                            required = false,
                            choices = chineseTones.map { it.first },
                            defaultChoice = StringUtils.getString(R.string.professional),
                        )
                    )
                )

                result.add(MultiTypeItem(7, null))
                result.add(MultiTypeItem(8, null))
                result.add(MultiTypeItem(10, null))
            }
            "生成社交媒体帖文" -> {
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            StringUtils.getString(R.string.social_media_posts),
                            StringUtils.getString(R.string.generate_social_media_posts_desc)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))

                // The platform field is optional with an empty hint, while the two fields after it
                // are both required.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.what_social_media_platform),
                            hint = "",
                            required = false,
                            inputLimit = 100
                        )
                    )
                )

                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.video_title),
                            hint = StringUtils.getString(R.string.please_enter_your_video_title),
                            required = true,
                            inputLimit = 100
                        )
                    )
                )

                // Two newlines are appended to the brand hint, so this hint ends with a blank
                // line, unlike the same hint in the video title branch.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.whats_the_video_about),
                            hint = LocaleStrings.brandString(R.string.easyScript_can_generate_catchy_video_scripts_in_seconds) + "\n\n",
                            required = true,
                            inputLimit = 200,
                        )
                    )
                )

                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = StringUtils.getString(R.string.tone_of_voice),
                            required = false,
                            choices = defaultTones.map { it.first },
                            defaultChoice = StringUtils.getString(R.string.witty),
                        )
                    )
                )

                // The value is not used here
                BaseApplication.instance

                result.add(MultiTypeItem(7, null))
                result.add(MultiTypeItem(8, null))
                result.add(MultiTypeItem(10, null))
            }
            "生成小红书笔记标题" -> {
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            StringUtils.getString(R.string.red_book_titles),
                            StringUtils.getString(R.string.create_eye_catching_red_titles_to_get_more_followers)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))

                // The hint is a fixed Chinese literal rather than a resource, so it stays the same
                // in every locale; this branch has a single required text field and a tone picker.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.description_of_notes),
                            hint = "高颜值富家千金香水！",
                            required = true,
                            inputLimit = 200,
                        )
                    )
                )

                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = StringUtils.getString(R.string.tone_of_voice),
                            required = false,
                            choices = defaultTones.map { it.first },
                            defaultChoice = StringUtils.getString(R.string.witty),
                        )
                    )
                )

                // The value is not used here
                BaseApplication.instance

                result.add(MultiTypeItem(7, null))
                result.add(MultiTypeItem(8, null))
                result.add(MultiTypeItem(10, null))
            }
            "生成小红书笔记正文" -> {
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            StringUtils.getString(R.string.red_book_content),
                            StringUtils.getString(R.string.create_authentic_and_appealing_red_text)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))

                // Another literal hint, not a resource; this branch has no tone picker, only two
                // required fields.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = StringUtils.getString(R.string.product_name),
                            hint = "GABRIELLE",
                            required = true,
                            inputLimit = 80,
                        )
                    )
                )

                // A required tag 11 entry without inputLimit, with a literal Chinese hint like the
                // field above.
                result.add(
                    MultiTypeItem(
                        11, ConditionData(
                            title = StringUtils.getString(R.string.description_of_product),
                            hint = "纯欲高级香",
                            required = true,
                        )
                    )
                )

                // The value is not used here
                BaseApplication.instance

                result.add(MultiTypeItem(7, null))
                result.add(MultiTypeItem(8, null))
                result.add(MultiTypeItem(10, null))
            }
        }

        // A new list is built on every call, so two calls return independent lists and edits to
        // one never show in the other.
        return result
    }

}
