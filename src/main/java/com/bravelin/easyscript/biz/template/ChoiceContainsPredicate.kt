/*
 * Reports whether a string is among the adapter's selected tags.
 */
package com.bravelin.easyscript.biz.template

class ChoiceContainsPredicate(private val adapter: AIGenerateAdapter) : Function1<String, Boolean> {
    override fun invoke(p1: String): Boolean = adapter.selectedTags.contains(p1)
}
