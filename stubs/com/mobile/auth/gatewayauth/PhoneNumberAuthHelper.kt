// Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper),
// written for this project: one-tap login asks the carrier's network for the phone number, which
// can't be had here. It keeps the listener (the page style it is given has no page to go on), and
// every token request fails (never a token), so callers fall back to the other ways of logging in.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class PhoneNumberAuthHelper private constructor(private var listener: TokenResultListener?) {

    private val main = Handler(Looper.getMainLooper())

    fun setAuthListener(listener: TokenResultListener?) {
        this.listener = listener
    }

    fun setAuthUIConfig(config: AuthUIConfig) {}

    /**
     * timeoutMs is ignored, and the failure carries the code "unavailable", which is not one of
     * the SDK's numeric result codes such as "600000".
     */
    fun getLoginToken(context: Context, timeoutMs: Int) = fail()

    fun quitLoginPage() {}

    private fun fail() {
        val l = listener ?: return
        val result = JSONObject().put("code", CODE_UNAVAILABLE).put("msg", "one-tap login unavailable on this device")
        main.post { l.onTokenFailed(result.toString()) }
    }

    companion object {
        const val CODE_UNAVAILABLE = "unavailable"

        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener?) = PhoneNumberAuthHelper(listener)
    }
}
