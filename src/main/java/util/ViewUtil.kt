/*
 * Thin wrappers over the ext view helpers, plus helpers for inputs inside lists. One lets a
 * multiline field scroll inside a scrolling parent; another pair keeps a tracked TextWatcher per
 * EditText through a view tag. The rest set empty-state text, read theme colors, and turn matching
 * phrases into colored click targets.
 */
package util

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AttrRes
import com.bravelin.easyscript.R
import com.bravelin.easyscript.base.util.LinkClickableSpan
import com.google.android.material.color.MaterialColors
import ext.TextWatcherBuilder
import ext.addTextChangedListener
import ext.hideAnimated
import ext.setVisible
import ext.showAnimated

/**
 * View 工具
 */
object ViewUtil {
    fun fadeIn(view: View, duration: Long) = view.showAnimated(duration)
    fun fadeOut(view: View, duration: Long) = view.hideAnimated(duration)
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
    /** 手机号模式显示区号前缀 */
    fun setPhoneMode(view: View, isPhone: Boolean) = view.setVisible(isPhone)
    fun goneIf(view: View, condition: Boolean) = view.setVisible(!condition)
    fun visibleIf(view: View, condition: Boolean) = view.setVisible(condition)
    fun hide(view: View, hide: Boolean) = view.setVisible(!hide)
    fun setGone(view: View, gone: Boolean) = view.setVisible(!gone)

    /** 列表中的多行输入框可在框内上下滚动 */
    @SuppressLint("ClickableViewAccessibility")
    fun setupInput(editText: EditText) {
        // Returning false leaves the touch to the EditText's own handling.
        editText.setOnTouchListener { v, event ->
            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                // While the field can scroll either way, the parent is told not to intercept until
                // ACTION_UP releases it; a field whose text fits leaves the parent scrolling.
                v.parent.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
            }
            false
        }
    }

    /** 列表里复用的输入框只留一个监听：重新绑定、改写文字前先移除上次 addTextWatcher 加的 */
    fun removeTextWatcher(editText: EditText) = (editText.getTag(R.id.mEditText) as? TextWatcher)?.let(editText::removeTextChangedListener)
    /**
     * The watcher returned by the ext builder is kept in the R.id.mEditText tag, the slot
     * removeTextWatcher reads.
     */
    fun addTextWatcher(editText: EditText, init: (TextWatcherBuilder) -> Unit) = editText.setTag(R.id.mEditText, editText.addTextChangedListener(init))

    /** 空视图(view_empty 为一个 TextView)：标题，有提示时换行接提示；loading 时标题即加载文案 */
    fun setEmptyState(view: View, title: String, hint: String, loading: Boolean) {
        (view as TextView).text = if (hint.isEmpty()) title else "$title\n$hint"
    }

    /**
     * Falls back to 0 when the attribute does not resolve in this context's theme.
     */
    fun getThemeColor(context: Context, @AttrRes attr: Int): Int = MaterialColors.getColor(context, attr, 0)

    /** 文字中每个 phrase 着色并可点击，点击回调该 phrase */
    fun setClickablePhrases(textView: TextView, phrases: Array<String>, color: Int, onClick: (String) -> Unit) {
        val text = textView.text.toString()
        val spannable = SpannableString(text)
        phrases.forEach { phrase ->
            var start = text.indexOf(phrase)
            // Each search restarts at the end of the last match, so every non-overlapping
            // occurrence gets spans; for the phrase aa in aaa, only positions 0 to 2 are marked.
            while (start >= 0) {
                val end = start + phrase.length
                spannable.setSpan(LinkClickableSpan(onClick, phrase), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(phrase, end)
            }
        }
        // The spans are built over a plain-string copy, so any styling already on the text is
        // replaced.
        textView.text = spannable
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
