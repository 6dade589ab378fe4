package com.lorlavio.classroom.viewmodel

/**
 * 判断资源是否购买（查询是否有单个的专辑权限）
 */
suspend fun BookResourcesViewModel.fetchHaveAlbumElements(albumElementsId: Int) =
    mService.haveAlbumElements(albumElementsId)
