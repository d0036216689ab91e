/*
 * Checks the dashboard tab of MainActivity. Its list shows, in order, a credits row, a template
 * grid, a command input, a referral row and a footer, and the credit and referral numbers are
 * filled from the server account. Rows are reached by adapter position, so each must be bound when
 * read. The tests check the premium and total blocks, copying the invite link, opening a template
 * in AIGenerateActivity, the header's title and logo swap on scroll, and the command row's input
 * checks before it starts generation.
 */
package com.bravelin.easyscript

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravelin.easyscript.biz.home.MainActivity
import com.bravelin.easyscript.biz.template.AIGenerateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 7: the dashboard tab of MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class DashboardTest : AppTest() {


    /**
     * Throws NullPointerException when no holder is bound at that position, as for a row scrolled
     * off or not yet laid out.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun dashboardShowsServerNumbersAndOpensTemplates() {
        val account = loginNewUser()
        // The credits are set on the server account before the tab loads: gift 7 and left 123.
        server.account(account).apply { gift = 7; left = 123 }
        val list = launch(MainActivity::class.java).get().dashboardFragment.binding.mListRv
        // rows: credits, templates, command, refer friends, footer
        waitFor { "7" in texts(list.row(0)) && "+50字数/好友" in texts(list.row(3)) }
        // For this account the credits row shows the go-premium block and hides the total block.
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.mGoPremiumLayout).visibility)
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.mTotalLayout).visibility)

        // The copy button needs the invite code, so the test waits for my_invite_code in
        // EASY_SCRIPT_USER.
        waitFor { app.getSharedPreferences("EASY_SCRIPT_USER", Context.MODE_PRIVATE).contains("my_invite_code") }
        click(list.row(3).findViewById(R.id.mCopyLinkBtn))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        // The copied link ends with the login path and the account's invite code taken from the
        // server.
        assertTrue(clip.endsWith("/login?invite_code=" + server.account(account).inviteCode))
        assertEquals(app.getString(R.string.referral_link_copied), list.row(3).findViewById<TextView>(R.id.mCopyLinkTv).text)

        val grid = list.row(1).findViewById<RecyclerView>(R.id.mTemplateRv)
        // The grid holds eleven templates; the fifth, at position 4, opens AIGenerateActivity for
        // the template that getTemplate then reports.
        assertEquals(11, grid.adapter!!.itemCount)
        click(grid.row(4))
        val generate = follow<AIGenerateActivity>()
        assertEquals("淘宝有好货", generate.getTemplate())
        assertEquals(app.getString(R.string.taobao_has_good_products), generate.binding.mTitleTv.text)
        // More than one adapter item shows that the template's form was built.
        assertTrue(generate.adapter!!.itemCount > 1)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun headerSwapsTitleAndLogoOnScroll() {
        loginNewUser()
        val page = launch(MainActivity::class.java).get().dashboardFragment.binding
        assertTrue(page.mTitleTv.isShown && !page.mLogoLayout.isShown)
        // scrolled down the logo replaces the title, back up the title returns
        page.mListRv.scrollBy(0, 300)
        // advance runs the header change that the scroll posted before the visibilities are read.
        advance(1)
        assertTrue(page.mLogoLayout.isShown && !page.mTitleTv.isShown)
        page.mListRv.scrollBy(0, -300)
        advance(1)
        assertTrue(page.mTitleTv.isShown && !page.mLogoLayout.isShown)
    }

    @Test
    fun commandRowChecksItsText() {
        loginNewUser()
        val list = launch(MainActivity::class.java).get().dashboardFragment.binding.mListRv
        val input = list.row(2).findViewById<EditText>(R.id.mCustomTemplateEditText)
        val button = list.row(2).findViewById<View>(R.id.mCustomTemplateGenerateBtn)

        // Text made only of spaces counts as empty.
        input.setText("   ")
        click(button)
        assertEquals(app.getString(R.string.please_input_text), lastToast())
        // 181 characters are over the command row's limit, and this check fails too.
        input.setText("x".repeat(181))
        click(button)
        assertEquals(app.getString(R.string.command_gc_over_limit), lastToast())
        // Neither failed check starts an activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // The spaces around the text are trimmed before it is sent as init_input, next to the
        // command template's name.
        input.setText("  write a slogan  ")
        click(button)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("指令生成", intent.getStringExtra("template"))
        assertEquals("write a slogan", intent.getStringExtra("init_input"))
    }
}
