/*
 * Sends the authentication request through mService and returns its response unchanged, setting no
 * state.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AuthenticationRequest
import com.lorlavio.classroom.data.CommonResponse

suspend fun SplashViewModel.authenticationIdCall(request: AuthenticationRequest): CommonResponse<Boolean> = mService.authenticationId(request)
