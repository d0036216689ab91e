/*
 * Runs a suspend API call and turns its outcome into Result2, so no Exception escapes to the
 * caller. It checks connectivity first, then maps each failure type to a ResponseThrowable with a
 * numeric code and a user-facing message. It may also show a toast and open the membership upgrade
 * screen. HTTP errors are decoded from their DataErrorResponse body where possible, and 401
 * messages are recorded in UserSession.pendingLoginMessage.
 */
package com.bravelin.easyscript.base.service

import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.ParseException
import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.R
import com.bravelin.easyscript.biz.membership.MembershipUpgradeActivity
import com.bravelin.easyscript.entity.DataErrorResponse
import org.json.JSONException
import retrofit2.HttpException
import java.net.HttpURLConnection
import app.config.UserSession

/**
 * Base repository
 */
open class BaseRepository {

    /**
     * Subclasses wrap each request in this. showError only controls the toast; the caller always
     * gets either Success or Error.
     */
    protected open suspend fun <T : Any> safeApiCall(showError: Boolean, block: suspend () -> T): Result2<T> {
        try {
            val connectivityManager =
                BaseApplication.AppAccess.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // When there is no active network, or it is unavailable, this returns Error code 2002
            // without running block. Because that return skips the catch, no toast is shown.
            if (!(connectivityManager.activeNetworkInfo?.isAvailable ?: false)) {
                return Result2.Error(
                    ResponseThrowable(
                        2002,
                        "Network unavailable.",
                        "",
                        NetworkErrorException()
                    )
                )
            }
            // Exceptions thrown by block, including Retrofit's HttpException for non-2xx
            // responses, land in the catch below.
            return Result2.Success(block())
        } catch (e: Exception) {
            Log.e("EasyScript", e.toString())
            val responseThrowable: ResponseThrowable
            if (e is HttpException) {
                // The error body can be consumed only once, and string() consumes it here.
                val errorBody = e.response()?.errorBody()

                // A missing body, or one Gson cannot parse, gives null, which falls back to a
                // ResponseThrowable built from the HttpException alone.
                val apiException =
                    errorBody?.string()
                        ?.run {
                            try {
                                val response = Gson().fromJson(this, DataErrorResponse::class.java)
                                Log.e("EasyScript", "DataErrorResponse:${response}")
                                return@run ApiException(response)
                            } catch (e: Exception) {
                                return@run null
                            }
                        }
                responseThrowable = apiException?.run {
                    // The branch follows the status field inside the body, not the HTTP code of
                    // the response.
                    when (dataErrorResponse.status) {
                        HttpURLConnection.HTTP_FORBIDDEN -> ResponseThrowable(
                            HttpURLConnection.HTTP_FORBIDDEN,
                            dataErrorResponse.extension.msg
                                ?: StringUtils.getString(R.string.user_forbidden),
                            dataErrorResponse.extension.source,
                            this
                        )

                        HttpURLConnection.HTTP_UNAUTHORIZED ->
                            ResponseThrowable(
                                HttpURLConnection.HTTP_UNAUTHORIZED,
                                (dataErrorResponse.extension.msg
                                    ?: StringUtils.getString(R.string.login_expired_default_hint)).apply {
                                    // The resolved 401 message is also stored in
                                    // UserSession.pendingLoginMessage.
                                    UserSession.pendingLoginMessage = this
                                },
                                dataErrorResponse.extension.source,
                                this
                            )

                        // For 400 and 500 the body's own code is kept instead of the status, so
                        // business codes such as 1001 reach the upgrade check further down.
                        HttpURLConnection.HTTP_BAD_REQUEST,
                        HttpURLConnection.HTTP_INTERNAL_ERROR ->
                            ResponseThrowable(
                                dataErrorResponse.code,
                                dataErrorResponse.extension.msg,
                                dataErrorResponse.extension.source,
                                this
                            )

                        else ->
                            ResponseThrowable(
                                dataErrorResponse.status,
                                dataErrorResponse.extension.msg
                                    ?: StringUtils.getString(R.string.network_not_available),
                                dataErrorResponse.extension.source,
                                this
                            )
                    }
                } ?: ResponseThrowable(e, e.code()).apply {
                    // Without a parsed body the HTTP code decides the message: a 401 stores and
                    // shows the login-expired hint, and any other code shows the network hint.
                    if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        UserSession.pendingLoginMessage =
                            StringUtils.getString(R.string.login_expired_default_hint)
                        setMessage(UserSession.pendingLoginMessage)
                    } else {
                        setMessage(StringUtils.getString(R.string.network_not_available))
                    }
                }
            } else if (e is JsonParseException || e is JSONException || e is ParseException) {
                // Parse failures map to 2001, connection failures to 2002 (the same code as no
                // network), SSL handshake failures to 2005, cancellation to 2006 with an empty
                // message, and anything else to 2000.
                responseThrowable = ResponseThrowable(e, 2001)
                responseThrowable.setMessage(StringUtils.getString(R.string.parse_error))
            } else if (e is java.net.ConnectException) {
                responseThrowable = ResponseThrowable(e, 2002)
                responseThrowable.setMessage(StringUtils.getString(R.string.connection_error))
            } else if (e is javax.net.ssl.SSLHandshakeException) {
                responseThrowable = ResponseThrowable(e, 2005)
                responseThrowable.setMessage(StringUtils.getString(R.string.ssl_error))
            } else if (e is java.util.concurrent.CancellationException) {
                // Cancellation is caught like any other exception, so it ends as an Error result.
                responseThrowable = ResponseThrowable(e, 2006)
                responseThrowable.setMessage("")
            } else {
                responseThrowable = ResponseThrowable(e, 2000)
                responseThrowable.setMessage(StringUtils.getString(R.string.network_not_available))
            }
            Log.e(
                "BaseRepository",
                "BaseRepository safeApiCall error:$e, ${responseThrowable.code}, ${e.message}"
            )
            // The message is toasted only when the caller asks for it. The Error result is
            // returned either way.
            if (showError) {
                ToastUtils.showShort(responseThrowable.message)
            }

            // Only an HTTP 400 whose body carried code 1001 opens the upgrade screen, on whatever
            // activity is current. If there is no current activity, nothing opens.
            if (e is HttpException && e.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                // Membership upgrade required
                if (responseThrowable.code == 1001) {
                    BaseApplication.getCurrentActivity()?.run {
                        startActivity(Intent(this, MembershipUpgradeActivity::class.java))
                    }
                }
            }
            return Result2.Error(responseThrowable)
        }
    }
}

/**
 * Lets the code above read getCode() as a property. The extension is private to this file.
 */
private val ResponseThrowable.code get() = getCode()
