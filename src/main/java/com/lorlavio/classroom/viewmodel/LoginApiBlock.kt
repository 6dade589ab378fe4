/*
 * Wires one login call into the given request DSL: a LoginRequestBlock built from the auth type,
 * view model and params performs the request, and a LoginResultHandler for the same view model and
 * auth type handles the reply.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.net.ViewModelDsl

class LoginApiBlock(
    private val authType: LoginType,
    private val viewModel: LoginViewModel,
    private val params: Any
) : (ViewModelDsl<CommonResponse<UserInfo>>) -> Unit {
    override fun invoke(apiDSL: ViewModelDsl<CommonResponse<UserInfo>>) {
       apiDSL.run {
           // The request and the response handler share one auth type, so both sides act on the
           // same login kind.
           onRequest(LoginRequestBlock(authType,viewModel,params))
           onResponse(LoginResultHandler(viewModel, authType))
       }
    }
}
