/*
 * Trades a stored refresh token for a new access token over HTTP and wraps the exchange in an
 * RxJava Single. refreshToken builds the request from the token's refresh token and the current
 * app id. It turns the JSON reply into a TokenInfo or an error. When the transport fails, it sends
 * the whole request again.
 */
package com.yy.mobile.bizmodel.accesstoken

import com.yy.mobile.http.DefaultRequestParam
import com.yy.mobile.http.RequestError
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.http.ResponseListener
import io.reactivex.Single
import java.io.IOException
import org.json.JSONObject

internal class TokenRefresher(
    private val qaEnv: Boolean,
    private val appIdProvider: () -> String,
    private val logger: TokenLogger
) {

    private val refreshPath = "/oauth2/refreshtoken"
    /**
     * Read from the provider on every request, so a changed app id takes effect without building a
     * new refresher.
     */
    private val appId: String
        get() = appIdProvider()

    private val refreshUrl: String
        get() = if (!qaEnv) {
            "https://oauth2.example$refreshPath"
        } else {
            "https://oauth2-qa.example$refreshPath"
        }

    fun refreshToken(tokenInfo: TokenInfo): Single<TokenInfo> {
        // Nothing is sent until the Single is subscribed to, and each retry runs this block again
        // as a fresh request.
        return Single.create<TokenInfo> { emitter ->
            logger.logInfo("send remote request")

            val requestParam = DefaultRequestParam()
            requestParam.put("refresh_token", tokenInfo.refreshToken)
            requestParam.put("app_id", appId)
            RequestManager.instance().submitStringRequest(
                refreshUrl,
                requestParam,
                object : ResponseListener<String> {
                    override fun onResponse(response: String) {
                        logger.logDebug("remote refresh response received")
                        logger.logInfo("remote refresh success")

                        val json = JSONObject(response)
                        // A reply without "code" or "data" is an error, reported by the
                        // IOException below.
                        val code = json.optInt("code", -1)
                        val message = json.optString("message")
                        val data = json.optJSONObject("data")
                        // Any non-zero code fails the refresh, and so does code 0 when the reply
                        // has no data object.
                        if (code != 0 || data == null) {
                            emitter.onError(IOException("refreshToken error(code:$code, message:$message)"))
                            return
                        }
                        // The reply has no open id, so it is carried over from the token being
                        // refreshed.
                        val openId = tokenInfo.openId
                        val accessToken = data.getString("access_token")
                        val refreshToken = data.optString("refresh_token")
                        val expiresIn = data.optLong("expires_in")
                        emitter.onSuccess(TokenInfo(openId, accessToken, refreshToken, expiresIn))
                    }
                },
                object : ResponseErrorListener {
                    override fun onErrorResponse(error: RequestError) {
                        logger.logError("remote refresh error = $error")
                        emitter.onError(error)
                    }
                }
            )
        }.retry { i, err -> i < 3 && err is RequestError }
    }
}
