/*
 * Packages a command-driven generation request as a suspend callable that sends the command with
 * its source and target languages.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.algo.GenerateByCommandRequest

/*需要一个构造函数参数来引用 Repository 实例*/
class GenerateByCommandSuspendLambda(
    private val repository: AlgoApiRepository,
    val command: String,
    val srcLang: String,
    val tgtLang: String
) {
    /**
     * The result is typed Any?, so callers must cast or inspect it themselves.
     */
    suspend operator fun invoke(): Any? = repository.apiService.generateByCommand(
        GenerateByCommandRequest(
            command, srcLang, tgtLang
        )
    )
}
