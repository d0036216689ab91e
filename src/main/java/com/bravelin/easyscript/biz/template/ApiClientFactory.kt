/*
 * Supplies a new AlgoApiRepository on every invoke; nothing is cached.
 */
package com.bravelin.easyscript.biz.template

import com.bravelin.easyscript.api.AlgoApiRepository

/**
 * 创建API接口实例
 */
internal object ApiClientFactory : () -> AlgoApiRepository {
    override fun invoke() = AlgoApiRepository()
}
