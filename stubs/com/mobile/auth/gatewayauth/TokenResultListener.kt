// Stand-in for Aliyun number authentication's TokenResultListener (com.mobile.auth.gatewayauth),
// written for this project: results come as JSON strings.
package com.mobile.auth.gatewayauth

interface TokenResultListener {
    fun onTokenSuccess(result: String?)
    fun onTokenFailed(result: String?)
}
