/*
 * Suspending shortcut that forwards the VIP SKU list request to mService.
 */
package com.lorlavio.classroom.viewmodel

suspend fun OrderViewModel.fetchVipSkuList() =
        mService.getVipSkuList()
