/*
 * Asks the service to delete the shelf book with this id.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse

internal suspend fun BookResourcesViewModel.deleteMyShelfBookCall(id: Int): CommonResponse<Boolean> {
    return mService.deleteMyShelfBook(id)
}
