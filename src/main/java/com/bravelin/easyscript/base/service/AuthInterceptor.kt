/*
 * Adds the stored access token to calls aimed at the API base URL and recovers from 401 responses.
 * A 401 body is parsed as DataErrorResponse, and codes 2002 or 2003, or an error raised by the
 * refresh endpoint, log the user out. Otherwise one thread at a time refreshes the token through
 * UserApi, saves the new pair and replays the request with it. A failed refresh logs out and
 * returns the original 401.
 */
package com.bravelin.easyscript.base.service

import com.google.gson.Gson
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.api.UserApi
import com.bravelin.easyscript.entity.DataErrorResponse
import com.bravelin.easyscript.entity.login.RefreshTokenRequest
import app.config.AppConfig
import app.config.UserSession
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * Token refresh interceptor for authentication
 */
class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Requests to other hosts pass through untouched, with no token and no refresh handling.
        if (!originalRequest.url.toString().contains(AppConfig.getApiBaseUrl())) {
            return chain.proceed(originalRequest)
        }

        // The token read here is kept so that the later check can tell whether another thread has
        // already replaced it.
        val accessToken = UserSession.getUserToken()
        val response = chain.proceed(withAuthorization(originalRequest, accessToken))

        if (response.code == 401) {
            // The 401 body is read line by line and joined without separators, then parsed. Any
            // read or parse failure yields null, which skips the logout check.
            val responseBodyCopy = if (response.body?.source()?.inputStream() == null) {
                null
            } else {
                try {
                    val sb = StringBuilder()
                    val reader = BufferedReader(
                        InputStreamReader(response.body!!.source().inputStream(), Charset.forName("UTF-8"))
                    )
                    var line = ""
                    while ((reader.readLine()?.also { line = it }) != null) {
                        sb.append(line)
                    }
                    Gson().fromJson(sb.toString(), DataErrorResponse::class.java)
                } catch (e: Throwable) {
                    null
                }
            }
            // Code 2003 logs out with a fixed closed-account message. Code 2002 and
            // refresh-endpoint errors use the server's own message.
            if (responseBodyCopy?.code == 2002 || responseBodyCopy?.code == 2003
                || responseBodyCopy?.extension?.instance?.contains("api/refresh") == true
            ) {
                UserSession.logout(
                    if(responseBodyCopy!!.code == 2003) {
                        "Current account is closed, please change another account or register a new account to log in."
                    }else{
                        responseBodyCopy.extension.msg
                    }
                )
                return response
            }
            // A 401 of the refresh call itself, whatever its body, goes back to the refresh below,
            // which logs out, rather than refreshing again.
            if (originalRequest.url.encodedPath.endsWith("/refresh")) return response
            // Locking on this interceptor lets concurrent 401s refresh only once. The other
            // threads wait, see a changed token and just retry.
            synchronized(this) {
                // Only refresh if no other thread has refreshed the token meanwhile.
                if (accessToken == UserSession.getUserToken()) {
                    // The refresh runs synchronously through the same Retrofit client, so it
                    // passes through this interceptor too.
                    val refreshResponse = ApiFactory.createService(UserApi::class.java)
                        .refreshToken(RefreshTokenRequest(UserSession.getRefreshToken()))
                        .execute()
                    if (refreshResponse.raw().code != 200) {
                        UserSession.logout(
                            BaseApplication
                                .AppAccess.getApplication().getString(R.string.login_expired_default_hint)
                        )
                        return response
                    }
                    // Null body fields are passed on to saveTokens as they are.
                    UserSession.saveTokens(refreshResponse.body()?.token, refreshResponse.body()?.refreshToken)
                }
                // Retry with the currently saved token
                val newRequest = withAuthorization(originalRequest, UserSession.getUserToken())
                // The 401 response is closed before the retry because it will not be returned.
                response.close()
                return chain.proceed(newRequest)
            }
        }
        return response
    }

    /**
     * An empty token leaves the request unchanged. Otherwise the token is sent as the raw
     * Authorization value, replacing any existing one.
     */
    private fun withAuthorization(request: Request, accessToken: String): Request {
        if (accessToken.isEmpty()) {
            return request
        }

        val builder = request.newBuilder()
        builder.header("Authorization", accessToken)

        return builder.build()
    }
}
