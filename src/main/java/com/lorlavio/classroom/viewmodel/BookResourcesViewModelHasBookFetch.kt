package com.lorlavio.classroom.viewmodel

/**
 * 判断是否有绘本
 */
suspend fun BookResourcesViewModel.fetchHasBook(id: Int) = mService.hasBook(id)
