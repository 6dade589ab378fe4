// Stand-in for Aliyun number authentication's TokenRet (com.mobile.auth.gatewayauth.model), written
// for this project: a result JSON read into its code, message and token.
package com.mobile.auth.gatewayauth.model

import org.json.JSONException
import org.json.JSONObject

class TokenRet(val code: String?, val msg: String?, val token: String?) {
    companion object {
        /** Null when the text is not a JSON object. */
        @JvmStatic
        fun fromJson(json: String?): TokenRet? = try {
            val o = JSONObject(json ?: return null)
            TokenRet(o.optString("code").ifEmpty { null }, o.optString("msg").ifEmpty { null }, o.optString("token").ifEmpty { null })
        } catch (e: JSONException) {
            null
        }
    }
}
