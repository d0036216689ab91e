/*
 * Declares the Retrofit endpoints for the account side of the app: login, user and resource info,
 * credits, VIP packages and subscriptions, token refresh, verification codes, update checks and
 * invite info. Retrofit turns each method into an HTTP request whose body and response map onto
 * the entity classes. All are suspend functions except refreshToken, which returns a Call.
 */
package com.bravelin.easyscript.api

import com.bravelin.easyscript.entity.BasicResponse
import com.bravelin.easyscript.entity.login.CancelAccountRequest
import com.bravelin.easyscript.entity.login.CancelSubscriptionRequest
import com.bravelin.easyscript.entity.login.CheckAppUpdateResponse
import com.bravelin.easyscript.entity.login.CreditsLimit
import com.bravelin.easyscript.entity.login.EmailLoginRequest
import com.bravelin.easyscript.entity.login.InviteInfo
import com.bravelin.easyscript.entity.login.LoginRequest
import com.bravelin.easyscript.entity.login.RefreshTokenRequest
import com.bravelin.easyscript.entity.login.RefreshTokenResponse
import com.bravelin.easyscript.entity.login.SendEmailRequest
import com.bravelin.easyscript.entity.login.SendVerifyCodeRequest
import com.bravelin.easyscript.entity.login.UserInfo
import com.bravelin.easyscript.entity.login.UserResourceInfo
import com.bravelin.easyscript.entity.login.VipPackage
import com.bravelin.easyscript.entity.login.VipSubscription
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    @POST("login")
    suspend fun login(@Body request: LoginRequest): RefreshTokenResponse

    /**
     * Shares the login path with login but sends an EmailLoginRequest; the for_test query
     * parameter is left out by Retrofit when it is null.
     */
    @POST("login")
    suspend fun loginWithEmail(@Body request: EmailLoginRequest, @Query("for_test") forTest: String?): RefreshTokenResponse

    @GET("userInfo")
    suspend fun getUserInfo(): UserInfo

    @HTTP(method = "DELETE", path = "vip/subscription", hasBody = true)
    suspend fun cancelVipSubscription(@Body request: CancelSubscriptionRequest): BasicResponse

    @GET("vip/subscriptions")
    suspend fun getVipSubscriptions(): List<VipSubscription>

    @GET("vip/packages")
    suspend fun getVipPackages(): List<VipPackage>

    /**
     * Not suspend and returns a Call, so the caller must execute or enqueue it; this lets the
     * refresh run outside a coroutine.
     */
    @POST("refresh")
    fun refreshToken(@Body request: RefreshTokenRequest): Call<RefreshTokenResponse>

    /**
     * Returns the response body as a raw String rather than an entity.
     */
    @GET("serverkey")
    suspend fun getServerKey(): String

    @GET("credits_limit")
    suspend fun getCreditsLimit(): CreditsLimit

    @GET("resource_info")
    suspend fun getResourceInfo(): UserResourceInfo

    /**
     * Another DELETE with a body, carrying the deletion reasons and suggestion built by
     * CancelAccountSuspendLambda.
     */
    @HTTP(method = "DELETE", path = "user_account", hasBody = true)
    suspend fun deleteAccount(@Body request: CancelAccountRequest): BasicResponse

    @POST("verifycode")
    suspend fun sendVerifyCode(@Body request: SendVerifyCodeRequest): BasicResponse

    /**
     * Email counterpart of sendVerifyCode, with its own path and request type.
     */
    @POST("email/verifycode")
    suspend fun sendEmailVerifyCode(@Body request: SendEmailRequest): BasicResponse

    @GET("pkg/mobile/info")
    suspend fun getAppUpdateInfo(): CheckAppUpdateResponse

    @GET("invite_info")
    suspend fun getInviteInfo(): InviteInfo
}
