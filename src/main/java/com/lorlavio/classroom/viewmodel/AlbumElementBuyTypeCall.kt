/*
 * Fetches the buy type of the album element with the given id from the service, unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AlbumElementBuyTypeInfo
import com.lorlavio.classroom.data.CommonResponse

internal suspend fun BookResourcesViewModel.albumElementBuyTypeCall(albumElementsId: Int): CommonResponse<AlbumElementBuyTypeInfo> {
    return mService.albumElementBuyType(albumElementsId)
}
