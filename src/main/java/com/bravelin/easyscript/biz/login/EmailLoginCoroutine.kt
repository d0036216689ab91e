/*
 * Logs in by email and code through the API, relaying the outcome to onSuccess or onFail.
 */
package com.bravelin.easyscript.biz.login

suspend fun emailLoginCoroutine(viewModel: LoginViewModel, email: String, verifyCode: String,
               onSuccess: () -> Unit,
               onFail: () -> Unit) {
    viewModel.getApi().loginWithEmail(email, verifyCode, false, {
        onSuccess()
    }, {
        onFail()
    })
}
