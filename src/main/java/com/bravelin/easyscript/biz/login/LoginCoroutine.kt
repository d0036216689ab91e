/*
 * Logs in with a code for the given login type, relaying the API outcome to onSuccess or onFail.
 */
package com.bravelin.easyscript.biz.login

suspend fun loginCoroutine(viewModel: LoginViewModel, loginType: String, account: String, verifyCode: String,
          onSuccess: () -> Unit,
          onFail: () -> Unit) {
    viewModel.getApi().loginByCode(loginType, account, verifyCode, {
        onSuccess()
    }, {
        onFail()
    })
}
