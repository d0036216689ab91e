/*
 * Small View and TextView extensions: visibility toggles that all reduce to setVisible, alpha
 * fades, a horizontal text gradient, grouped number formatting, and a TextWatcher built from a
 * single after-change lambda.
 */
package ext

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/** true 显示，false 隐藏(GONE) */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Every alias below routes to setVisible, so hiding means GONE and never INVISIBLE; the hide-style
 * names pass the negated flag.
 */
fun View.showIf(condition: Boolean) = setVisible(condition)
fun View.hideIf(condition: Boolean) = setVisible(!condition)
fun View.shownIf(condition: Boolean) = setVisible(condition)
fun View.hiddenIf(condition: Boolean) = setVisible(!condition)
fun View.show(show: Boolean) = setVisible(show)
fun View.hide(hide: Boolean) = setVisible(!hide)
fun View.visible(visible: Boolean) = setVisible(visible)
fun View.gone(gone: Boolean) = setVisible(!gone)
fun View.setViewVisible(visible: Boolean) = setVisible(visible)
fun View.setViewVisibleState(visible: Boolean) = setVisible(visible)

fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
}

/** 透明度渐显 */
fun View.showAnimated(duration: Long) {
    alpha = 0f
    visibility = View.VISIBLE
    // The view is made visible at zero alpha first, so it fades in rather than appearing at full
    // opacity.
    animate().alpha(1f).setDuration(duration)
}

/** 透明度渐隐，结束后 GONE */
fun View.hideAnimated(duration: Long) {
    // Visibility changes only when the animation ends, so the view still takes touches while
    // fading.
    animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }
}

/** 文字水平渐变色 */
fun TextView.setGradientText(startColor: Int, endColor: Int) {
    // The gradient spans the text's measured width at call time; text set later keeps the old
    // width.
    paint.shader = LinearGradient(0f, 0f, paint.measureText(text.toString()), 0f, startColor, endColor, Shader.TileMode.CLAMP)
    invalidate()
}

fun TextView.setGradientTextColor(startColor: Int, endColor: Int) = setGradientText(startColor, endColor)

/** 千分位格式，null 为 0 */
fun Int?.formatNumber(): String = "%,d".format(this ?: 0)

/**
 * Only afterTextChanged is forwarded; the watcher is returned so the caller can remove it later.
 */
fun TextView.addTextChangedListener(init: TextWatcherBuilder.() -> Unit): TextWatcher {
    val builder = TextWatcherBuilder().apply(init)
    return object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) = builder.afterTextChanged(s)
    }.also { addTextChangedListener(it) }
}
