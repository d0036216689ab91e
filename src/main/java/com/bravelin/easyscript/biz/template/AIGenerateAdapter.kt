/*
 * Renders a scrollable generation form and its results as one multi-type list, choosing a layout
 * and binding by each item's numeric type. The adapter itself holds the form state: the keyword
 * list, the selected tags, the generate count, the language names and the position of the row that
 * failed validation. Input rows write back into their ConditionData. A generate click first checks
 * the required rows and marks the first one missing. Otherwise it resets the view model's paging
 * and launches the job for the current type in scope, and results return through appendResults. A
 * reset replaces this adapter with a new one built from the activity's template, so all state held
 * here is dropped.
 */
package com.bravelin.easyscript.biz.template

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.forward.androids.views.StringScrollPicker
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.api.AlgoApiRepository
import com.bravelin.easyscript.base.util.ClickDispatcher
import com.bravelin.easyscript.base.util.DialogItemClickListener
import com.bravelin.easyscript.base.util.DialogUtil
import com.bravelin.easyscript.base.util.DismissDialogClickListener
import com.bravelin.easyscript.base.util.ItemAndTagClickListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import ext.ViewUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

// AI生成适配器 - 负责显示生成界面中的各个UI组件（标题、输入框、语言选择、生成按钮、结果列表等）
class AIGenerateAdapter(data: CopyOnWriteArrayList<MultiTypeItem>) :
    BaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder>(data) {

    /**
     * Chooses which generation job onGenerateClick launches, and for one value hides the count
     * picker; setupAdapter copies it from the activity's template type, and while it is null no
     * launch branch matches.
     */
    @JvmField var type: String? = null
    /**
     * Generation jobs are launched with scope?.launch, so while this is null a click shows the
     * progress bar but starts no job.
     */
    @JvmField var scope: CoroutineScope? = null

    @JvmField var tempList: ArrayList<MultiTypeItem>? = null

    // 必填项校验失败时回调未通过的条目位置
    @JvmField var onInvalidPositionListener: ((Int) -> Unit)? = null

    // 生成按钮的引用
    @JvmField var generateButton: View? = null

    // API实例
    @JvmField val api: Lazy<AlgoApiRepository> = lazy(ApiClientFactory)

    /**
     * Display names shown in the language row, both starting as the auto string; getLanguageCode
     * maps a display name back to a code.
     */
    @JvmField var sourceLanguage: String
    @JvmField var targetLanguage: String

    // 高级设置按钮的展开状态
    @JvmField var advancedExpanded: Boolean = true  // 默认展开

    /**
     * The same list instance is handed to a new KeywordTagAdapter on every bind of a type 11 row,
     * and addKeywords appends to it; a required type 11 row counts as missing while this list is
     * empty.
     */
    @JvmField val keywords = ArrayList<String>()

    /**
     * Kept in the order tags were picked, because SelectableTagAdapter numbers tags by their index
     * here; a required type 13 row passes only when this size equals the condition's limit
     * exactly, e.g. limit 3 needs exactly three tags.
     */
    @JvmField val selectedTags = ArrayList<String>()

    /**
     * Shown in the count text of the generate row and replaced only through showCountPicker, which
     * offers 1 to 10.
     */
    @JvmField var generateCount: Int = 3

    /**
     * Built on first use; getLanguageCode takes the first pair whose first element equals a
     * display name and returns its second.
     */
    @JvmField val languageOptions: Lazy<List<Pair<String, String>>> = lazy(LanguageOptionsProvider(this))

    /**
     * Compared with holder.layoutPosition when rows of type 4, 11 and 13 bind, to pick the red
     * border and show the required hint; onGenerateClick sets it and addKeywords clears it for its
     * own row.
     */
    @JvmField var focusedPosition = -1  // 未通过必填校验的条目位置，-1表示没有

    /**
     * Each number registered here is the same item type that convert branches on, so a
     * MultiTypeItem must carry one of 1 to 13 to get its layout.
     */
    init {
        addItemType(1, R.layout.item_generate_title_desc)
        addItemType(2, R.layout.item_generate_input_bar)
        addItemType(3, R.layout.item_generate_advanced_bar)
        addItemType(4, R.layout.item_generate_edittext)
        addItemType(5, R.layout.item_generate_dropdown)
        addItemType(6, R.layout.item_generate_language_select)
        addItemType(7, R.layout.item_generate_generate_button)
        addItemType(8, R.layout.item_generate_output_bar)
        addItemType(9, R.layout.item_generate_result)
        addItemType(10, R.layout.item_generate_empty_view)
        addItemType(11, R.layout.item_generate_keyword)
        addItemType(12, R.layout.item_generate_copy_all)
        addItemType(13, R.layout.item_generate_multi_tag_select)
        // 初始化语言选择文本 - 默认为自动
        sourceLanguage = StringUtils.getString(R.string.auto)
        targetLanguage = StringUtils.getString(R.string.auto)
    }

/**
 * Runs on every bind of a recycled row, so each branch sets its listeners, texts and watchers
 * again rather than relying on what the view held before.
 */
override fun convert(holder: BaseViewHolder, item: MultiTypeItem?) {
    item ?: return

    when (item.itemType) {
        1 -> {
            // 绑定标题和描述
            val extra = item.content as? Pair<*, *>
            extra?.let {
                holder.getView<TextView>(R.id.mTitleTv).text = it.first as CharSequence?
                holder.getView<TextView>(R.id.mDescTv).text = it.second as CharSequence?
            }
        }
        2 -> {
            // 绑定重置按钮
            holder.getView<View>(R.id.mClearBtn).setOnClickListener { setupAdapter(this) }
        }
        3 -> {
            // 绑定高级设置图标并根据展开状态设置图标
            val arrowIv = holder.getView<ImageView>(R.id.mArrowIv)
            // Only the arrow follows advancedExpanded here; the click on the whole layout is
            // handed to ClickDispatcher with this holder.
            arrowIv.setImageResource(if (advancedExpanded) R.drawable.ic_arrow_up_filled else R.drawable.ic_arrow_down_filled)

            holder.getView<View>(R.id.mAdvancedLayout).setOnClickListener(ClickDispatcher(4, this,holder))
        }
        4 -> {
            // 处理输入框类型数据（捕获为局部变量避免智能转换问题）
            val data = item.content as? ConditionData
            if (data != null) {
                val limitTv = holder.getView<TextView>(R.id.mLimitTv)
                val requiredTv = holder.getView<TextView>(R.id.mRequiredTv)
                val editText = holder.getView<EditText>(R.id.mEditText)

                // Required rows get a trailing star, e.g. title "Topic" shows as "Topic*".
                holder.getView<TextView>(R.id.mTitleTv).text = "${data.title}${if (!data.required) "" else "*"}"

                // 只有多行文本输入（TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE）显示字数限制
                ViewUtil.goneIf(limitTv, data.inputType != (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE))
                // Example: value "hello" with limit 200 shows "5/200"; a blank value such as two
                // spaces shows "0/200", not its length.
                val limitText = (if (!data.value.isNullOrBlank()) "${data.value?.length}/" else "0/") + "${data.limit}"
                limitTv.text = limitText

                // The red border and hint appear only on the row that the last failed validation
                // marked.
                ViewUtil.visibleIf(requiredTv, focusedPosition == holder.layoutPosition)
                editText.background = if (focusedPosition == holder.layoutPosition) {
                    ContextCompat.getDrawable(editText.context, R.drawable.shape_red_stroke_white_bg_radius_8)
                } else {
                    ContextCompat.getDrawable(editText.context, R.drawable.shape_gray_stroke_white_bg_radius_8)
                }

                // The watcher left from the holder's previous row goes first: a new input type re-sets the text.
                ViewUtil.removeTextWatcher(editText)
                // === 按需配置 ===
                editText.minLines = if (data.limit >= 180) 3 else 1
                editText.hint = data.hint
                editText.inputType = data.inputType

                ViewUtil.setupInput(editText)
                // === 按需配置结束 ===

                if (data.value.isNullOrBlank()) {
                    // The stored value is restored while no watcher is attached, so putting it
                    // back is not taken as a user edit.
                    editText.setText("")
                } else {
                    editText.setText(data.value)
                    // Puts the cursor after the restored text.
                    editText.setSelection(data.value?.length ?: 0)
                }
                // Attached last, after the text is restored; the binder gets the row's
                // ConditionData along with the limit and required views, which it can update as
                // the user types.
                ViewUtil.addTextWatcher(editText, InputLimitWatcherBinder(this, holder, editText, requiredTv, data, editText, limitTv))
            }
        }
            5 -> {
                // A dropdown row shows its value, or defaultValue while the value is blank.
                val data = item.content as? ConditionData
                if (data != null) {
                    val textTv = holder.getView<TextView>(R.id.mTextTv)
                    holder.getView<TextView>(R.id.mTitleTv).text = data.title
                    ViewUtil.visibleIf(holder.getView<View>(R.id.mStarTv), data.required)
                    textTv.text = if (!data.value.isNullOrBlank()) data.value else data.defaultValue

                    // The dialog is opened with the row's choices and the text currently shown as
                    // the preselected entry.
                    holder.getView<View>(R.id.mDropDownLayout).setOnClickListener { showDropDownDialog(this, data, textTv, holder) }
                }
            }
        6 -> {
            // 处理语言配置信息
            val typeStr = item.content as? String
            val sourceLanguageTv = holder.getView<TextView>(R.id.mSourceLanguageTv)
            val targetLanguageTv = holder.getView<TextView>(R.id.mTargetLanguageTv)

            // 设置源语言文本，小红书类型固定为中文
            val sourceText = if (typeStr == "for_red_book") StringUtils.getString(R.string.chinese) else sourceLanguage
            sourceLanguageTv.text = sourceText

            // 添加源语言点击事件
            sourceLanguageTv.setOnClickListener(LanguageSelectListener(sourceLanguageTv, typeStr, this, sourceLanguageTv, 0))

            // 设置目标语言文本，小红书类型固定为中文
            val targetText = if (typeStr == "for_red_book") StringUtils.getString(R.string.chinese) else targetLanguage
            targetLanguageTv.text = targetText

            // 添加目标语言点击事件
            targetLanguageTv.setOnClickListener(LanguageSelectListener(targetLanguageTv, typeStr, this, targetLanguageTv, 1))
        }
        7 -> {
            // 绑定生成按钮
            val numTv = holder.getView<TextView>(R.id.mNumTv)
            val progressBar = holder.getView<View>(R.id.mProgressBar)

            // 按应用版本设置分隔线背景
            val divider = holder.getView<View>(R.id.mDivider)
            // The divider drawable depends only on the domestic flag of the app config.
            val mainColor = ContextCompat.getDrawable(mContext, if(BaseApplication.AppConfig.isDomesticApp()) R.drawable.shape_gradient_green_line else R.drawable.shape_gradient_blue_line)
            divider.background = mainColor
            numTv.text = generateCount.toString()
            // 生成数量text绑定点击事件，点击后展开数字选择框；指令生成类型不显示
            val layout = holder.getView<View>(R.id.mDropDownLayout)
            // Hidden for the same type literal that launches generateFromCommand below.
            ViewUtil.goneIf(layout, type == "\u6307\u4ee4\u751f\u6210")
            // The picker writes the chosen number both to generateCount and to numTv.
            layout.setOnClickListener { showCountPicker(this, layout, numTv) }

            val generateBtn = holder.getView<View>(R.id.mGenerateBtn)
            // 保存按钮引用
            this.generateButton = generateBtn

            // onGenerateClick gets the progress bar both to refuse a second click while it is
            // visible and to show it as the job starts.
            generateBtn.setOnClickListener { onGenerateClick(generateBtn, progressBar, this, holder) }
        }
        8 -> {
            // 绑定复制结果
            val copyAll = holder.getView<View>(R.id.mCopyAllBtn)
            // Copies every type 9 result, the same action as the type 12 row below.
            copyAll.setOnClickListener { copyAll() }
        }
        9 -> {
            // 绑定结果项目
            val text = item.content as? String
            if (text != null) {
                holder.getView<TextView>(R.id.mTextTv).text = text

                // 绑定复制按钮，传递文本内容
                val copyBtn = holder.getView<View>(R.id.mCopyBtn)
                // Copies only this row's text, which is captured at bind time.
                copyBtn.setOnClickListener { copyText(this, text) }
            }
        }
        10 -> {
            // 空布局不需要绑定
        }
        11 -> {
            // 绑定关键词输入类型
            val data = item.content as? ConditionData
            if (data != null) {
                val addKeywordLayout = holder.getView<View>(R.id.mAddKeywordLayout)
                val requiredTv = holder.getView<TextView>(R.id.mRequiredTv)

                val tagsList = holder.getView<TagFlowLayout>(R.id.mTagsList)
                val editText = holder.getView<android.widget.EditText>(R.id.mEditText)
                val addKeywordBtn = holder.getView<View>(R.id.mAddKeywordBtn)

                holder.getView<TextView>(R.id.mTitleTv).text = "${data.title}${if (!data.required) "" else "*"}"

                addKeywordLayout.background = if (focusedPosition == holder.layoutPosition) {
                    ContextCompat.getDrawable(mContext, R.drawable.shape_red_stroke_white_bg_radius_8)
                } else {
                    ContextCompat.getDrawable(mContext, R.drawable.shape_gray_stroke_white_bg_radius_8)
                }

                requiredTv.text = StringUtils.getString(R.string.please_click_add_button_to_add_a_keyword)
                ViewUtil.visibleIf(requiredTv, focusedPosition == holder.layoutPosition)

                // A new tag adapter is made on each bind over the shared keywords list, so the
                // tags always show what that list holds now.
                val keywordAdapter = KeywordTagAdapter(keywords, mContext, tagsList)
                tagsList.adapter = keywordAdapter
                tagsList.setOnTagClickListener(TagClickListener(tagsList, this, tagsList))

                // Same order as the type 4 row: the old watcher goes before inputType and text are
                // set again.
                ViewUtil.removeTextWatcher(editText)
                editText.minLines = 1
                editText.hint = data.hint
                editText.inputType = data.inputType
                ViewUtil.setupInput(editText)
                if (data.value.isNullOrBlank()) {
                    editText.setText("")
                } else {
                    editText.setText(data.value)
                    editText.setSelection(data.value?.length ?: 0)
                }
                // Here the watcher only gets the ConditionData; keywords reach the keywords list
                // only through addKeywords.
                ViewUtil.addTextWatcher(editText, TextWatcherBinder(data))
                editText.setOnKeyListener(EnterKeyClickListener(addKeywordBtn))

                // The text field, tag layout, border and hint views are passed so addKeywords can
                // clear and redraw them after adding.
                addKeywordBtn.setOnClickListener { addKeywords(this, holder, editText, tagsList, addKeywordLayout, requiredTv, data) }
            }
        }

        12 -> {
            // 绑定复制结果
            val copyAll = holder.getView<View>(R.id.mCopyAllBtn)
            copyAll.setOnClickListener { copyAll() }
        }
        13 -> {
            // 绑定多选标签类型
            val data = item.content as? ConditionData
            if (data != null) {
                val requiredTv = holder.getView<TextView>(R.id.mRequiredTv)
                val tagsList = holder.getView<TagFlowLayout>(R.id.mTagsList)

                holder.getView<TextView>(R.id.mTitleTv).text = "${data.title}${if (!data.required) "" else "*"}"

                requiredTv.text = StringUtils.getString(R.string.please_select_3_items)
                ViewUtil.visibleIf(requiredTv, focusedPosition == holder.layoutPosition)

                // A row without options shows no tags.
                val tags = data.options ?: emptyList()
                // Selection state stays on this adapter and is read through the two lambdas, so
                // rebinding rebuilds the tag views from selectedTags.
                val selectAdapter = SelectableTagAdapter(
                    data = tags,
                    context = mContext,
                    tagFlowLayout = tagsList,
                    isTagSelected = { tag -> selectedTags.contains(tag) },
                    // 已选标签按选择顺序编号
                    getTagIndex = { tag -> selectedTags.indexOf(tag) }
                )
                tagsList.adapter = selectAdapter
                // 设置标签选择监听
                val tagClickListener = ItemAndTagClickListener(tagsList, this, tagsList, data, requiredTv)
                tagsList.setOnTagClickListener(tagClickListener)
            }
        }
        else -> {
            // 默认情况
        }
    }
}
    /**
     * 展示生成结果：移除旧结果，追加结果条目和“复制全部”条目，并滚动到第一条结果
     */
    fun appendResults(results: List<String>) {
        // An empty result list leaves any earlier results on screen.
        if (results.isEmpty()) return
        // Items matched by ItemTypeFilter are dropped before the new rows go in. Example: two
        // results append two type 9 rows and then one type 12 row.
        data.removeAll(ItemTypeFilter)
        results.forEach { result ->
            data.add(MultiTypeItem(9, result))
        }
        data.add(MultiTypeItem(12, null))
        notifyDataSetChanged()
        // Without an AIGenerateActivity context the list is updated but not scrolled.
        val activity = mContext as? AIGenerateActivity ?: return
        // At least one type 9 row was just added, so this index is never -1.
        val firstPosition = data.indexOfFirst { it.itemType == 9 }
        activity.layoutManager?.let { layoutManager ->
            val rv = activity.getBinding().mRecyclerView
            layoutManager.smoothScrollToPosition(rv, null, firstPosition)
        }
    }

    /**
     * 获取API实例
     */
    fun getApi(): AlgoApiRepository {
        // The repository is created by ApiClientFactory on the first call and reused after that.
        return api.value
    }

    /**
     * 获取适配器的上下文
     */
    fun getAdapterContext(): Context {
        return mContext
    }

    /**
     * 复制所有结果到剪贴板
     */
    fun copyAll() {
        // Each type 9 content is followed by two newlines, e.g. "a" and "b" give "a\n\nb\n\n";
        // with no result rows an empty string is copied.
        val builder = StringBuffer("")
        data.forEach {
            if (it.itemType == 9) {
                builder.append(it.content.toString()).append("\n\n")
            }
        }
        // 复制结果到剪贴板
        ClipboardUtils.copyText(builder.toString())
    }

    companion object {
    /**
     * 复制单条结果到剪贴板
     */
    @JvmStatic
    fun copyText(adapter: AIGenerateAdapter, text: String) {
        ClipboardUtils.copyText(text)
    }

    /**
     * 添加输入框中的关键词，支持用英文逗号、中文逗号或换行分隔多个关键词
     */
    @JvmStatic
    fun addKeywords(
        adapter: AIGenerateAdapter,
        holder: BaseViewHolder,
        editText: EditText,
        tagsList: TagFlowLayout,
        addKeywordLayout: View,
        requiredTv: TextView,
        data: ConditionData
    ) {
        // Adding a keyword clears the failed-validation mark when it sits on this row.
        if (adapter.focusedPosition == holder.layoutPosition) {
            adapter.focusedPosition = -1
        }
        val input = editText.text.toString()
        // Splits on the three separators. Example: "cat, dog,,\n" gives "cat", " dog", "", "" and
        // "", and only "cat" and "dog" are added after trimming and skipping blanks.
        val parts = if (input.isBlank()) emptyList() else input.split(",", "\uff0c", "\n")
        for (part in parts) {
            val keyword = part.trim()
            if (!part.isBlank()) {
                adapter.keywords.add(keyword)
            }
        }
        // Keywords are not checked for duplicates; the tag layout is redrawn from the shared list.
        tagsList.adapter.notifyDataChanged()
        editText.setText("")
        addKeywordLayout.background = ContextCompat.getDrawable(adapter.mContext, R.drawable.shape_gray_stroke_white_bg_radius_8)
        ViewUtil.goneIf(requiredTv, true)
        // The typed text is not kept as the row's value; this row is checked by the keywords list,
        // not by value.
        data.value = null
    }

    /**
     * 点击生成：校验必填项后按生成类型启动对应的生成任务
     */
    private fun onGenerateClick(generateBtn: View, progressBar: View, adapter: AIGenerateAdapter, holder: BaseViewHolder) {
        // 隐藏软键盘
        val imm = Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(generateBtn.windowToken, 0)
        // 生成中不重复响应
        if (progressBar.visibility == View.VISIBLE) return

        // 查找第一个未填写的必填项
        var invalidPosition = -1
        // Any exception during the scan leaves invalidPosition at -1, so the click goes on as if
        // every row passed.
        try {
            for ((index, item) in adapter.data.withIndex()) {
                // Rows whose content is not ConditionData, such as titles and results, are never
                // checked.
                val condition = item.content as? ConditionData ?: continue
                val isMissing = when (item.itemType) {
                    11 -> adapter.keywords.isEmpty()
                    13 -> adapter.selectedTags.size != condition.limit
                    else -> condition.value.isNullOrBlank()
                }
                // Only the first required row that is missing is reported; optional rows are
                // skipped even when empty.
                if (condition.required && isMissing) {
                    invalidPosition = index
                    break
                }
            }
        } catch (e: Throwable) {
            // 遍历出错时按校验通过处理
        }
        if (invalidPosition != -1) {
            try {
                adapter.focusedPosition = invalidPosition
                // Rebinding that row shows its red border and hint; the listener set by
                // setupAdapter can then scroll to it.
                adapter.notifyItemChanged(invalidPosition)
                adapter.onInvalidPositionListener?.invoke(invalidPosition)
            } catch (e: Throwable) {
                // 提示未填写项时的异常不影响界面
            }
            // Returns before the progress bar is shown, so another click is accepted at once.
            return
        }

        // Once visible, the progress bar also blocks further clicks through the check at the top.
        ViewUtil.visibleIf(progressBar, true)
        val activity = adapter.mContext as? AIGenerateActivity
        if (activity != null) {
            // 重置结果分页状态并清空结果列表
            val model = activity.getViewModel()
            // Paging of the results is reset to page 1 with no more pages and a count of 0 before
            // the new job runs.
            model.hasMore = false
            model.page = 1
            model.totalCount = 0
            // -1 means the history total is not known yet.
            model.historyTotal = -1
            model.historyAdapter?.setNewData(emptyList())
        }
        val progress = holder.getView<View>(R.id.mProgressBar)
        // The type must match one of these strings exactly; a type that matches none launches
        // nothing.
        when (adapter.type) {
            "\u751f\u6210\u89c6\u9891\u63cf\u8ff0" ->
                adapter.scope?.launch { GenerateVideoCoroutine(adapter, progress)(this) }
            "\u751f\u6210\u89c6\u9891\u6807\u9898" ->
                adapter.scope?.launch { VideoTitleGenerateCoroutine(adapter, progress)(this) }
            "\u751f\u6210\u89c6\u9891\u811a\u672c" ->
                adapter.scope?.launch { generateVideoScripts(adapter, progress) }
            "FB\u8425\u9500\u6587\u6848\u6b63\u6587" ->
                adapter.scope?.launch { generateFacebookCopy(adapter, progress) }
            "\u9ec4\u91d1\u6587\u7ae0\u5f00\u5934" ->
                adapter.scope?.launch { BlogPostGenerateCoroutine(adapter, progress)(this) }
            "AIDA\u8425\u9500\u6587\u6848" ->
                adapter.scope?.launch { generateAidaCopy(adapter, progress) }
            "\u6307\u4ee4\u751f\u6210" ->
                adapter.scope?.launch { generateFromCommand(adapter, progress) }
            "\u6dd8\u5b9d\u6709\u597d\u8d27" ->
                adapter.scope?.launch { GenerateTextCoroutine(adapter, progress)(this) }
            "\u98ce\u683c\u6da6\u8272" ->
                adapter.scope?.launch { GenerateContentCoroutine(adapter, progress)(this) }
            "\u751f\u6210\u793e\u4ea4\u5a92\u4f53\u5e16\u6587" ->
                adapter.scope?.launch { generateSocialMediaPosts(adapter, progress) }
            "\u751f\u6210\u5c0f\u7ea2\u4e66\u7b14\u8bb0\u6807\u9898" ->
                adapter.scope?.launch { generateNotes(adapter, progress) }
            "\u751f\u6210\u5c0f\u7ea2\u4e66\u7b14\u8bb0\u6b63\u6587" ->
                adapter.scope?.launch { generateNoteContent(adapter, progress) }
        }
    }

    /**
     * 重置表单：重新创建适配器并绑定到列表
     */
    @JvmStatic
    fun setupAdapter(adapter: AIGenerateAdapter) {
        // Without an AIGenerateActivity context the reset does nothing.
        val activity = (adapter.mContext as? AIGenerateActivity) ?: return
        val vm = activity.getViewModel()
        vm.extraText = null

        // The new adapter starts with the default state: no keywords or tags, count 3 and auto
        // languages.
        val newAdapter = AIGenerateAdapter(activity.getViewModel().buildItems(activity.getTemplateType()))
        activity.adapter = newAdapter
        // The activity is the coroutine scope of the new adapter's generation jobs.
        newAdapter.scope = activity
        newAdapter.type = activity.getTemplateType()
        // The listener receives the invalid row position found by onGenerateClick.
        newAdapter.onInvalidPositionListener = ScrollToPositionCallback(activity)

        activity.adapter = newAdapter
        val binding = activity.getBinding()
        // Setting the list's adapter is what makes the reset visible; until then the old adapter
        // stays attached.
        binding.mRecyclerView.adapter = activity.adapter
    }

    /**
     * 显示下拉选项对话框
     *
     * @param data 条件数据
     * @param textTv 显示当前选项的文本
     */
    private fun showDropDownDialog(adapter: AIGenerateAdapter, data: ConditionData, textTv: TextView, holder: BaseViewHolder) {
        // The choice made in the dialog is handled by StyleEditDialogHandler, which gets the row's
        // data, text view and holder.
        DialogUtil.showChooseDialog(adapter.mContext, data.choices, data.title, textTv.text.toString(), StyleEditDialogHandler(adapter, data, textTv, holder))
    }

    /**
     * 显示生成数量选择框
     *
     * @param target 触发点击的视图
     * @param numTv 显示生成数量的文本
     */
    @JvmStatic
    fun showCountPicker(adapter: AIGenerateAdapter, target: View, numTv: TextView) {
        val context = adapter.mContext
        val title = StringUtils.getString(R.string.please_select)
        val desc = StringUtils.getString(R.string.generate_num_hint)
        // The picker offers fixed counts from 1 to 10.
        val items = arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")
        val selectedValue = "${adapter.generateCount}"
        // The chosen entry is always one of the numeric strings above, so toInt gets a number.
        val onConfirm: (String?) -> Unit = { newValue ->
            newValue?.let {
                adapter.generateCount = it.toInt()
                numTv.text = it
            }
        }
        val view = View.inflate(context, R.layout.dialog_horizontal_wheel_picker, null)
        // The confirm and cancel listeners are made before the dialog exists, so they share this
        // holder, which is filled only after show.
        val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
        
        // 设置标题信息
        view.findViewById<TextView>(R.id.mTitleTv).text = title
        val descTv = view.findViewById<TextView>(R.id.mDescTv)
        ViewUtil.visibleIf(descTv, true)
        descTv.text = desc
        
        // 设置通用滚轮选择器
        val wheelPicker = view.findViewById<StringScrollPicker>(R.id.mWheelPicker)
        val validItems = if (items.isNotEmpty()) items else (1..999).map { "$it" }
        wheelPicker.setData(validItems)
        // The current count is preselected and the colors are set only when that count is among
        // the entries.
        if (selectedValue.isNotBlank() && validItems.contains(selectedValue)) {
            wheelPicker.setSelectedPosition(validItems.indexOf(selectedValue))
            val centerTextColor = ViewUtil.getThemeColor(context, R.attr.mainColor)
            val normalTextColor = Color.parseColor("#66bfbfbf")
            wheelPicker.setColor(centerTextColor, normalTextColor)
            wheelPicker.invalidate()
        }
        
        // 取消按钮点击事件
        view.findViewById<View>(R.id.mCancelBtn).setOnClickListener(DismissDialogClickListener(dialogRef,0))
        
        // 确定按钮点击事件
        view.findViewById<View>(R.id.mConfirmBtn).setOnClickListener(DialogItemClickListener(onConfirm, wheelPicker,dialogRef,0))
        
        // 创建并显示对话框
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(view)
        // The bottom sheet container is made transparent so the inflated layout's own background
        // shows.
        dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        dialog.show()
        dialogRef.element = dialog
    }
    }

    /**
     * 获取语言代码
     */
    fun getLanguageCode(displayName: String): String {
        // 如果是国内版应用，则直接返回中文代码
        return if (BaseApplication.AppConfig.isDomesticApp()) {
            "zh-cn"
        } else {
            // Outside the domestic app, a display name with no match, such as one not in
            // languageOptions, gives "AUTO".
            val option = languageOptions.value.firstOrNull { it.first == displayName }
            option?.second ?: "AUTO"
        }
    }

    /**
     * 获取语气代码
     */
    fun getToneCode(displayName: String?): String {
        // A null or unknown display name gives "witty".
        val option = AIGenerateActivityViewModel.defaultTones.firstOrNull { it.first == displayName }
        return option?.second ?: "witty"
    }

    /**
     * 获取表单值的辅助方法，统一处理资源查找和trim逻辑
     *
     * @param extraTitle 条目标题
     * @return 处理后的字符串值
     */
    fun resolveValue(extraTitle: String): String? {
        // v is called with an item title and returns a ConditionData or null; its value and
        // defaultValue are read below.
        val v = ItemFinder(this)

        return when {
            // Only the tone items fall back to defaultChoice when their value is blank. Other items
            // return the trimmed value, or null when the item or its value is missing.
            extraTitle == StringUtils.getString(R.string.tone_of_voice) || extraTitle == StringUtils.getString(R.string.input_or_select_tone) -> {
                val d = v.invoke(extraTitle)
                // Example: a tone value of "  " with defaultValue " Friendly " returns "Friendly".
                if(d?.value.isNullOrBlank()) d?.defaultValue?.trim() else d?.value?.trim()
            }
            else -> {
                val d = v.invoke(extraTitle)
                d?.value?.trim()
            }
        }
    }

    /**
     * 多选标签适配器：选中的标签高亮并显示选择序号
     */
    class SelectableTagAdapter(
        data: List<String>,
        val context: Context,
        val tagFlowLayout: TagFlowLayout,
        val isTagSelected: (String) -> Boolean,
        val getTagIndex: (String) -> Int
    ) : TagAdapter<String>(data) {

        /**
         * Builds one view per tag on each redraw, with colors, bold text and the icon all taken
         * from the selection state.
         */
        override fun getView(parent: FlowLayout, position: Int, tag: String): View {
            var text = tag
            // -1 means the tag is not selected; otherwise it is the tag's place in selectedTags.
            val index = getTagIndex(text)
            val selected = isTagSelected(text)
            // Inflated against the flow layout without attaching it, so the flow layout adds the
            // view itself.
            val view = LayoutInflater.from(context).inflate(R.layout.item_subtitle, tagFlowLayout, false)
            val cardView = view.findViewById<ViewGroup>(R.id.mCardView)
            val wordText = view.findViewById<TextView>(R.id.mWordText)
            val iv = view.findViewById<View>(R.id.mIv)
            val background = if (selected) R.drawable.shape_main_color_stroke_bg_radius_8
                else R.drawable.shape_gray_stroke_bg_radius_8
            cardView.background = ContextCompat.getDrawable(context, background)
            wordText.paint.isFakeBoldText = selected
            wordText.setTextColor(ViewUtil.getThemeColor(context, if (selected) R.attr.mainColor else R.attr.homeTextColor))
            if (index != -1) {
                // Example: the third tag picked, "Travel", shows as "3.Travel".
                text = "${index + 1}.$text"
            }
            wordText.text = text
            ViewUtil.visibleIf(iv, selected)
            return view
        }
    }

    /**
     * 关键词标签适配器
     */
    class KeywordTagAdapter(
        dataSet: ArrayList<String>,
        val context: Context,
        val tagFlowLayout: TagFlowLayout
    ) : TagAdapter<String>(dataSet) {

        /**
         * Each keyword gets one inflated view that shows only its text.
         */
        override fun getView(parent: FlowLayout, position: Int, tag: String): View {
            val view = LayoutInflater.from(context).inflate(R.layout.item_keyword, tagFlowLayout, false)
            view.findViewById<TextView>(R.id.mWordText).text = tag
            return view
        }
    }
}

// Names the lines above use for fields and members called differently in their classes.
private val MultiTypeItem.content get() = payload
/**
 * Reads and writes go to result, so clearing value, as addKeywords does, clears result.
 */
private var ConditionData.value: String? get() = result; set(v) { result = v }
private val ConditionData.limit get() = inputLimit
private val ConditionData.inputType get() = editTextInputType
private val ConditionData.defaultValue get() = defaultChoice
private val ConditionData.options get() = choices
private fun AIGenerateActivity.getViewModel() = viewModel
private fun AIGenerateActivity.getBinding() = binding
private fun AIGenerateActivity.getTemplateType() = getTemplate()
private val com.bravelin.easyscript.databinding.ActivityAiGenerateBinding.mRecyclerView get() = mListRv
private fun AIGenerateActivityViewModel.buildItems(templateType: String?) = buildTemplate(templateType)
