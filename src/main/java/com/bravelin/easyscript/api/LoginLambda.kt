/*
 * Logs a user in through the user repository's api. A non-blank verification code is first
 * replaced by its RSA-OAEP encryption under a public key read from the app's assets. readPublicKey
 * parses the PEM text, the code is encrypted and Base64-encoded, and the result goes into a
 * LoginRequest along with the login type and account.
 */
package com.bravelin.easyscript.api

import android.util.Base64
import com.blankj.utilcode.util.ConvertUtils
import com.bravelin.easyscript.BaseApplication
import com.bravelin.easyscript.entity.login.LoginRequest
import com.bravelin.easyscript.entity.login.RefreshTokenResponse
import java.io.IOException
import java.io.InputStream
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class LoginLambda(
    private val repository: UserApiRepository,
    private val loginType: String?,
    private val account: String?,
    private val verify_code: String?
) {
    suspend operator fun invoke(): RefreshTokenResponse {
        val api = repository.api
        var verifyCode = verify_code
        // A non-blank verification code is sent RSA-encrypted with the bundled public key
        if (!verifyCode.isNullOrBlank()) {
            try {
                // The key is read from assets again on every invocation. Read failures and a null
                // stream are rewrapped as plain Exceptions with their own messages.
                val stream: InputStream =
                    BaseApplication.sApplication.resources.assets.open("pems/public.pem")
                val key: RSAPublicKey = try {
                    readPublicKey(ConvertUtils.inputStream2String(stream, "UTF-8"))
                } catch (e: IOException) {
                    throw Exception("\u516c\u94a5\u6570\u636e\u6d41\u8bfb\u53d6\u9519\u8bef")
                } catch (e: NullPointerException) {
                    throw Exception("\u516c\u94a5\u8f93\u5165\u6d41\u4e3a\u7a7a")
                }
                val bytes = verifyCode.toByteArray(Charsets.UTF_8)
                val encrypted: ByteArray? = try {
                    val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                    // The spec also pins MGF1 to SHA-256, so the decrypting side must use SHA-256
                    // for both the OAEP digest and MGF1.
                    cipher.init(Cipher.ENCRYPT_MODE, key, OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT))
                    cipher.doFinal(bytes)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // Base64.DEFAULT adds padding and inserts line breaks into long output.
                verifyCode = Base64.encodeToString(encrypted, Base64.DEFAULT)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A null or blank code skips encryption and goes into the request unchanged.
        val request = LoginRequest(loginType, account, verifyCode)
        return api.login(request)
    }

    /**
     * PEM text -> X.509 RSA public key; Base64.decode skips the line breaks.
     */
    private fun readPublicKey(pem: String): RSAPublicKey =
        KeyFactory.getInstance("RSA").generatePublic(
            X509EncodedKeySpec(Base64.decode(pem.replace(Regex("-----[^-]+-----"), ""), Base64.DEFAULT))
        ) as RSAPublicKey
}
