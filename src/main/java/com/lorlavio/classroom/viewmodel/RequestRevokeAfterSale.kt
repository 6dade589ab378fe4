/*
 * Suspending shortcut forwarding the after-sale revoke request straight to mService.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AfterSaleDetailRequest

suspend fun OrderViewModel.requestRevokeAfterSale(request: AfterSaleDetailRequest) =
        mService.revokeAfterSale(request)
