package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.ScanSaveRequest

/**
 * Sends the scan-save request through the view model's service and returns its response.
 */
private suspend fun scanSaveCall(
    viewModel: BookResourcesViewModel,
    request: ScanSaveRequest
) = viewModel.mService.scanSave(request)
