/*
 * Keeps one process-wide login: the open id and a token repository built either from fresh login
 * data or from the token in local storage. Call markLogin first; until it succeeds, getAccessToken
 * emits an error instead of a token. getAccessToken passes the work to the repository, which
 * decides whether to refresh, and pairs the resulting access token with the open id. clearLogin
 * drops both values, so later requests fail until the next markLogin. All token classes log
 * through one tagged logger whose debug messages appear only in debuggable builds.
 */
package com.yy.mobile.bizmodel.accesstoken

import android.os.Environment
import android.text.TextUtils
import com.unionyy.mobile.spdt.SpdtProperty
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.FileUtil
import com.yy.mobile.util.log.LogUtil
import io.reactivex.Single
import java.io.File

/*
 * accesstoken 管理对象
 */
object AccessTokenManager {

    private var openId: String? = null

    private var tokenRepo: TokenRepo? = null

    private const val isLoggingEnabled = true


    /**
     * Resolved through SpdtProperty for UnionLoginInfo; it supplies the app id and the
     * test-environment flag used below.
     */
    private val loginInfo: UnionLoginInfo by SpdtProperty(UnionLoginInfo::class.java)

    /**
     * The lambda reads loginInfo.appId on each invocation, not once when the object is created.
     */
    val appIdProvider: () -> String = { loginInfo.appId }

    /**
     * This one logger instance is shared by the refresher, every store and every repository.
     */
    private val logger = object : TokenLogger {
        private val tag = "YvesLoginTokenManager"

        override fun logDebug(message: String) {
            if (BasicConfig.getInstance().isDebuggable) {
                LogUtil.info(tag, message)
            }
        }

        override fun logInfo(message: String) {
            LogUtil.info(tag, message)
        }

        override fun logError(message: String) {
            LogUtil.error(tag, message)
        }
    }

    /**
     * Built once when the object is created, so the test-environment flag passed here is read only
     * at that time, and every repository shares this refresher.
     */
    private val tokenApi: TokenRefresher = TokenRefresher(loginInfo.isAuthSDKTestEnv, appIdProvider, logger)

    @JvmStatic
    fun markLogin(loginTime: Long, newOpenId: String?, accessToken: String?, refreshToken: String?, expireTime: Long?) {
        synchronized(true) {
            // A new store is made on each login and carries that login's time.
            val store = AccessTokenStore(loginInfo.isAuthSDKTestEnv, loginTime, logger)

            // A fresh TokenInfo needs all four values. If any of them is null, the stored token is
            // used instead. If nothing is stored either, the previous openId and repository stay
            // as they were.
            if (newOpenId != null && accessToken != null && refreshToken != null && expireTime != null) {
                openId = newOpenId
                // Creating the repository saves this token to the store right away.
                tokenRepo = TokenRepo(tokenApi, store, logger, TokenInfo(newOpenId, accessToken, refreshToken, expireTime))
            } else {
                val tokenInfo = store.loadToken()
                if (tokenInfo != null) {
                    openId = tokenInfo.openId
                    tokenRepo = TokenRepo(tokenApi, store, logger, tokenInfo)
                }
            }
        }
    }

    @JvmStatic
    fun clearLogin() = synchronized(true) {
        openId = null
        tokenRepo = null
    }

    @JvmStatic
    fun getAccessToken(): Single<OauthToken> = synchronized(true) {
        // The values are copied under the lock, so the null check and the map use the same pair.
        val id = openId
        val repo = tokenRepo

        if (repo == null || id == null) {
            Single.error(RuntimeException("Not yet invoke 'markLogin()' or no third party info!"))
        } else {
            repo.fetchToken().map { OauthToken(id, it.accessToken) }
        }
    }

    @JvmStatic
    fun refreshToken() {
        // Does nothing when there is no login.
        tokenRepo?.refresh()
    }

    @JvmStatic
    @Deprecated(message = "use [getAccessToken]")
    fun getOpenId(): String? = openId

    // 外部存储中存在非空的 yysdk/config.txt 时视为测试环境
    private val isAuthSDKTestEnv: Boolean by lazy {
        val externalStoragePath = {
            val dir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                Environment.getExternalStorageDirectory()
            } else {
                null
            }
            dir?.toString()
        }
        val dirName = "yysdk"
        val fileName = "config.txt"
        var content = ""
        val root = externalStoragePath()
        if (!TextUtils.isEmpty(root) && FileUtil.isFileExist("$root/$dirName/$fileName")) {
            val bytes = FileUtil.readFile(File("$root/$dirName", fileName))
            if (bytes != null && bytes.isNotEmpty()) {
                content = String(bytes, Charsets.UTF_8)
            }
        }
        val isTestEnv = !TextUtils.isEmpty(content)
        logger.logInfo("isTestEnv = $isTestEnv")
        isTestEnv
    }
}
