/*
 * Binds the five dashboard row kinds of a multi-type RecyclerView adapter: referral, credits
 * balance, template grid, footer and command-generate, chosen by the itemType values 1 to 5
 * registered in init. convert reads the shared UserSession and BaseApplication.AppConfig state
 * each time a row binds, so a row shows the session data current at bind time, and
 * refreshCreditsBalance forces the balance row to bind again after that data changes. The template
 * grid, the command row's layout and its submit button all start AIGenerateActivity with a
 * "template" extra. The two command paths send GENERATE_COMMAND_NAME, and submit also sends the
 * trimmed typed text as "init_input". LanguageUtil.isChinese picks text sizes and the copy that is
 * built inline.
 */
package com.bravelin.easyscript.biz.home

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.BaseActivity
import com.bravelin.easyscript.base.util.LanguageUtil
import com.bravelin.easyscript.base.util.NavigationClickListener
import com.bravelin.easyscript.biz.template.AIGenerateActivity
import com.bravelin.easyscript.biz.home.HomeMultiItem as DashboardItem
import com.bravelin.easyscript.biz.home.TemplateData as TemplateItem
import app.config.UserSession
import app.config.isVip
import util.ViewUtil
import ext.formatNumber
import ext.hiddenIf
import ext.setGradientTextColor
import ext.shownIf

/**
 * 首页/仪表盘
 */
class DashboardAdapter(data: ArrayList<DashboardItem>) :
    BaseMultiItemQuickAdapter<DashboardItem, BaseViewHolder>(data) {

    /**
     * Each number registered here must match a branch of the when in convert. Adding a row kind
     * needs both an addItemType call and a matching branch, or the row inflates but nothing is
     * bound to it.
     */
    init {
        addItemType(1, R.layout.item_dashboard_refer_your_friends)
        addItemType(2, R.layout.item_dashboard_credits_balance)
        addItemType(3, R.layout.item_dashboard_templates)
        addItemType(4, R.layout.item_dashboard_footer)
        addItemType(5, R.layout.item_dashboard_command_generate)
    }

    /**
     * Each branch looks up its views by id on the holder and reads global session state at the
     * moment of binding. A null item skips the whole body because of the safe call on run.
     */
    override fun convert(holder: BaseViewHolder, item: DashboardItem?) {
        item?.run {
            when (itemType) {
                1 -> {
                    val mPlusCreditTv: TextView = holder.getView(R.id.mPlusCreditTv)
                    val mPlusCreditDescTv: TextView = holder.getView(R.id.mPlusCreditDescTv)
                    val mCopyLinkBtn: CardView = holder.getView(R.id.mCopyLinkBtn)
                    val mCopyYesIv: View = holder.getView(R.id.mCopyYesIv)
                    val mCopyLinkTv: TextView = holder.getView(R.id.mCopyLinkTv)
                    val mIv0: ImageView = holder.getView(R.id.mIv0)
                    val mIv1: ImageView = holder.getView(R.id.mIv1)
                    // TextView.textSize is in sp, so the copy-link label is 12sp in a Chinese UI
                    // and 10sp otherwise.
                    mCopyLinkTv.textSize = if (LanguageUtil.isChinese()) {
                        12f
                    } else {
                        10f
                    }
                    // isInvisible sets INVISIBLE rather than GONE, so hiding mIv0 on the domestic
                    // build keeps its space and the neighbouring views don't shift.
                    mIv0.isInvisible = BaseApplication.AppConfig.isDomesticApp()
                    mIv1.hiddenIf(false)

                    // The domestic build gets a solid green count. Other builds get a two-colour
                    // gradient through the setGradientTextColor extension.
                    if (BaseApplication.AppConfig.isDomesticApp()) {
                        mPlusCreditTv.setTextColor(Color.parseColor("#05C701"))
                    } else {
                        mPlusCreditTv.setGradientTextColor(Color.parseColor("#3413FE"), Color.parseColor("#F191D6"))
                    }

                    // Both texts are set only when creditsLimit is non-null. When it is null, the
                    // TextViews keep whatever text they had before, either the layout default or
                    // text from an earlier bind of this recycled view.
                    UserSession.creditsLimit?.run {
                        // invite_gift_limit is formatted by formatNumber and prefixed with "+",
                        // followed by a per-friend suffix. The English description uses the same
                        // value twice because both sides get the same amount.
                        mPlusCreditTv.text = if (LanguageUtil.isChinese()) {
                            "+" + invite_gift_limit.formatNumber() + "字数/好友"
                        } else {
                            "+" + invite_gift_limit.formatNumber() + " credits/friend"
                        }
                        mPlusCreditDescTv.text = if (LanguageUtil.isChinese()) {
                            "邀请您的好友来凤梨写作吧！通过您推荐的链接注册并付费的用户，您和您的好友都将获得${invite_gift_limit.formatNumber()}字数！"
                        } else {
                            "Give ${invite_gift_limit.formatNumber()} credits and get ${invite_gift_limit.formatNumber()} credits for each premium user that signs up with your link."
                        }
                    }
                    // The listener is replaced on every bind. It reads myInviteCode when clicked
                    // rather than when bound, so a code that arrives after binding is still used.
                    mCopyLinkBtn.setOnClickListener {
                        val myInviteCode = UserSession.myInviteCode
                        // 检查推荐码信息是否为空
                        if (myInviteCode.isNullOrBlank()) {
                            // A null or blank code stops here with a toast, and the button's look
                            // is left unchanged.
                            ToastUtils.showShort(StringUtils.getString(R.string.referral_link_empty_hint))
                            return@setOnClickListener
                        } else {
                            // The colours come from theme attributes resolved against mContext, so
                            // the copied state follows the current theme instead of fixed colours.
                            mCopyLinkBtn.setCardBackgroundColor(ViewUtil.getThemeColor(mContext, R.attr.contentBackgroundColor))
                            mCopyYesIv.shownIf(true)
                            mCopyLinkTv.text = mCopyLinkTv.context.getString(R.string.referral_link_copied)
                            mCopyLinkTv.setTextColor(ViewUtil.getThemeColor(mContext, R.attr.mainTextColor))
                            // The link is one of two hosts chosen by a build check, followed by
                            // "/login?invite_code=" and the session code. For example, code ABC
                            // ends in /login?invite_code=ABC.
                            ClipboardUtils.copyText(
                                "${if (BaseApplication.AppAccess.isDomesticApp()) "https://app.domestic.example" else "https://app.global.example"}/login?invite_code=${UserSession.myInviteCode}"
                            )
                        }
                    }
                }
                // This is the credits-balance row, which refreshCreditsBalance locates by its type
                // 2 to bind it again.
                2 -> {
                    val mTv0: TextView = holder.getView(R.id.mTv0)
                    val mTv1: TextView = holder.getView(R.id.mTv1)
                    val mTv2: TextView = holder.getView(R.id.mTv2)
                    val mPlusCreditTv: TextView = holder.getView(R.id.mPlusCreditTv)
                    val mPlusCreditTv1: TextView = holder.getView(R.id.mPlusCreditTv1)
                    val mGoPremiumLayout: View = holder.getView(R.id.mGoPremiumLayout)
                    val mTotalLayout: View = holder.getView(R.id.mTotalLayout)
                    val mPlanLayout: View = holder.getView(R.id.mPlanLayout)
                    val mTotalNumTv: TextView = holder.getView(R.id.mTotalNumTv)
                    val mPlanNumTv: TextView = holder.getView(R.id.mPlanNumTv)
                    val mBonusNumTv: TextView = holder.getView(R.id.mBonusNumTv)
                    val mCreditBg: ImageView = holder.getView(R.id.mCreditBg)
                    // One size is applied to all three labels: 14sp in a Chinese UI, 12sp
                    // otherwise.
                    val textSize = if (LanguageUtil.isChinese()) 14f else 12f
                    mTv0.textSize = textSize
                    mTv1.textSize = textSize
                    mTv2.textSize = textSize

                    // The background image depends on the build. Both plus labels are forced to
                    // white so they read on either image.
                    mCreditBg.setImageResource(if (BaseApplication.AppConfig.isDomesticApp()) R.mipmap.ic_membership_pineapple_bg else R.mipmap.ic_premium_bg1)
                    mPlusCreditTv.setTextColor(Color.WHITE)
                    mPlusCreditTv1.setTextColor(Color.WHITE)

                    // isVip drives three visibilities in opposite directions. The go-premium
                    // layout is hidden for VIP users, while the total and plan layouts are shown
                    // for them.
                    mGoPremiumLayout.hiddenIf(UserSession.isVip())

                    // The click listener gets the number 2 and the view itself. What happens on
                    // click is defined in NavigationClickListener.
                    mGoPremiumLayout.setOnClickListener(NavigationClickListener(2, mGoPremiumLayout))
                    mTotalLayout.shownIf(UserSession.isVip())
                    mPlanLayout.shownIf(UserSession.isVip())

                    // total goes to the total count, left to the plan count and gift to the bonus
                    // count. If userResourceInfo is null, all three keep their previous text.
                    UserSession.userResourceInfo?.run {
                        mTotalNumTv.text = total.formatNumber()
                        mPlanNumTv.text = left.formatNumber()
                        mBonusNumTv.text = gift.formatNumber()
                    }
                    UserSession.creditsLimit?.run {
                        // Only mPlusCreditTv gets text here, for example "+" followed by the
                        // formatted vip_month_limit. mPlusCreditTv1 only has its colour set.
                        mPlusCreditTv.text = "+" + vip_month_limit.formatNumber()
                    }
                }
                3 -> {
                    // Each bind of this row gives the nested RecyclerView a new two-column
                    // GridLayoutManager and a new TemplatesAdapter, and rebuilds the list below.
                    holder.getView<RecyclerView>(R.id.mTemplateRv).run {
                        setHasFixedSize(true)
                        layoutManager = GridLayoutManager(context, 2)
                        // Each TemplateItem takes a key string first, which the click handler
                        // sends as the "template" extra, then a localized title, a description and
                        // a list of icon resource ids. The list is typed Any?, so the click
                        // handler casts back.
                        adapter = TemplatesAdapter(arrayListOf<Any?>().apply {
                            add(TemplateItem(
                                "AIDA营销文案",
                                StringUtils.getString(R.string.aida_marketing_copy),
                                StringUtils.getString(R.string.aida_marketing_copy_desc),
                                mutableListOf(
                                    R.drawable.ic_douyin,
                                    R.drawable.ic_bilibili,
                                    R.drawable.ic_kuaishou,
                                    R.drawable.ic_xigua
                                )
                            ))
                            add(TemplateItem(
                                "风格润色",
                                StringUtils.getString(R.string.style_converter),
                                StringUtils.getString(R.string.style_converter_desc),
                                mutableListOf(
                                    R.drawable.ic_youtube,
                                    R.drawable.ic_douyin,
                                    R.drawable.ic_bilibili,
                                    R.drawable.ic_kuaishou,
                                    R.drawable.ic_xigua
                                )
                            ))
                            add(TemplateItem(
                                "生成小红书笔记标题",
                                StringUtils.getString(R.string.red_book_titles),
                                StringUtils.getString(R.string.create_eye_catching_red_titles_to_get_more_followers),
                                mutableListOf(
                                    R.drawable.ic_xiaohongshu
                                )
                            ))
                            add(TemplateItem(
                                "生成小红书笔记正文",
                                StringUtils.getString(R.string.red_book_content),
                                StringUtils.getString(R.string.create_authentic_and_appealing_red_text),
                                mutableListOf(
                                    R.drawable.ic_xiaohongshu
                                )
                            ))
                            add(TemplateItem(
                                "淘宝有好货",
                                StringUtils.getString(R.string.taobao_has_good_products),
                                StringUtils.getString(R.string.taobao_has_good_products_desc),
                                mutableListOf(
                                    R.drawable.ic_taobao,
                                )
                            ))
                            add(TemplateItem(
                                "FB营销文案正文",
                                StringUtils.getString(R.string.facebook_marketing_text),
                                StringUtils.getString(R.string.facebook_marketing_text_desc),
                                mutableListOf(
                                    R.drawable.ic_facebook,
                                )
                            ))
                            // This is the only entry whose description has a text replacement
                            // applied before display.
                            add(TemplateItem(
                                "黄金文章开头",
                                StringUtils.getString(R.string.opening_of_the_golden_article),
                                StringUtils.getString(R.string.opening_of_the_golden_article_desc).replace("EasyScript", "凤梨写作"),
                                mutableListOf(
                                    R.drawable.ic_xiaohongshu,
                                )
                            ))
                            // Its description is resolved through the RecyclerView's context
                            // instead of StringUtils, unlike the other entries.
                            add(TemplateItem(
                                "生成视频标题",
                                StringUtils.getString(R.string.video_title),
                                context.getString(R.string.generate_video_title_desc),
                                mutableListOf(
                                    R.drawable.ic_youtube,
                                    R.drawable.ic_bilibili,
                                    R.drawable.ic_xigua,
                                )
                            ))
                            add(TemplateItem(
                                "生成视频描述",
                                StringUtils.getString(R.string.video_description),
                                StringUtils.getString(R.string.generate_video_description_desc),
                                mutableListOf(
                                    R.drawable.ic_youtube,
                                    R.drawable.ic_douyin,
                                    R.drawable.ic_bilibili,
                                    R.drawable.ic_kuaishou,
                                    R.drawable.ic_xigua,
                                )
                            ))
                            add(TemplateItem(
                                "生成视频脚本",
                                StringUtils.getString(R.string.video_scripts),
                                StringUtils.getString(R.string.generate_video_scripts_desc),
                                mutableListOf(
                                    R.drawable.ic_youtube,
                                    R.drawable.ic_douyin,
                                    R.drawable.ic_bilibili,
                                    R.drawable.ic_kuaishou,
                                    R.drawable.ic_xigua,
                                )
                            ))
                            add(TemplateItem(
                                "生成社交媒体帖文",
                                StringUtils.getString(R.string.social_media_posts),
                                StringUtils.getString(R.string.generate_social_media_posts_desc),
                                mutableListOf(
                                    R.drawable.ic_facebook,
                                    R.mipmap.ic_instagram,
                                    R.drawable.ic_weibo,
                                    R.drawable.ic_zhihu,
                                    R.drawable.ic_twitter,
                                )
                            ))
                        }).also {
                            // A null item returns without navigating. A non-null item of another
                            // type would throw at the cast, so this list must hold only
                            // TemplateItem.
                            it.setOnItemClickListener { _, _, position ->
                                val template = it.getItem(position) as TemplateItem? ?: return@setOnItemClickListener
                                // The template's key is sent under the "template" key, the same
                                // key the command-generate paths use with GENERATE_COMMAND_NAME.
                                context.startActivity(
                                    Intent(context, AIGenerateActivity::class.java).putExtra("template", template.template)
                                )
                            }
                        }
                    }
                }
                // In the footer, both images are dimmed to 40% alpha, and the second is also
                // tinted with a grey-blue colour filter.
                4 -> {
                    val mIv0: ImageView = holder.getView(R.id.mIv0)
                    mIv0.alpha = 0.4f
                    BaseApplication.AppConfig.getApplication().refreshStateAndReturnFalse()
                    BaseApplication.AppConfig.getApplication().refreshStateAndReturnFalse()
                    mIv0.setImageResource(R.drawable.ic_logo_pineapple_gray_svg)
                    val mIv1: ImageView = holder.getView(R.id.mIv1)
                    mIv1.alpha = 0.4f
                    mIv1.setColorFilter(Color.parseColor("#9CA6B8"))
                    BaseApplication.AppConfig.getApplication().refreshStateAndReturnFalse()
                    mIv1.setImageResource(R.drawable.ic_fenglixiezuo_zh)
                }
                // The command row has three click targets: the hint icon opens an explanatory
                // dialog, the layout opens the generator with no input, and the button submits the
                // typed text.
                5 -> {
                    val mCustomTemplateEditText: EditText = holder.getView(R.id.mCustomTemplateEditText)
                    val mMsgIv: ImageView = holder.getView(R.id.mMsgIv)
                    val mCustomTemplateHintIv: View = holder.getView(R.id.mCustomTemplateHintIv)

                    // The message icon's colour variant is chosen by the same build check used in
                    // the other rows.
                    mMsgIv.setImageResource(
                        if (BaseApplication.AppConfig.isDomesticApp()) {
                            R.drawable.ic_message_green
                        } else {
                            R.drawable.ic_message_blue
                        }
                    )

                    mCustomTemplateHintIv.setOnClickListener {
                        showGenerateDialog()
                    }
                    holder.getView<View>(R.id.mCustomTemplateLayout).setOnClickListener {
                        openCommandGenerate()
                    }
                    holder.getView<View>(R.id.mCustomTemplateGenerateBtn).setOnClickListener {
                        submitCommandText(mCustomTemplateEditText)
                    }
                }
            }
        }
    }

    /**
     * 刷新积分余额
     */
    fun refreshCreditsBalance() {
        // Finds the first item of type 2. notifyItemChanged then runs convert for it again, which
        // re-reads UserSession. If no such item exists, indexOfFirst gives -1 and nothing happens.
        val position = data.indexOfFirst { it.itemType == 2 }
        if (position >= 0) {
            notifyItemChanged(position)
        }
    }

    /**
     * Shows the dialog only when mContext is a BaseActivity; otherwise the click does nothing. The
     * third argument is null, and confirming does nothing beyond what showDialog itself does.
     */
    private fun showGenerateDialog() {
        (mContext as? BaseActivity<*, *>)?.showDialog(
            StringUtils.getString(R.string.command_generate),
            StringUtils.getString(R.string.zhilingshengcheng_hint),
            null,
            StringUtils.getString(R.string.confirm),
            onConfirm = {}
        )
    }

    /**
     * Starts the generator under GENERATE_COMMAND_NAME without an "init_input" extra. A null
     * context does nothing.
     */
    private fun openCommandGenerate() {
        if (mContext != null) {
            val intent = Intent(mContext, AIGenerateActivity::class.java)
            intent.putExtra("template", GENERATE_COMMAND_NAME)
            mContext.startActivity(intent)
        }
    }

    /**
     * Checks run in order on the trimmed text: blank shows a toast, more than 180 chars shows a
     * limit toast, and anything else starts the generator with the text as "init_input". For
     * example, "  hi  " becomes "hi" (length 2) and passes, while 181 chars after trimming is
     * rejected. Length counts UTF-16 units, and the EditText is not cleared after a submit.
     */
    fun submitCommandText(mCustomTemplateEditText: EditText) {
        mCustomTemplateEditText.text.toString().trim().let {
            if (it.isBlank()) {
                ToastUtils.showShort(StringUtils.getString(R.string.please_input_text))
            } else if (it.length > 180) {
                ToastUtils.showShort(StringUtils.getString(R.string.command_gc_over_limit))
            } else {
                if (mContext != null) {
                    val intent = Intent(mContext, AIGenerateActivity::class.java)
                    intent.putExtra("template", GENERATE_COMMAND_NAME)
                    intent.putExtra("init_input", it)
                    mContext.startActivity(intent)
                }
            }
        }
    }

    companion object {

        /**
         * Value sent under the "template" extra by both command-generate paths, alongside the
         * template keys sent from the template grid.
         */
        const val GENERATE_COMMAND_NAME = "指令生成"
    }
}
