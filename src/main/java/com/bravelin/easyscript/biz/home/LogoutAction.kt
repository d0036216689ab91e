/*
 * A parameterless callback that calls UserSession.logout with a null argument.
 */
package com.bravelin.easyscript.biz.home

import app.config.UserSession

class LogoutAction : () -> Unit {
    override fun invoke() {
        UserSession.logout(null)
    }

}
