package com.bravelin.easyscript.biz.template

import android.text.InputType
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.b_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.api.AlgoApiRepository
import com.bravelin.easyscript.base.BaseViewModel
import com.bravelin.easyscript.base.util.LanguageUtil
import com.bravelin.easyscript.entity.algo.NlpResult
import ui.ViewUtil
import widget.CustomLoadMoreView
import java.util.concurrent.CopyOnWriteArrayList

class AIGenerateActivityViewModel : BaseViewModel() {
    private var type: String? = null
    private var extraText: String? = null

    /**
     * As an inner class, each adapter keeps a reference to the view model that created it.
     */
    inner class GenerateHistoryAdapter : BaseQuickAdapter<NlpResult, BaseViewHolder>(R.layout.item_generate_history) {
        init {
            setLoadMoreView(CustomLoadMoreView())
        }

        override fun convert(holder: BaseViewHolder, item: NlpResult?) {
            if (item != null) {
                // A null result_text leaves the text view empty, because the trim is null-safe.
                holder.getView<TextView>(R.id.mTextTv).text = item.result_text?.trim()
                // The timestamp is in seconds since the epoch. It is compared with the current
                // time divided by 1000, and it is multiplied by 1000 before it is formatted.
                val timestamp = item.timestamp
                // Split the elapsed seconds into days, hours, minutes and seconds
                val elapsed = System.currentTimeMillis() / 1000 - timestamp
                // Worked example: an elapsed value of 90061 seconds gives 1 day, with 3661 seconds
                // left over. That splits into 1 hour, 1 minute and 1 second, and the label shown
                // is "Yesterday".
                val days = (elapsed / 60 / 60 / 24).toInt()
                val dayRemainder = (elapsed - days * 60 * 60 * 24).toInt()
                val hours = dayRemainder / 60 / 60
                val hourRemainder = dayRemainder - hours * 60 * 60
                val minutes = hourRemainder / 60
                val seconds = hourRemainder - minutes * 60
                // The units are checked from largest to smallest, so only the largest non-zero
                // unit is shown. For example, 1 day and 5 hours shows as "Yesterday" with no
                // hours.
                holder.getView<TextView>(R.id.mTimeTv).text = when {
                    days != 0 -> when {
                        days == 1 -> if (LanguageUtil.isChinese()) "昨天" else "Yesterday"
                        days == 2 -> if (LanguageUtil.isChinese()) "前天" else "The day before yesterday"
                        // Every relative label picks Chinese or English at bind time, so rebinding
                        // a row follows the current language.
                        days in 3..30 -> if (LanguageUtil.isChinese()) "${days}天前" else "$days days ago"
                        else -> TimeUtils.millis2String(timestamp * 1000, "yyyy-MM-dd HH:mm")
                    }
                    hours != 0 -> if (LanguageUtil.isChinese()) "${hours}小时前" else "$hours hours ago"
                    minutes != 0 -> if (LanguageUtil.isChinese()) "${minutes}分钟前" else "$minutes minutes ago"
                    // Any elapsed time from 1 to 59 seconds gets the same "Just now" label, with
                    // no count.
                    seconds != 0 -> if (LanguageUtil.isChinese()) "刚刚" else "Just now"
                    else -> TimeUtils.millis2String(timestamp * 1000, "yyyy-MM-dd HH:mm")
                }
                // The listener is set again on every bind, so a recycled row's button acts on the
                // item it shows now, not on an earlier one.
                holder.getView<View>(R.id.mCopyBtn).setOnClickListener {
                    com.blankj.utilcode.util.b_2.t(mContext, item.result_text.toString(), true)
                }
            }
        }
    }


    /**
     * Paging starts at 1, not 0.
     */
    var page = 1
    private var totalCount: Int = 0
    var hasMore: Boolean = false
    var historyAdapter: GenerateHistoryAdapter? = null
    private val api = AlgoApiRepository()
    /**
     * -1 is never a list index, so no row counts as selected at the start.
     */
    var selectedIndex = -1

    /**
     * Only "load" and "execute" pass true as the last argument. Any other value, including null,
     * shows the no-history message with its hint. Nothing happens if the adapter or its empty view
     * is null.
     */
    fun showEmptyState(loadState: String?) {
        when (loadState) {
            "load" -> historyAdapter?.emptyView?.let {
                ViewUtil.setEmptyState(it, com.blankj.utilcode.util.b_2.B(R.string.loading, this), "", true)
            }
            "execute" -> historyAdapter?.emptyView?.let {
                ViewUtil.setEmptyState(
                    it, com.blankj.utilcode.util.b_2.B(R.string.executing, this), "", true
                )
            }
            else -> historyAdapter?.emptyView?.let {
                ViewUtil.setEmptyState(
                    it, com.blankj.utilcode.util.b_2.B(
                        R.string.no_histories, this
                    ), com.blankj.utilcode.util.b_2.B(R.string.no_histories_hint, this), false
                )
            }
        }
    }

    /**
     * Each label here must match a branch label in buildTemplate exactly. If a template is added
     * in one place and not the other, it gets no key or no fields. A null or unknown type gives
     * null.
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

    companion object {
        /**
         * Built only once, on first access, and reused after that. Whatever the calls return at
         * that moment stays in use for every later template, even if the language changes
         * afterwards.
         */
        val defaultTones: List<Pair<String, String>> by lazy {
            // The second value of each pair is a fixed English key. Only the first values reach
            // the templates, as the choice lists.
            arrayListOf(
                Pair(com.blankj.utilcode.util.b_2.B(R.string.adventurous, this), "adventurous"),
                Pair(com.blankj.utilcode.util.b_2.B(R.string.empathetic, this), "empathetic"),
                Pair(com.blankj.utilcode.util.b_2.B(R.string.excited, this), "excited"),
                Pair(com.blankj.utilcode.util.b_2.B(R.string.friendly, this), "friendly"),
                Pair(com.blankj.utilcode.util.b_2.B(R.string.luxury, this), "luxury"),
                Pair(com.blankj.utilcode.util.b_2.B(R.string.persuasive, this), "persuasive"),
                Pair(com.blankj.utilcode.util.b_2.B(R.string.professional, this), "professional"),
                Pair(com.blankj.utilcode.util.b_2.B(R.string.witty, this), "witty"),

                )
        }

        /**
         * Used only by the style template. Its second values are fixed Chinese strings, while its
         * first values come from resources like those in defaultTones.
         */
        private val chineseTones: List<Pair<String, String>> by lazy {
            // The first entry matches that template's defaultChoice. If the order or that label
            // changes, the default may no longer match any choice.
            arrayListOf(
                Pair(
                    com.blankj.utilcode.util.b_2.B(
                        R.string.professional, this
                    ), "专业的"
                ), Pair(
                    com.blankj.utilcode.util.b_2.B(
                        R.string.excited, this
                    ), "活泼的"
                ), Pair(
                    com.blankj.utilcode.util.b_2.B(
                        R.string.witty, this

                    ), "诙谐幽默的"
                ), Pair(
                    com.blankj.utilcode.util.b_2.B(
                        R.string.roast, this
                    ), "吐槽"
                ), Pair(
                    com.blankj.utilcode.util.b_2.B(
                        R.string.oral, this

                    ), "口语"
                ), Pair(
                    com.blankj.utilcode.util.b_2.B(
                        R.string.written, this

                    ), "书面语"
                ), Pair(
                    com.blankj.utilcode.util.b_2.B(
                        R.string.official, this
                    ), "公务员"
                ), Pair(
                    com.blankj.utilcode.util.b_2.B(
                        R.string.redbook, this
                    ), "小红书"
                ), Pair(
                    com.blankj.utilcode.util.b_2.B(
                        R.string.journalistic,
                        this
                    ), "媒体评论"
                ), Pair(
                    com.blankj.utilcode.util.b_2.B(
                        R.string.enter_a_style,
                        this
                    ), "输入其他风格"
                )
            )
        }
    }

    /**
     * The list is built fresh on each call. Each template starts with a type 1 item holding a
     * title and description pair, followed by a type 2 item. Each ends with types 7, 8 and 10 in
     * that order. A null or unmatched templateType gives an empty list.
     */
    fun buildTemplate(templateType: String?): CopyOnWriteArrayList<MultiTypeItem> {
        // CopyOnWriteArrayList copies its backing array on every add, so building costs one copy
        // per item. In return, anyone iterating the returned list works on a snapshot and never
        // gets a ConcurrentModificationException from later changes.
        val result = CopyOnWriteArrayList<MultiTypeItem>()

        when (templateType) {
            "指令生成" -> {
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            com.blankj.utilcode.util.b_2.B(R.string.describe_your_requirement, result),
                            com.blankj.utilcode.util.b_2.B(R.string.zhilingshengcheng_hint, result)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.requirement_description, result),
                            hint = com.blankj.utilcode.util.b_2.B(
                                R.string.eg_help_me_write_a_300_word_post_reading_review_of_the_little_prince,
                                result
                            ),
                            required = true,
                            result = extraText,
                            inputLimit = 180
                        )
                    )
                )
                result.add(MultiTypeItem(7, null))
                result.add(MultiTypeItem(8, null))
                result.add(MultiTypeItem(10, null))
            }
            "生成视频描述" -> {
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            com.blankj.utilcode.util.b_2.B(R.string.video_description, result),
                            com.blankj.utilcode.util.b_2.B(R.string.generate_video_description_desc, result)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.video_title, result),
                            hint = com.blankj.utilcode.util.b_2.B(R.string.please_enter_your_video_title, result),
                            required = true,
                            inputLimit = 100
                        )
                    )
                )
                // Type 11 fields here never set inputLimit, while the type 4 text fields always
                // do.
                result.add(
                    MultiTypeItem(
                        11, ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.keyword_to_rank_for, result),
                            hint = com.blankj.utilcode.util.b_2.C(R.string.easyScript_video_scripts_generate),
                            required = false,
                        )
                    )
                )
                // The default, witty, is also the last entry of defaultTones, so it must stay in
                // that list to match a choice.
                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.tone_of_voice, result),
                            required = false,
                            choices = defaultTones.map { it.first },
                            defaultChoice = b_2.B(R.string.witty, result),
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
                            com.blankj.utilcode.util.b_2.B(R.string.video_title, result),
                            com.blankj.utilcode.util.b_2.B(R.string.generate_video_title_desc, result)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.whats_the_video_about, result),
                            hint = com.blankj.utilcode.util.b_2.C(R.string.easyScript_can_generate_catchy_video_scripts_in_seconds),
                            required = true,
                            inputLimit = 200
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        11, ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.keyword_to_rank_for, result),
                            hint = com.blankj.utilcode.util.b_2.C(R.string.easyScript_video_scripts_generate),
                            required = false,
                        )
                    )
                )
                // These are the same eight labels, in the same order, that defaultTones gives
                // through map { it.first }. They are written out here instead, so a change to one
                // list must be made to the other by hand.
                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.tone_of_voice, result),
                            required = false,
                            choices = arrayListOf(
                                b_2.B(R.string.adventurous, result),
                                b_2.B(R.string.empathetic, result),
                                b_2.B(R.string.excited, result),
                                b_2.B(R.string.friendly, result),
                                b_2.B(R.string.luxury, result),
                                b_2.B(R.string.persuasive, result),
                                b_2.B(R.string.professional, result),
                                b_2.B(R.string.witty, result),
                            ),
                            defaultChoice = b_2.B(R.string.witty, result),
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
                            com.blankj.utilcode.util.b_2.B(R.string.video_scripts, result),
                            com.blankj.utilcode.util.b_2.B(R.string.generate_video_scripts_desc, result)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))
                // The name and company fields are optional. The product name, product type and key
                // benefits further down are required.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.your_name, result),
                            hint = com.blankj.utilcode.util.b_2.B(R.string.your_name, result),
                            required = false,
                            inputLimit = 80
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.company_name, result),
                            hint = com.blankj.utilcode.util.b_2.B(R.string.company_name, result),
                            required = false,
                            inputLimit = 80
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.what_is_your_product_name, result),
                            hint = com.blankj.utilcode.util.b_2.B(R.string.enter_your_product_name_here, result),
                            required = true,
                            inputLimit = 80
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.what_is_your_product_type, result),
                            hint = com.blankj.utilcode.util.b_2.B(R.string.shoes_jewelry_wine_software, result),
                            required = true,
                            inputLimit = 80
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        11, ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.list_your_key_benefits_and_features, result),
                            hint = com.blankj.utilcode.util.b_2.B(
                                R.string.add_details_about_the_features_and_benefits_of_your_product, result
                            ),
                            required = true
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.tone_of_voice, result),
                            required = false,
                            choices = defaultTones.map { it.first },
                            defaultChoice = b_2.B(R.string.witty, result),
                        )
                    )
                )
                // The type 3 item comes before every field with isAdvancedSetting = true. Those
                // fields appear only after it in this template, so keep that grouping when
                // reordering.
                result.add(MultiTypeItem(3, null))
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.who_is_your_ideal_buyer_audience, result),
                            hint = com.blankj.utilcode.util.b_2.B(
                                R.string.enter_the_type_of_audience_that_you_want_to_target_most, result
                            ),
                            required = false,
                            inputLimit = 80,
                            isAdvancedSetting = true
                        )
                    )
                )
                // Fields with an empty hint show no placeholder text.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(
                                R.string.what_current_pain_or_negative_circumstance_is_your_customer_facing_now,
                                result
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
                            title = com.blankj.utilcode.util.b_2.B(R.string.what_s_a_true_negative_or_scary_fact, result),
                            hint = "",
                            required = false,
                            inputLimit = 200,
                            isAdvancedSetting = true
                        )
                    )
                )
                // Only digits are accepted here. The price field below also allows a decimal
                // point.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.number_of_customers_for_social_proof, result),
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
                            title = com.blankj.utilcode.util.b_2.B(R.string.what_is_customers_initial_goal, result),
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
                            title = com.blankj.utilcode.util.b_2.B(
                                R.string.what_is_customers_ultimate_goal_that_results_from_the_initial_goal, result
                            ),
                            hint = "",
                            required = false,
                            inputLimit = 200,
                            isAdvancedSetting = true
                        )
                    )
                )
                // TYPE_NUMBER_FLAG_DECIMAL is combined with TYPE_CLASS_NUMBER, so a price like
                // 19.99 can be typed.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.what_is_your_product_s_price, result),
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
                result.add(
                    MultiTypeItem(
                        1, Pair(
                            com.blankj.utilcode.util.b_2.B(R.string.facebook_marketing_text, result),
                            com.blankj.utilcode.util.b_2.B(R.string.facebook_marketing_text_desc, result)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.product_name, result),
                            hint = com.blankj.utilcode.util.b_2.B(R.string.enter_your_product_name_here1, result),
                            required = true,
                            inputLimit = 80
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        11, ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.keyword_of_product, result),
                            hint = com.blankj.utilcode.util.b_2.B(
                                R.string.add_details_about_the_features_and_benefits_of_your_product, result
                            ),
                            required = true
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.tone_of_voice, result),
                            required = false,
                            choices = defaultTones.map { it.first },
                            defaultChoice = b_2.B(R.string.witty, result),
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
                            com.blankj.utilcode.util.b_2.B(R.string.aida_marketing_copy, result),
                            com.blankj.utilcode.util.b_2.B(R.string.aida_marketing_copy_desc, result)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.product_name, result),
                            hint = com.blankj.utilcode.util.b_2.B(R.string.enter_your_product_name_here1, result),
                            required = true,
                            inputLimit = 80
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        11, ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.keyword_of_product, result),
                            hint = com.blankj.utilcode.util.b_2.B(
                                R.string.add_details_about_the_features_and_benefits_of_your_product, result
                            ),
                            required = true
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.tone_of_voice, result),
                            required = false,
                            choices = defaultTones.map { it.first },
                            defaultChoice = b_2.B(R.string.witty, result),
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
                            com.blankj.utilcode.util.b_2.B(R.string.opening_of_the_golden_article, result),
                            com.blankj.utilcode.util.b_2.C(R.string.opening_of_the_golden_article_desc)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.blog_post_title, result),
                            hint = com.blankj.utilcode.util.b_2.B(R.string.blog_post_title, result),
                            required = true,
                            inputLimit = 80
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.audience, result),
                            hint = com.blankj.utilcode.util.b_2.B(R.string.audience, result),
                            required = true,
                            inputLimit = 80,
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.tone_of_voice, result),
                            required = false,
                            choices = defaultTones.map { it.first },
                            defaultChoice = b_2.B(R.string.witty, result),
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
                            com.blankj.utilcode.util.b_2.B(R.string.taobao_has_good_products, result),
                            com.blankj.utilcode.util.b_2.B(R.string.taobao_has_good_products_desc, result)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))

                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.product_name, result),
                            hint = com.blankj.utilcode.util.b_2.B(R.string.enter_your_product_name_here1, result),
                            required = true,
                            inputLimit = 200
                        )
                    )
                )
                result.add(
                    MultiTypeItem(
                        11, ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.keyword_of_product, result),
                            hint = com.blankj.utilcode.util.b_2.B(
                                R.string.add_details_about_the_features_and_benefits_of_your_product, result
                            ),
                            required = true
                        )
                    )
                )
                // This is the only type 13 field. Its title asks for three picks from the
                // seventeen fixed choices below, and inputLimit is 3 here instead of a text
                // length.
                result.add(
                    MultiTypeItem(
                        13,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.select_3_subtitles, result),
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
                            com.blankj.utilcode.util.b_2.B(R.string.style_converter, result),
                            com.blankj.utilcode.util.b_2.B(R.string.style_converter_desc, result)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))

                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.input_content, result),
                            hint = com.blankj.utilcode.util.b_2.B(R.string.input_content, result),
                            required = true,
                            inputLimit = 200
                        )
                    )
                )

                // This is the only tone field that uses chineseTones and defaults to professional
                // instead of witty.
                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.input_or_select_tone, result),
                            required = false,
                            choices = chineseTones.map { it.first },
                            defaultChoice = b_2.B(R.string.professional, result),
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
                            com.blankj.utilcode.util.b_2.B(R.string.social_media_posts, result),
                            com.blankj.utilcode.util.b_2.B(R.string.generate_social_media_posts_desc, result)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))

                // This is the only field in this template that is optional, and it has an empty
                // hint.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.what_social_media_platform,result),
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
                            title = com.blankj.utilcode.util.b_2.B(R.string.video_title,result),
                            hint = com.blankj.utilcode.util.b_2.B(R.string.please_enter_your_video_title,result),
                            required = true,
                            inputLimit = 100
                        )
                    )
                )

                // Two newlines are added to the end of this hint. The video-title template uses
                // the same text without them.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.whats_the_video_about,result),
                            hint = com.blankj.utilcode.util.b_2.C(R.string.easyScript_can_generate_catchy_video_scripts_in_seconds) + "\n\n",
                            required = true,
                            inputLimit = 200,
                        )
                    )
                )

                result.add(
                    MultiTypeItem(
                        5,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.tone_of_voice,result),
                            required = false,
                            choices = defaultTones.map { it.first },
                            defaultChoice = b_2.B(R.string.witty,result),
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
                            com.blankj.utilcode.util.b_2.B(R.string.red_book_titles, result),
                            com.blankj.utilcode.util.b_2.B(R.string.create_eye_catching_red_titles_to_get_more_followers, result)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))

                // The hint is a fixed literal, so it does not change with the app language as
                // resource-based hints do.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.description_of_notes,result),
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
                            title = com.blankj.utilcode.util.b_2.B(R.string.tone_of_voice,result),
                            required = false,
                            choices = defaultTones.map { it.first },
                            defaultChoice = b_2.B(R.string.witty,result),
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
                            com.blankj.utilcode.util.b_2.B(R.string.red_book_content, result),
                            com.blankj.utilcode.util.b_2.B(R.string.create_authentic_and_appealing_red_text, result)
                        )
                    )
                )
                result.add(MultiTypeItem(2, null))

                // This is also a fixed literal hint, the same in every language.
                result.add(
                    MultiTypeItem(
                        4,
                        ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.product_name,result),
                            hint = "GABRIELLE",
                            required = true,
                            inputLimit = 80,
                        )
                    )
                )

                // This is also a fixed literal hint. Like the other type 11 fields, it sets no
                // inputLimit.
                result.add(
                    MultiTypeItem(
                        11, ConditionData(
                            title = com.blankj.utilcode.util.b_2.B(R.string.description_of_product,result),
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

        return result
    }

}
