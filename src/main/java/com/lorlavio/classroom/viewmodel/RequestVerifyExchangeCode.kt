/*
 * Suspending shortcut forwarding the exchange code verification request straight to mService.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.VerifyExchangeCodeRequest

suspend fun OrderViewModel.requestVerifyExchangeCode(request: VerifyExchangeCodeRequest) =
       mService.verifyExchangeCode(request)
