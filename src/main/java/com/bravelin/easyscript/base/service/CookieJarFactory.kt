/*
 * Supplies the cookie jar for ApiFactory's lazy delegate. Cookies are cached in memory and
 * persisted to SharedPreferences, so they survive app restarts.
 */
package com.bravelin.easyscript.base.service

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.bravelin.easyscript.BaseApplication

object CookieJarFactory : () -> PersistentCookieJar {
    override fun invoke(): PersistentCookieJar {
        return PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(BaseApplication.AppAccess.getApplication())
        )
    }
}
