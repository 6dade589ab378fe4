/*
 * Runs carrier one-click login and reports its token. init() must run first, because beginAuth()
 * returns silently without a context. beginAuth() builds the helper with a token listener,
 * configures the full-screen page and asks for a token within 5000 ms. The listener forwards the
 * token from a success code as a OneKeyLoginParam, while a failure is logged and closes the page.
 * closeOneKeyLogin() quits the page and detaches the listener.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import com.lorlavio.classroom.config.OneKeyUiConfig
import com.lorlavio.classroom.config.UIConfigFactory
import com.lorlavio.classroom.data.LastLoginType
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.data.OneKeyLoginParam
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import org.json.JSONObject

/**
 * One-click login through the carrier's number authentication: shows the authorization page and
 * hands the one-time token to the login request (LoginType.ONE_CLICK_MOBILE).
 */
class OneKeyLoginManager private constructor() {
    private var appContext: Context? = null
    private var authHelper: PhoneNumberAuthHelper? = null

    fun init(context: Context) {
        // Keeps the application context, so no Activity is held alive.
        appContext = context.applicationContext
    }

    /**
     * onAuthSuccess gets the login type and its request body; onProgress is called once the
     * authorization page has finished (token or failure), so the caller can stop waiting.
     */
    fun beginAuth(
        lastLoginType: LastLoginType?,
        onAuthSuccess: (LoginType, Any) -> Unit,
        onProgress: () -> Unit
    ) {
        val context = appContext ?: return
        Logger.i("一键登录", "begin, last login type: ${lastLoginType?.authType}")
        val helper = PhoneNumberAuthHelper.getInstance(context, object : TokenResultListener {
            override fun onTokenSuccess(result: String?) {
                // Results that are not valid JSON are ignored.
                val ret = runCatching { JSONObject(result.orEmpty()) }.getOrNull() ?: return
                // 600001 only says the page was shown; the token comes with 600000.
                if (ret.optString("code") == CODE_SUCCESS) {
                    // onProgress runs before the login request so the caller can leave its waiting
                    // state first. The auth page stays open until closeOneKeyLogin() is called.
                    onProgress()
                    onAuthSuccess(LoginType.ONE_CLICK_MOBILE, OneKeyLoginParam(ret.optString("token")))
                }
            }

            override fun onTokenFailed(result: String?) {
                Logger.e("一键登录", "failed: $result")
                onProgress()
                // A failed token also closes the page and drops the helper.
                closeOneKeyLogin()
            }
        })
        authHelper = helper
        UIConfigFactory.create(OneKeyUiConfig.FULL_SCREEN, context, helper).configAuthPage()
        helper.getLoginToken(context, AUTH_TIMEOUT_MS)
    }

    fun closeOneKeyLogin() {
        // Does nothing when no helper is held.
        authHelper?.quitLoginPage()
        authHelper?.setAuthListener(null)
        authHelper = null
    }

    companion object {
        private const val CODE_SUCCESS = "600000"
        private const val AUTH_TIMEOUT_MS = 5000
        private val holder by lazy { OneKeyLoginManager() }

        fun getInstance(): OneKeyLoginManager = holder
    }
}
