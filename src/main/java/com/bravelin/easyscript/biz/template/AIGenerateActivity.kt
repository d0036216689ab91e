/*
 * Hosts an AI generation screen for the template named by the "template" intent extra. It titles
 * the screen from that name, builds an AIGenerateAdapter from the view model's template for it,
 * and shows the adapter in a list driven by a CenterLinearLayoutManager. Optional "init_input"
 * text is stored on the view model; when it is present, the adapter's generate button is clicked
 * once the list has laid out. Scrolling swaps the title views, and pressing back first returns the
 * list to the top before leaving.
 */
package com.bravelin.easyscript.biz.template

import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.BaseActivity
import com.bravelin.easyscript.biz.template.ActivityActionClickListener as AIGenerateClickListener
import com.bravelin.easyscript.databinding.ActivityAiGenerateBinding
import com.bravelin.easyscript.widget.CenterLinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AIGenerateActivity : BaseActivity<ActivityAiGenerateBinding, AIGenerateActivityViewModel>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    var layoutManager: CenterLinearLayoutManager? = null
    var adapter: AIGenerateAdapter? = null
    val pageTag = "AI生成页_AIGenerateActivity"

    /**
     * Read once on first access, and null when the extra is absent.
     */
    private val templateExtra by lazy {
        intent.getStringExtra("template")
    }
    override fun createBinding() = ActivityAiGenerateBinding.inflate(layoutInflater)

    override fun getViewModelClass() = AIGenerateActivityViewModel::class.java

    override val pageName: String get() {
        return pageTag
    }

    override fun initData() {

    }

    override fun initView() {
        viewModel.extraText = intent.getStringExtra("init_input")
        viewModel.type = getTemplate()
        // Unrecognised or null template names fall through to an empty title.
        binding.mTitleTv.text = when (getTemplate()) {
            "生成小红书笔记标题" -> getString(R.string.red_book_titles)
            "生成小红书笔记正文" -> getString(R.string.red_book_content)
            "风格润色" -> getString(R.string.style_converter)
            "淘宝有好货" -> getString(R.string.taobao_has_good_products)
            "指令生成" -> getString(R.string.command_generate)
            "AIDA营销文案" -> getString(R.string.aida_marketing_copy)
            "黄金文章开头" -> getString(R.string.opening_of_the_golden_article)
            "FB营销文案正文" -> getString(R.string.facebook_marketing_text)
            "生成视频脚本" -> getString(R.string.video_scripts)
            "生成视频标题" -> getString(R.string.video_title)
            "生成视频描述" -> getString(R.string.video_description)
            "生成社交媒体帖文" -> getString(R.string.social_media_posts)
            else -> ""
        }

        binding.mBackBtn.setOnClickListener(AIGenerateClickListener(this, 0))
        binding.mTitleBar.setOnClickListener(AIGenerateClickListener(this, 1))
        binding.mHistoryBtn.setOnClickListener(AIGenerateClickListener(this, 2))


        binding.mListRv.run {
            // 设置不会改变长度
            setHasFixedSize(true)

            // 创建一个CenterLayoutManger对象 
            this@AIGenerateActivity.layoutManager = CenterLinearLayoutManager(this@AIGenerateActivity)
            // Inside run, the bare name resolves to the RecyclerView's own layoutManager, so the
            // activity's field must be qualified to hand it over.
            layoutManager = this@AIGenerateActivity.layoutManager
            post { addOnScrollListener(TitleScrollListener(this@AIGenerateActivity)) }
        }
        adapter = AIGenerateAdapter(
                viewModel.buildTemplate(getTemplate())).apply {
            this.scope = this@AIGenerateActivity
            this.type = getTemplate()
            // When the adapter reports an invalid position, the list smooth-scrolls to that
            // position through the activity's centring layout manager.
            this.onInvalidPositionListener = { position ->
                this@AIGenerateActivity.layoutManager?.smoothScrollToPosition(binding.mListRv, null, position)
            }
            binding.mListRv.adapter = this
        }
        // Non-blank initial input starts generation without a tap.
        if (!viewModel.extraText.isNullOrBlank()) {
            // Posted to the list, so the click runs once its first layout has bound generateButton.
            binding.mListRv.post {
                adapter?.generateButton?.performClick()
            }
        }
    }

    fun getTemplate() = templateExtra

    override fun onBackPressed() {
        // canScrollVertically(-1) is true while content sits above the viewport. So the first back
        // press only scrolls to the top, and only a press made at the top leaves the screen.
        val mRvScrollable = binding.mListRv.canScrollVertically(-1)
        if (mRvScrollable) {
            binding.mListRv.smoothScrollToPosition(0)
        } else {
            super.onBackPressed()
        }
    }
}
