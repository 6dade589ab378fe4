/*
 * Suspending helper that sends a save study request through the view model's service.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.SaveBooksStudyRequest

private suspend fun saveStudyCall(
    viewModel: BookResourcesViewModel,
    request: SaveBooksStudyRequest
) =
    viewModel.mService.saveStudy(request)
