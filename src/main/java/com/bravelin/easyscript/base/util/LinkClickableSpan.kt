package com.bravelin.easyscript.base.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * ClickableSpan that passes [text] to [listener] when clicked and is drawn without underline.
 */
class LinkClickableSpan(
    val listener: (String) -> Unit,
    val text: String,
) : ClickableSpan() {
    override fun onClick(widget: View) = listener(text)
    /**
     * super is not called, so neither the underline nor the default link colour is applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
