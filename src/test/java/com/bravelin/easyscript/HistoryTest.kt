/*
 * Drives a template's history sheet against the server: opening it loads page one, scrolling to
 * the end loads the next page, the copy button fills the clipboard, and the clear button deletes
 * after a confirmation. openThreeRecords makes three records before the sheet opens. Every check
 * reads the sheet's RecyclerView and the view model's adapter, so openHistory must run before list
 * or history is used.
 */
package com.bravelin.easyscript

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ClipboardUtils
import com.bravelin.easyscript.base.util.LanguageUtil
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 9: the history sheet of a template. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest : GenerateScreenTest() {
    lateinit var sheet: Dialog
    /**
     * Both are getters, so each read looks up the current sheet and adapter. Reading them before
     * openHistory fails, because sheet is still unset and the adapter's !! throws on null.
     */
    val list get() = sheet.findViewById<RecyclerView>(R.id.mListRv)
    val history get() = activity.viewModel.historyAdapter!!

    fun openHistory() {
        click(activity.binding.mHistoryBtn)
        sheet = ShadowDialog.getLatestDialog()
        // Either rows arriving or historyTotal moving off -1 ends the wait, so an empty history
        // also ends it.
        waitFor { history.data.isNotEmpty() || activity.viewModel.historyTotal != -1 }
        advance(1)
    }

    /** Three records of the red-book title template, their history open at page one. */
    fun openThreeRecords() {
        open("生成小红书笔记标题")
        listOf("春天", "夏天", "秋天").forEach {
            type(R.string.description_of_notes, it)
            generate("xiaohongshu_title")
        }
        openHistory()
    }

    fun emptyText() = (history.emptyView as TextView).text.toString()

    @Test
    fun pagesAndClearsTheHistory() {
        openThreeRecords()
        val page1 = server.lastRequest("generate/history")!!.query
        // With limit 2 and three records, page one holds the two newest and a second page is still
        // due; start counts pages from 1.
        assertEquals(mapOf("type" to "xiaohongshu_title", "start" to "1", "limit" to "2"), page1)
        // newest first: two records of three results each
        assertEquals(6, history.data.size)
        assertTrue(history.data[0].result_text!!.contains("秋天"))
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The oldest record adds its three results to the six rows, so 6 + 3 = 9. It is asked for
        // with start 2, a page number rather than a row offset.
        waitFor { history.data.size == 9 }
        assertEquals("2", server.lastRequest("generate/history")!!.query["start"])
        assertTrue(history.data[8].result_text!!.contains("春天"))
        list.scrollToPosition(0)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val newest = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(if (LanguageUtil.isChinese()) "刚刚" else "Just now", newest.findViewById<TextView>(R.id.mTimeTv).text.toString())
        click(newest.findViewById(R.id.mCopyBtn))
        assertEquals(app.getString(R.string.clipboard_saved), lastToast())
        assertEquals(history.data[0].result_text, ClipboardUtils.getText().toString())

        click(sheet.findViewById(R.id.mClearBtn))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { !sheet.isShowing }
        // The confirmation's positive button is what sends the clear, and the last history request
        // is then a DELETE.
        assertEquals("DELETE", server.lastRequest("generate/history")!!.method)
        assertEquals(app.getString(R.string.histories_cleared), lastToast())
        assertTrue(history.data.isEmpty())
        assertTrue(emptyText().startsWith(app.getString(R.string.no_histories)))
    }

    @Test
    fun clearingAnEmptyHistory() {
        open("AIDA营销文案")
        openHistory()
        assertEquals(app.getString(R.string.no_histories) + "\n" + app.getString(R.string.no_histories_hint), emptyText())
        click(sheet.findViewById(R.id.mClearBtn))
        assertEquals(app.getString(R.string.there_are_no_histories), ShadowToast.getTextOfLatestToast())
        // Clearing an empty history stops at the toast, so the last history request is still the
        // GET that loaded the sheet.
        assertEquals("GET", server.lastRequest("generate/history")!!.method)
        click(sheet.findViewById(R.id.mCloseBtn))
        assertFalse(sheet.isShowing)
    }

    @Test
    fun anEmptyLaterPageKeepsTheLoadedRows() {
        openThreeRecords()
        // cleared elsewhere meanwhile, so page two comes back empty
        await { activity.viewModel.api.deleteGenerateHistory("xiaohongshu_title", null) }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // page reaching 3 shows that page two was asked for and answered; it adds no rows, so page
        // one's six remain.
        waitFor { activity.viewModel.page == 3 }
        assertEquals(6, history.data.size)
    }
}
