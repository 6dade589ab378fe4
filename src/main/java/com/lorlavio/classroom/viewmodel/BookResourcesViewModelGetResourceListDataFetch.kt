package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.ResourceListRequest

/**
 * 获取专辑下资源列表
 */
suspend fun BookResourcesViewModel.fetchResourceListData(request: ResourceListRequest) =
    mService.getResourceListData(request)
