/*
 * Copies the edited text's full current contents into the condition's result, replacing any
 * earlier value.
 */
package com.bravelin.easyscript.biz.template

import android.text.Editable

class ConditionTextWatcher(private val conditionData: ConditionData) : Function1<Editable, Unit> {
    override fun invoke(editable: Editable) {
        conditionData.result = editable.toString()
    }
}
