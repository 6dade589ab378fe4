package com.lorlavio.classroom.viewmodel

/**
 * 获取专辑售卖信息
 */
suspend fun BookResourcesViewModel.fetchSalesConfig(id: Int) =
    mService.getSalesConfig(id)
