/*
 * Copies album data into view-model state only on success; failed responses are dropped silently.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.CommonResponse

internal fun BookResourcesViewModel.handleAlbumDataResult(
    it: CommonResponse<AudioAlbumInfo>
) {
    if (it.isSuccess) {
        _albumInfo.value = it.data
    }
}
