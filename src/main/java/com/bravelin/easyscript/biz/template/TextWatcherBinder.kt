/*
 * Sets up a text watcher builder so that each afterTextChanged event stores the text in the given
 * condition.
 */
package com.bravelin.easyscript.biz.template

import ext.TextWatcherBuilder

class TextWatcherBinder(private val conditionData: ConditionData) : Function1<TextWatcherBuilder, Unit> {
    override fun invoke(p1: TextWatcherBuilder) {
        p1.afterTextChanged = ConditionTextWatcher(conditionData)
    }
}
