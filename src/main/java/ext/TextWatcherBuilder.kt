/*
 * Holds the one callback the built watcher forwards; it does nothing until set.
 */
package ext

import android.text.Editable

/**
 * 文本监听构建器，见 addTextChangedListener
 */
class TextWatcherBuilder {
    var afterTextChanged: (Editable) -> Unit = {}
}
