/*
 * Suspending call that forwards the album-info request to the service and returns the wrapped
 * album data unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AlbumInfoRequest
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.CommonResponse

internal suspend fun BookResourcesViewModel.albumDataCall(request: AlbumInfoRequest): CommonResponse<AudioAlbumInfo> {
    return mService.getAlbumData(request)
}
