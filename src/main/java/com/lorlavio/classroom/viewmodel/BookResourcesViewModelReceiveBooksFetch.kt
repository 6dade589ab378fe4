package com.lorlavio.classroom.viewmodel

/**
 * 领取绘本
 */
suspend fun BookResourcesViewModel.fetchReceiveBooks(id: Int) =
    mService.receiveBooks(id)
