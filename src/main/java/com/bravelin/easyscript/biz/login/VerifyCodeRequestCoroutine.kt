/*
 * Asks the API to send a verification code, choosing the request by app region and login type.
 */
package com.bravelin.easyscript.biz.login

import com.bravelin.easyscript.BaseApplication

suspend fun verifyCodeRequest(viewModel: LoginViewModel, loginType: String?, account: String, serverKey: String) {
    //代表是否为国内版本
    //如果是国内版本，发送短信，或者邮件，如果是国外版本，发送邮件
    if (BaseApplication.AppConfig.isDomesticApp()) {
        viewModel.getApi().reqVerifyCode(loginType, account, serverKey, null)
    } else if ("email" == loginType) {
        // Outside the domestic app, any login type other than "email" sends no request at all.
        viewModel.getApi().reqEmailVerifyCode(account, serverKey, null)
    }
}
