package com.lorlavio.classroom.viewmodel

/**
 * 分享链接信息
 */
private suspend fun shareLinkInfoCall(
    viewModel: BookResourcesViewModel,
    id: Int
) = viewModel.mService.contentsDetail(id)
