/*
 * Specializes the core interceptor for BaseResponse payloads. It adds a Bearer Authorization
 * header when a user token is stored. It also passes each parsed response code to
 * NetworkInterceptorHelper for the token-expiration check.
 */
package com.lorlavio.classroom.refactor.core.network.interceptor

import com.lorlavio.classroom.net.NetworkInterceptorHelper
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.network.BaseResponse
import okhttp3.Request

/**
 * 请求参数拦截器
 */
class ParameterInterceptor : CoreParameterInterceptor<BaseResponse<Any>>() {
    override fun getRequestBuilder(request: Request): Request.Builder? {
        val builder = request.newBuilder()
        val token = UserProvider.getUserToken()
        // An empty token leaves the header out, so those requests carry no Authorization header.
        if (token.isNotEmpty()){
            builder.header("Authorization", "Bearer $token")
        }
        return builder
    }

    override fun getResponseClass(): BaseResponse<Any> {
        // Only the runtime class of this new instance is used by the parser, never its contents.
        return BaseResponse()
    }

    override fun handleResponse(data: BaseResponse<Any>) {
        NetworkInterceptorHelper.notifyTokenExpirationIfNeeded(data.code)
    }
}
