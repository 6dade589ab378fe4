package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonRequest

/**
 * 获取资源头部列表
 */
suspend fun BookResourcesViewModel.fetchResourceTopData(request: CommonRequest) =
    mService.getResourceTopData(request)
