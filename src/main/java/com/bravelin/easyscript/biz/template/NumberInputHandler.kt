/*
 * Parses the chosen count and stores it on the adapter and in numTv.
 */
package com.bravelin.easyscript.biz.template

import android.widget.TextView

/**
 * 设置生成条数，解析失败时默认 3
 */
internal class NumberInputHandler(
    private val adapter: AIGenerateAdapter,
    private val numTv: TextView
) : (String) -> Unit {
    override fun invoke(result: String) {
        // Anything toInt rejects, such as "abc", blank or out of Int range, becomes 3. No range
        // check applies, so "-2" is kept as -2.
        val num = try {
            val num = result.toInt()
            num
        } catch (e: Throwable) {
            3
        }
        adapter.generateCount = num
        numTv.text = num.toString()
    }
}
