/*
 * Fills each template's form on AIGenerateActivity the way a user would and checks the JSON the
 * app sends to the template's generate endpoint on the StubServer, as well as the result rows it
 * shows. GenerateScreenTest holds the steps: open builds the activity from a template extra, row
 * scrolls until a position is bound, field finds a form row by its ConditionData title, and
 * generate taps the button and waits for the spinner. Rows are recycled as the list scrolls, so
 * each lookup goes back through row() instead of keeping views. Item types 3, 7, 9 and 12 mark the
 * advanced toggle, button row, result rows and copy-all row.
 */
package com.bravelin.easyscript

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.forward.androids.views.StringScrollPicker
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ClipboardUtils
import com.bravelin.easyscript.biz.membership.MembershipUpgradeActivity
import com.bravelin.easyscript.biz.template.AIGenerateActivity
import com.bravelin.easyscript.biz.template.ConditionData
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The generate screen of a template, driven as a user would; shared by GenerateTest and HistoryTest. */
abstract class GenerateScreenTest : AppTest() {
    /**
     * Set by open; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: AIGenerateActivity
    val adapter get() = activity.adapter!!
    val rv get() = activity.binding.mListRv

    /**
     * Logs a fresh user in first, then builds and sets up the activity with the template and,
     * possibly null, init_input extras; returns the account.
     */
    fun open(template: String, initInput: String? = null): String {
        val account = loginNewUser()
        val intent = Intent(app, AIGenerateActivity::class.java).putExtra("template", template).putExtra("init_input", initInput)
        activity = Robolectric.buildActivity(AIGenerateActivity::class.java, intent).setup().get()
        return account
    }

    /** The row at [position], scrolled into view as a finger does (rows leave and come back through the pool) and bound. */
    fun row(position: Int): View {
        // Each pass checks whether the position is bound and, if not, scrolls a third of the
        // list's height toward it: up when it lies above the first attached child's position,
        // otherwise down. With rows 5 to 12 attached, asking for row 2 scrolls up in thirds until
        // it binds.
        waitFor {
            val bound = rv.findViewHolderForAdapterPosition(position) != null
            if (!bound) rv.scrollBy(0, if (position < rv.getChildAdapterPosition(rv.getChildAt(0))) -rv.height / 3 else rv.height / 3)
            bound
        }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * indexOfFirst gives -1 when no row has that title, and row(-1) never binds, so a missing
     * field ends in waitFor's timeout.
     */
    fun field(title: Int) = row(adapter.data.indexOfFirst { (it.payload as? ConditionData)?.title == app.getString(title) })

    fun type(title: Int, text: String) = field(title).findViewById<EditText>(R.id.mEditText).setText(text)

    /**
     * Types the text, then taps the row's add button to turn it into keyword tags.
     */
    fun addKeywords(title: Int, text: String) = field(title).run {
        findViewById<EditText>(R.id.mEditText).setText(text)
        click(findViewById(R.id.mAddKeywordBtn))
    }

    /**
     * The row of item type 7 holds Generate, the result-count picker and the spinner.
     */
    fun buttonRow() = row(adapter.data.indexOfFirst { it.itemType == 7 })

    /** Taps Generate, waits for the spinner to hide; returns the request sent to generate/[path]. */
    fun generate(path: String): JsonObject {
        // Taps Generate; the spinner no longer being visible marks the request as answered.
        click(buttonRow().findViewById(R.id.mGenerateBtn))
        waitFor { buttonRow().findViewById<View>(R.id.mProgressBar).visibility != View.VISIBLE }
        // lastBody is null when nothing was sent to that path, and the !! then fails the test.
        return server.lastBody("generate/$path")!!.asJsonObject
    }

    /**
     * Result rows have item type 9 and carry their text as a String payload.
     */
    fun results() = adapter.data.filter { it.itemType == 9 }.map { it.payload as String }
}

/** Issue 8: each of the twelve templates generates through its own task and endpoint. */
@RunWith(RobolectricTestRunner::class)
class GenerateTest : GenerateScreenTest() {
    /** The request carried [values]; one result row per result and a copy-all row show. */
    fun assertSent(body: JsonObject, vararg values: Pair<String, Any>) {
        // Each expected value is compared as a string: a JSON array becomes the list of its
        // elements' strings, so listOf("fresh") and ["fresh"] both give "[fresh]", and 500 matches
        // "500".
        values.forEach { (key, value) -> assertEquals(key, value.toString(), body.get(key).let { if (it.isJsonArray) it.asJsonArray.map { e -> e.asString }.toString() else it.asString }) }
        // A command request shows one result; other requests show result_count results, or 3 when
        // the body has none.
        val count = if (body.has("command")) 1 else body.get("result_count")?.asInt ?: 3
        assertEquals(count, results().size)
        // The copy-all row, of item type 12, must come last.
        assertEquals(12, adapter.data.last().itemType)
        val first = adapter.data.indexOfFirst { it.itemType == 9 }
        // The first result row must show the first result's text.
        assertEquals(results()[0], row(first).findViewById<TextView>(R.id.mTextTv).text.toString())
    }

    /** Taps the choice [text] in the open choose sheet. */
    fun pick(text: String, choices: List<String>) {
        // The latest dialog is the choose sheet. The choice is found by its index in the field's
        // own choices, scrolled to, and tapped once its holder is bound.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.mTypeList)
        val position = choices.indexOf(text)
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    fun dropDown(title: Int, choice: Int) {
        val row = field(title)
        click(row.findViewById(R.id.mDropDownLayout))
        // The choices come from the ConditionData with the matching title; choices!! fails when
        // that field has none.
        pick(app.getString(choice), adapter.data.map { it.payload }.filterIsInstance<ConditionData>().first { it.title == app.getString(title) }.choices!!)
    }

    @Test
    fun styleConverter() {
        open("风格润色")
        type(R.string.input_content, "今天天气很好")
        // untouched, the tone shown (Professional) is sent
        assertSent(generate("tone_convert"), "text" to "今天天气很好", "tone" to "专业的")
        // The enter-a-style choice opens a sheet with its own text box, and the text sent from it
        // becomes the tone.
        dropDown(R.string.input_or_select_tone, R.string.enter_a_style)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.mCommentEt).setText("像诗人一样")
        click(sheet.findViewById(R.id.mSendBtn))
        assertSent(generate("tone_convert"), "text" to "今天天气很好", "tone" to "像诗人一样")
    }

    @Test
    fun goldenOpening() {
        open("黄金文章开头")
        type(R.string.blog_post_title, "How to brew tea")
        type(R.string.audience, "students")
        dropDown(R.string.tone_of_voice, R.string.professional)
        // the count picker: 2 results
        click(buttonRow().findViewById(R.id.mDropDownLayout))
        val picker = ShadowDialog.getLatestDialog()
        // Wheel index 1 selects 2 results, as the count shown on the button row then confirms.
        picker.findViewById<StringScrollPicker>(R.id.mWheelPicker).setSelectedPosition(1)
        click(picker.findViewById(R.id.mConfirmBtn))
        assertEquals("2", buttonRow().findViewById<TextView>(R.id.mNumTv).text.toString())
        assertSent(generate("blog_post"), "title" to "How to brew tea", "audience" to "students", "tone" to "professional", "result_count" to 2)
    }

    @Test
    fun socialMediaPost() {
        open("生成社交媒体帖文")
        type(R.string.what_social_media_platform, "Weibo")
        type(R.string.video_title, "Hill walk")
        type(R.string.whats_the_video_about, "a walk in the hills")
        // With no tone chosen, this template sends witty.
        assertSent(generate("social_media"), "platform" to "Weibo", "title" to "Hill walk", "description" to "a walk in the hills", "tone" to "witty")
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun commandWithInitInput() {
        // The init_input given at open generates on its own, with no tap on Generate, and the
        // command form hides the count picker.
        open("指令生成", "写一首关于秋天的诗")
        waitFor { results().isNotEmpty() }
        assertEquals(View.GONE, buttonRow().findViewById<View>(R.id.mDropDownLayout).visibility)
        assertSent(server.lastBody("generate/command")!!.asJsonObject, "command" to "写一首关于秋天的诗")
    }

    /** On a phone-sized screen, where the long form scrolls and its rows are recycled (issue 22). */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun videoScript() {
        // Rows are fetched through row() each time because typed rows scroll off and are recycled
        // on this short screen.
        open("生成视频脚本")
        type(R.string.your_name, "Ann")
        type(R.string.company_name, "Leaf Co")
        type(R.string.what_is_your_product_name, "Sunny Tea")
        addKeywords(R.string.list_your_key_benefits_and_features, "fresh")
        type(R.string.what_is_your_product_type, "drink")
        dropDown(R.string.tone_of_voice, R.string.professional)
        // the advanced options fold away and come back
        val advanced = app.getString(R.string.who_is_your_ideal_buyer_audience)
        // The advanced toggle removes the advanced fields from the adapter data, and a second tap
        // adds them back.
        click(row(adapter.data.indexOfFirst { it.itemType == 3 }).findViewById(R.id.mAdvancedLayout))
        assertTrue(adapter.data.none { (it.payload as? ConditionData)?.title == advanced })
        click(row(adapter.data.indexOfFirst { it.itemType == 3 }).findViewById(R.id.mAdvancedLayout))
        type(R.string.who_is_your_ideal_buyer_audience, "runners")
        type(R.string.what_current_pain_or_negative_circumstance_is_your_customer_facing_now, "tired")
        type(R.string.what_s_a_true_negative_or_scary_fact, "sugar")
        // Numeric fields go out as numbers; 500 and 19.5 match their string forms in assertSent.
        type(R.string.number_of_customers_for_social_proof, "500")
        type(R.string.what_is_customers_initial_goal, "wake up")
        type(R.string.what_is_customers_ultimate_goal_that_results_from_the_initial_goal, "run far")
        type(R.string.what_is_your_product_s_price, "19.5")
        assertSent(generate("video_script"), "speaker_name" to "Ann", "vendor_name" to "Leaf Co", "product_name" to "Sunny Tea",
            "product_type" to "drink", "features" to listOf("fresh"), "tone" to "professional", "ideal_buyer" to "runners",
            "current_pain" to "tired", "scary_fact" to "sugar", "social_proof_count" to 500, "customer_initial_goal" to "wake up",
            "customer_ultimate_goal" to "run far", "price" to 19.5)
        // a required field emptied: Generate, at the bottom of the form, scrolls up to it and flags it
        type(R.string.what_is_your_product_type, "")
        // Generate checks the form before sending; advance lets the scroll to the flagged row run.
        click(buttonRow().findViewById(R.id.mGenerateBtn))
        advance(1)
        val productType = adapter.data.indexOfFirst { (it.payload as? ConditionData)?.title == app.getString(R.string.what_is_your_product_type) }
        // The adapter's focusedPosition must point at the emptied field.
        assertEquals(productType, adapter.focusedPosition)
        val flagged = row(productType)
        assertEquals(View.VISIBLE, flagged.findViewById<View>(R.id.mRequiredTv).visibility)
        // The flagged input's background is the red-stroke shape, checked through the resource id
        // that the shadow drawable was made from.
        assertEquals(R.drawable.shape_red_stroke_white_bg_radius_8, shadowOf(flagged.findViewById<View>(R.id.mEditText).background).createdFromResId)
    }

    @Test
    fun videoTitle() {
        open("生成视频标题")
        type(R.string.whats_the_video_about, "cooking rice")
        addKeywords(R.string.keyword_to_rank_for, "rice")
        assertSent(generate("video_title"), "description" to "cooking rice", "keywords" to listOf("rice"), "tone" to "witty")
    }

    @Test
    fun facebookCopy() {
        open("FB营销文案正文")
        type(R.string.product_name, "Sunny Tea")
        // Commas of both widths and line breaks all split keywords, so one entry gives four tags.
        addKeywords(R.string.keyword_of_product, "green, fresh，cold\nlight")
        assertSent(generate("facebook"), "product_name" to "Sunny Tea", "keywords" to listOf("green", "fresh", "cold", "light"), "tone" to "witty", "result_count" to 3)
        // copy one, copy all
        click(row(adapter.data.indexOfFirst { it.itemType == 9 } + 1).findViewById(R.id.mCopyBtn))
        // A result's copy button copies just that result; the second one is used here.
        assertEquals(results()[1], ClipboardUtils.getText().toString())
        click(row(adapter.data.size - 1).findViewById(R.id.mCopyAllBtn))
        // Copy-all writes each result followed by two line breaks, so the clip ends with a blank
        // pair.
        assertEquals(results().joinToString("") { it + "\n\n" }, ClipboardUtils.getText().toString())
    }

    @Test
    fun videoDescription() {
        open("生成视频描述")
        type(R.string.video_title, "Hill walk")
        // With no keywords added, an empty array is sent.
        assertSent(generate("video_description"), "title" to "Hill walk", "keywords" to listOf<String>(), "tone" to "witty")
    }

    @Test
    fun aidaCopy() {
        open("AIDA营销文案")
        type(R.string.product_name, "Sunny Tea")
        // Enter adds the typed words; a tapped tag goes away
        val keywordRow = field(R.string.keyword_of_product)
        keywordRow.findViewById<EditText>(R.id.mEditText).setText("sweet,cheap")
        // Enter on the input adds the typed words as tags, split at the comma, without tapping the
        // add button.
        keywordRow.findViewById<EditText>(R.id.mEditText).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // Tapping the second tag removes it, leaving only the first.
        click(keywordRow.findViewById<ViewGroup>(R.id.mTagsList).getChildAt(1))
        assertSent(generate("aida"), "product_name" to "Sunny Tea", "keywords" to listOf("sweet"), "tone" to "witty")
    }

    @Test
    fun redBookTitle() {
        open("生成小红书笔记标题")
        type(R.string.description_of_notes, "春天的香水")
        // This template also sends src_lang as zh-cn.
        assertSent(generate("xiaohongshu_title"), "description" to "春天的香水", "src_lang" to "zh-cn", "tone" to "witty")
        // the reset bar clears the form and the results
        click(row(1).findViewById(R.id.mClearBtn))
        // Position 1 holds the reset bar; after tapping it no result rows remain and the field is
        // empty.
        assertTrue(results().isEmpty())
        assertEquals("", field(R.string.description_of_notes).findViewById<EditText>(R.id.mEditText).text.toString())
    }

    @Test
    fun taobaoGoods() {
        open("淘宝有好货")
        type(R.string.product_name, "Sunny Tea")
        addKeywords(R.string.keyword_of_product, "green")
        val tags = field(R.string.select_3_subtitles).findViewById<ViewGroup>(R.id.mTagsList)
        (0..2).forEach { click(tags.getChildAt(it)) }
        // The first three subtitle tags are sent in the order they were tapped.
        assertSent(generate("taobao"), "product_name" to "Sunny Tea", "keywords" to listOf("green"), "subtitles" to listOf("设计亮点", "使用体验", "推荐理由"))
    }

    @Test
    fun redBookContent() {
        open("生成小红书笔记正文")
        type(R.string.product_name, "GABRIELLE")
        addKeywords(R.string.description_of_product, "纯欲高级香")
        assertSent(generate("xiaohongshu_content"), "product_name" to "GABRIELLE", "keywords" to listOf("纯欲高级香"))
    }

    /** Required field empty, a fourth subtitle, the input limit, no credits left. */
    @Test
    @Config(qualifiers = "h800dp")
    fun checkedMistakes() {
        // With nothing typed, Generate flags the product-name row and sends nothing.
        val account = open("淘宝有好货")
        val name = adapter.data.indexOfFirst { (it.payload as? ConditionData)?.title == app.getString(R.string.product_name) }
        click(buttonRow().findViewById(R.id.mGenerateBtn))
        advance(1)
        assertEquals(name, adapter.focusedPosition)
        // the flagged row is redrawn in place: every child is the one row shown at its position, no leftover copy
        assertTrue((0 until rv.childCount).map { rv.getChildAt(it) }.all { rv.layoutManager!!.findViewByPosition(rv.getChildAdapterPosition(it)) === it })
        // The focused row must be laid out on screen.
        assertTrue(rv.layoutManager!!.findViewByPosition(name) != null)
        val nameRow = row(name)
        assertEquals(View.VISIBLE, nameRow.findViewById<View>(R.id.mRequiredTv).visibility)
        assertEquals(R.drawable.shape_red_stroke_white_bg_radius_8, shadowOf(nameRow.findViewById<View>(R.id.mEditText).background).createdFromResId)
        // No request reached generate/taobao.
        assertNull(server.lastBody("generate/taobao"))
        // over the limit of 200: cut, toasted, counted
        type(R.string.product_name, "x".repeat(205))
        // 205 typed characters are cut to 200, with a toast and a 200/200 counter.
        assertEquals("x".repeat(200), field(R.string.product_name).findViewById<EditText>(R.id.mEditText).text.toString())
        assertEquals(app.getString(R.string.input_limit_reached), lastToast())
        assertEquals("200/200", field(R.string.product_name).findViewById<TextView>(R.id.mLimitTv).text.toString())
        // the flagged subtitle choice hides its hint once three are chosen; a fourth drops the oldest
        addKeywords(R.string.keyword_of_product, "green")
        // With the name and a keyword set, the subtitles are the required field left to flag.
        click(buttonRow().findViewById(R.id.mGenerateBtn))
        advance(1)
        val hint = field(R.string.select_3_subtitles).findViewById<View>(R.id.mRequiredTv)
        assertEquals(View.VISIBLE, hint.visibility)
        val tags = field(R.string.select_3_subtitles).findViewById<ViewGroup>(R.id.mTagsList)
        (0..2).forEach { click(tags.getChildAt(it)) }
        // Three choices hide the hint; a fourth tap drops the oldest, so the first tag leaves and
        // the fourth joins at the end.
        assertEquals(View.GONE, hint.visibility)
        click(tags.getChildAt(3))
        assertEquals(listOf("使用体验", "推荐理由", "性能优势"), adapter.selectedTags)
        // no credits left: the membership screen opens
        server.account(account).left = 0
        // With left at 0 the request is still sent, carrying the cut name, and the membership
        // upgrade screen then opens.
        assertEquals("x".repeat(200), generate("taobao")["product_name"].asString)
        assertEquals(MembershipUpgradeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
