/*
 * Immutable record of a template with its title, description and integer icons.
 */
package com.bravelin.easyscript.biz.home

data class TemplateData(
    val template: String,
    val title: String,
    val desc: String,
    val icons: List<Int>
)
